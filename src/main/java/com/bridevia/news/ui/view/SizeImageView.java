/*
 * An ImageView that can lock its aspect ratio from the imgRatioWidth, imgRatioHeight and imgMode
 * XML attributes. The normal measure pass runs first. Then, if both ratio values are positive, one
 * measured side is kept and the other is derived from it; leaving either attribute out keeps the
 * plain ImageView size.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SizeImageView extends ImageView {

    private int ratioWidth = -1;

    private int ratioHeight = -1;

    /**
     * Mode 0 keeps the measured width and derives the height; any other value keeps the height and
     * derives the width.
     */
    private int ratioMode = 0;// 0:width,1:height;


    public SizeImageView(Context context) {
        this(context, null);
    }

    public SizeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (ratioHeight > 0 && ratioWidth > 0) {
            if (ratioMode == 0) {
                int width = getMeasuredWidth();
                // Integer arithmetic truncates: a 16:9 ratio with width 320 gives 320 * 9 / 16 =
                // 180, and with width 100 gives 900 / 16 = 56.
                int height = width * ratioHeight / ratioWidth;
                setMeasuredDimension(width, height);
            } else {
                int height = getMeasuredHeight();
                int width = height * ratioWidth / ratioHeight;
                setMeasuredDimension(width, height);
            }

        }

    }
}
