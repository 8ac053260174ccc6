/*
 * Returns true only if every listed permission is granted, stopping at the first one that is not;
 * with no permissions given it returns true.
 */
package com.bridevia.news.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {
    
    public static boolean hasPermissions(Context context, String... permissions) {
        for(int i = 0; i < permissions.length; ++i) {
            int ret = ContextCompat.checkSelfPermission(context, permissions[i]);
            if(ret != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
