/*
 * LinearLayout whose whole content is the layout it inflates into itself in the constructor. It
 * holds no state and adds no behaviour.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bridevia.news.R;

public class RecSimialTitleView extends LinearLayout {

    public RecSimialTitleView(Context context) {
        this(context, null);
    }

    public RecSimialTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecSimialTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing true attaches the inflated views as children of this view.
        LayoutInflater.from(getContext()).inflate(R.layout.item_simial_rec, this, true);
    }

}
