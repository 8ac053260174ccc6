/*
 * Builds a File for fileName inside the app's external cache directory without creating it on
 * disk.
 */
package com.bridevia.news.util;

import android.content.Context;

import java.io.File;

public class CacheFileUtil {

    public static File getExternalCacheFile (Context context, String fileName) {
        return new File(context.getExternalCacheDir() + File.separator + fileName);
    }
}
