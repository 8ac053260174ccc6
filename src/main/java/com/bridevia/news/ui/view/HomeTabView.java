/*
 * A plain LinearLayout whose one addition maps tab selection onto the view's selected state, which
 * a ViewGroup passes down to its children for their selectors.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A bottom tab of the main window holding its icon and label, whose selector drawable and text
 * colour give the selected look.
 */
public class HomeTabView extends LinearLayout {

    public HomeTabView(Context context) {
        super(context);
    }

    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabSelected(boolean selected) {
        setSelected(selected);
    }
}
