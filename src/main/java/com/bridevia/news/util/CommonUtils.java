/*
 * Gathers stateless static helpers that the screens share: phone and money formatting, device and
 * cache queries, and small input guards. The parsing helpers never throw on bad text; they catch
 * the error and return a fixed fallback such as "0", "" or null.
 */
package com.bridevia.news.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Matches exactly eleven digits whose first is 1 and whose second is 3 to 9; spaces, dashes or
     * a +86 prefix make it fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 10000 coins make 1 yuan.
     */
    private static final int COINS_PER_YUAN = 10000;

    /**
     * A second tap within this many milliseconds of the last one is ignored.
     */
    private static final long CLICK_INTERVAL = 500;

    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    /**
     * Coins as yuan with up to two decimals: "15000" gives "1.5". Anything that is not a number
     * counts as no coins.
     */
    public static String coinsToYuan(String coins) {
        try {
            // Whitespace is trimmed and every '+' removed first, and a null input throws inside
            // the try and so gives "0". Rounding down truncates: "12345" gives 1.2345, cut to
            // 1.23.
            return new BigDecimal(coins.trim().replace("+", ""))
                    .divide(new BigDecimal(COINS_PER_YUAN), 2, BigDecimal.ROUND_DOWN)
                    .stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public static String coinsToMoney(String coins) {
        return coinsToYuan(coins);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline rather than throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOffline(Context context) {
        return !isNetworkConnected(context);
    }

    /**
     * The invite code in OpenInstall's install parameters ({"inviteCode":"..."}), or "" when there
     * is none.
     */
    public static String parseInviteCode(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            // optString gives "" when the key is absent, and malformed JSON is caught and also
            // gives "".
            return new JSONObject(data).optString("inviteCode");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCacheSize(Context context) {
        // Sums the internal and external cache trees; a null external directory counts as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Below 1 MiB the size shows in whole KB, truncated, so 1500 bytes shows 1KB. From 1 MiB
        // up it shows MB to one decimal, rounded half up, so 1572864 bytes shows 1.5MB.
        if (size < 1024 * 1024) {
            return size / 1024 + "KB";
        }
        return new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 1, BigDecimal.ROUND_HALF_UP) + "MB";
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A directory's size is the recursive sum of its files, and a directory whose listFiles
        // returns null adds nothing.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Empties dir but keeps dir itself. Each child is emptied before it is deleted, because
     * File.delete fails on a non-empty directory; a failed delete is ignored.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * The asset's text, or null when it can't be read.
     */
    public static String readAsset(Context context, String name) {
        // Reads the whole asset into memory in 4 KB chunks, then decodes it as UTF-8.
        try {
            InputStream in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatDate(Date date) {
        return TimeUtil.formatDate(date.getTime());
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 13812345678 shows as 138****5678.
     */
    public static String formatPhone(String phone) {
        // A string shorter than 11 characters comes back unmasked; a longer one keeps its first
        // three and last four characters.
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * True when the tap is far enough from the last one (at lastClickTime) to be taken.
     */
    public static boolean isFastClick(long lastClickTime) {
        // The test is strictly greater, so a tap exactly 500 ms after lastClickTime is still
        // refused. The caller must keep the time of each accepted tap.
        return System.currentTimeMillis() - lastClickTime > CLICK_INTERVAL;
    }
}
