/*
 * Writes error and debug messages to Logcat under one fixed tag, and does nothing while the public
 * enabled flag is false.
 */
package com.bridevia.news.util;

import android.util.Log;

public class LogUtil {

    public static boolean enabled = true;
    
    public static void logError(Object tag, Object msg) {
        String TAG = "1234";
        if (enabled)
            Log.e(TAG, tag + " : " + msg);
    }
    
    public static void logDebug(Object msg) {
        String TAG = "1234";
        if (enabled)
            Log.d(TAG, String.valueOf(msg));
    }   

    
}
