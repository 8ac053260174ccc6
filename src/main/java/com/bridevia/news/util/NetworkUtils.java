/*
 * Collects device, screen and network values as static lookups against system services, with no
 * caching: each call queries the service again. Lookups that need a permission or hardware catch
 * the failure and return null, or 0 for the numeric codes, so callers must handle missing values.
 * Identity falls back in steps: the stored uuid, then a uuid derived from the IMEI or Android id,
 * then a random one. Location comes from the shared location manager's last fix.
 */
package com.bridevia.news.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.data.LocationManager;

import java.util.Locale;
import java.util.UUID;

/**
 * The device and network facts that the requests and ad calls report. A fact the device keeps
 * from the app (no permission, no SIM, no wifi) comes back as null.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        return CommonUtils.isNetworkConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Requires a connected network of wifi type, so a mobile network reports false even when
        // online.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isTablet(Context context) {
        // A smallest width of 600 dp is the common tablet threshold, and it doesn't change with
        // rotation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The install's stored uuid, or else one derived from the device id, so the same device gives
     * the same uuid again after the preferences are cleared.
     */
    public static String getUuid(Context context) {
        String uuid = AppPrefs.getUuid(context);
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        String deviceId = getDeviceId(context);
        // nameUUIDFromBytes gives a name-based uuid that is the same for the same id. Only when no
        // id can be read does a random uuid come back, and it is a fresh one on every call.
        return TextUtils.isEmpty(deviceId) ? UUID.randomUUID().toString() : UUID.nameUUIDFromBytes(deviceId.getBytes()).toString();
    }

    /**
     * The IMEI where the app may read it, else the Android id.
     */
    public static String getDeviceId(Context context) {
        String imei = getImei(context);
        // A null or empty IMEI, as happens with no permission or no telephony, falls back to the
        // Android id.
        return TextUtils.isEmpty(imei) ? getAndroidId(context) : imei;
    }

    public static String getImei(Context context) {
        try {
            // A missing permission throws, and so does a null service when dereferenced; both are
            // caught and give null.
            return telephony(context).getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getImsi(Context context) {
        try {
            return telephony(context).getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMac(Context context) {
        WifiInfo info = wifiInfo(context);
        // Null whenever the wifi connection info can't be obtained.
        return info == null ? null : info.getMacAddress();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 1 portrait, 2 landscape.
     */
    public static int getScreenType(Context context) {
        // Only landscape maps to 2, so square or undefined orientation reports 1.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
    }

    public static String getLocale(Context context) {
        // Returns the default locale's toString in language_COUNTRY form, such as zh_CN.
        return Locale.getDefault().toString();
    }

    /**
     * The SIM's operator: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown.
     */
    public static int getOperatorType(Context context) {
        String operator;
        try {
            // getSimOperator returns the SIM's MCC+MNC string; any code not listed below gives 0,
            // including those of other countries.
            operator = telephony(context).getSimOperator();
        } catch (Exception e) {
            operator = null;
        }
        if (TextUtils.isEmpty(operator)) {
            return 0;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }

    public static int getDeviceOperatorType(Context context) {
        return getOperatorType(context);
    }

    /**
     * 0 none or unknown, 1 wifi, 2 2G, 3 3G, 4 4G.
     */
    public static int getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Only GPRS, EDGE and CDMA count as 2G, and only LTE counts as 4G; every other subtype,
        // unknown ones included, is reported as 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 3;
        }
    }

    public static String getIp(Context context) {
        WifiInfo info = wifiInfo(context);
        if (info == null) {
            return null;
        }
        int ip = info.getIpAddress();
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    public static String getBssid(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null ? null : info.getBSSID();
    }

    /**
     * Longitude then latitude of the last location fix; both empty before the first fix.
     */
    public static String[] getCoordinates(Context context) {
        // Before the first fix, both entries are empty strings rather than null.
        AMapLocation location = LocationManager.getInstance().getLastLocation();
        if (location == null) {
            return new String[]{"", ""};
        }
        // Each double becomes a string with String.valueOf, longitude first.
        return new String[]{String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude())};
    }

    public static String getAppVersion(Context context) {
        try {
            // This package's versionName; null only if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Presence is tested by looking the package up, and flags of 0 fetch no extra info.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static WifiInfo wifiInfo(Context context) {
        try {
            // The application context is used because taking WIFI_SERVICE from an activity context
            // can leak that activity on older Android versions.
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return manager == null ? null : manager.getConnectionInfo();
        } catch (Exception e) {
            // Any failure here, including a missing permission, becomes null.
            return null;
        }
    }
}
