/*
 * Reads the status bar's height from the platform's own dimension resource, and the other two
 * methods apply that one number, either as a view's top padding or as its layout height.
 */
package com.bridevia.news.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The screens draw under a translucent status bar; these keep their content below it.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        // When the platform has no such resource, getIdentifier returns 0, so the height is 0 and
        // the views are left unpadded.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Pads the top of the given title container by the status bar's height.
     */
    public static void fitStatusBar(Context context, View view) {
        // The old top padding is replaced, not added to, so a second call does not double it.
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Gives the given spacer view the status bar's height.
     */
    public static void adjustStatusView(Activity activity, View statusView) {
        // The view must already have layout params, that is, it must have been laid out in a
        // parent.
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        lp.height = getStatusBarHeight(activity);
        statusView.setLayoutParams(lp);
    }
}
