/*
 * Turns a File into a Uri that can be handed to other apps. On Android 7.0 and up it is a content
 * Uri from this app's FileProvider authority, and below that it is a plain file Uri.
 */
package com.bridevia.news.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileUriUtils {

    /**
     * 获取Uri
     *
     * @param file 文件
     * @return uri
     */
    public static Uri getFileUri(Context context, File file) {

        if (context == null || file == null) {
            throw new NullPointerException();
        }

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.bridevia.news.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

}
