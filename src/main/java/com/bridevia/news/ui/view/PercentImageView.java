/*
 * ImageView that measures as usual, then shrinks both measured sides to 95 percent.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PercentImageView extends ImageView {


    public PercentImageView(Context context) {
        super(context);
    }

    public PercentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The cast truncates: 200 by 101 measures as 190 by 95, because 95.95 is rounded down.
        setMeasuredDimension((int) (width * 0.95) , (int) (0.95 * height));
    }
}
