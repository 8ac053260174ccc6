/*
 * A TextView that sets its typeface to SourceHanSansCN-Medium.otf from the app's assets in every
 * constructor path.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TitleTextVIew extends TextView {

    public TitleTextVIew(Context context) {
        this(context, null);
    }

    public TitleTextVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleTextVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Loaded anew for each instance, so every view of this type reads the font asset again.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "SourceHanSansCN-Medium.otf");
        setTypeface(typeface);
    }
}
