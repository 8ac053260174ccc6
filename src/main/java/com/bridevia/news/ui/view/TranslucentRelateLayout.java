/*
 * A RelativeLayout that, on API 19 and later, records the left, top and right system window insets
 * in its insets array. It zeroes them before the default handling, so only the bottom inset is
 * passed on to RelativeLayout.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TranslucentRelateLayout extends RelativeLayout {

    private int[] insets = new int[4];

    public TranslucentRelateLayout(Context context) {
        super(context);
    }

    public TranslucentRelateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslucentRelateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected final boolean fitSystemWindows(Rect insets) {

        if (Build.VERSION.SDK_INT >= 19) {

            this.insets[0]=insets.left;
            this.insets[1]=insets.top;
            this.insets[2]=insets.right;

            insets.left=0;
            insets.right=0;
            // The Rect is changed in place, so super sees zero for these three sides.
            insets.top=0;
        }

        return super.fitSystemWindows(insets);
    }


}
