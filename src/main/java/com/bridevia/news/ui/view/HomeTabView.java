package com.bridevia.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A bottom tab of the main window: its icon (drawableTop) and label, with a selected look that
 * its drawable and text colour selectors give.
 */
public class HomeTabView extends TextView {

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
