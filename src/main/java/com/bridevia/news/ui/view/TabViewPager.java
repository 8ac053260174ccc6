/*
 * A ViewPager that stores the page index from its latest onPageScrolled callback, holds a page
 * count given through setPageCount, and passes setCurrentItem straight to ViewPager.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class TabViewPager extends ViewPager {

    private boolean scrollable = true;

    private int currentPosition;

    private int pageCount;


    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // ViewPager reports the left-hand page of a scroll here, so while swiping from page 2
        // toward page 3 this stays 2.
        currentPosition = position;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
