/*
 * A RelativeLayout with the same ratio sizing as SizeImageView, read from the same sizeImage
 * styleable. After the normal measure pass, a positive width and height ratio lets imgMode 0 keep
 * the width and derive the height; any other mode keeps the height and derives the width.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SizeRelateLayout extends RelativeLayout {

    private int ratioWidth = -1;

    private int ratioHeight = -1;

    private int ratioMode = 0;

    public SizeRelateLayout(Context context) {
        this(context, null);
    }

    public SizeRelateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeRelateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {

            TypedArray array = getContext().obtainStyledAttributes(attrs, com.bridevia.news.R.styleable.sizeImage);
            ratioWidth = array.getInteger(com.bridevia.news.R.styleable.sizeImage_imgRatioWidth, -1);
            ratioHeight = array.getInteger(com.bridevia.news.R.styleable.sizeImage_imgRatioHeight, -1);
            ratioMode = array.getInteger(com.bridevia.news.R.styleable.sizeImage_imgMode, 0);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children keep the sizes this pass gave them; setMeasuredDimension below changes only
        // this layout's own measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (ratioHeight > 0 && ratioWidth > 0) {
            if (ratioMode == 0) {
                int width = getMeasuredWidth();
                int height = width * ratioHeight / ratioWidth;
                setMeasuredDimension(width, height);
            } else {
                int height = getMeasuredHeight();
                // Example in height mode: a 4:3 ratio with height 200 gives 200 * 4 / 3 = 266,
                // with the fraction dropped.
                int width = height * ratioWidth / ratioHeight;
                setMeasuredDimension(width, height);
            }

        }
    }
}
