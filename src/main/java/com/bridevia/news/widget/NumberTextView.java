/*
 * A TextView subclass whose three constructors chain to the three-argument one and add no
 * behavior, so it acts as a plain TextView.
 */
package com.bridevia.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NumberTextView extends TextView {
    public NumberTextView(Context context) {
        this(context, null);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
