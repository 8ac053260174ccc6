/*
 * Converts dp to pixels using the display's density; the int cast truncates, so 10.5 px becomes
 * 10.
 */
package com.bridevia.news.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {

    public static int dp2px(Context context,float dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.getResources().getDisplayMetrics());
    }

}
