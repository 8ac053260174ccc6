/*
 * RecyclerView that behaves like the platform list but records the wall-clock time of every
 * scroll-offset change.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecyclerView extends RecyclerView {

    private long lastScrollTime;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The time is stamped after the superclass has handled the change. It is in milliseconds
        // since the epoch, so it jumps if the device clock is changed.
        lastScrollTime = System.currentTimeMillis();
    }

}
