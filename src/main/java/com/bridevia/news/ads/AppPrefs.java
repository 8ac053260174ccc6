/*
 * Static helpers over one private SharedPreferences file that holds text zoom, access token,
 * ignored version, uuid and named boolean flags. Every write uses commit, which writes to disk
 * synchronously on the calling thread, so these calls block until the write finishes.
 */
package com.bridevia.news.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("sp.file.name", Context.MODE_PRIVATE);

    }

    public static void setTextZoom(Context context, int zoom) {
        getPrefs(context).edit().putInt("zoomTxt", zoom).commit();
    }

    public static void setAccessToken(Context context, String token) {
        getPrefs(context).edit().putString("Access-token", token).commit();
    }

    public static void setFlag(Context context, String key, boolean flag) {
        getPrefs(context).edit().putBoolean(key, flag).commit();
    }

    public static String getAccessToken(Context context) {
        return getPrefs(context).getString("Access-token", "");
    }

    public static void setIgnoredVersion(Context context, int version) {
        getPrefs(context).edit().putInt("ignore_version", version).commit();
    }

    public static void setUuid(Context context, String uuid) {
        getPrefs(context).edit().putString("uuid", uuid).commit();
    }

    public static int getTextZoom(Context context) {
        // Defaults to level 1 when nothing is saved, which AppConfig maps to 16 sp.
        return getPrefs(context).getInt("zoomTxt", 1);
    }

    public static boolean getFlag(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    /**
     * Returns null, not an empty string, when absent. AppConfig checks with TextUtils.isEmpty, so
     * both count as missing.
     */
    public static String getUuid(Context context) {
        return getPrefs(context).getString("uuid", null);
    }

    public static void removePref(Context context, String key) {
        getPrefs(context).edit().remove(key).commit();
    }

    /**
     * Removes every key in the file, including uuid and access token.
     */
    public static void clearAll(Context context) {
        getPrefs(context).edit().clear().commit();
    }
}
