/*
 * Places a BaseCPop's content at the bottom of the overlay and slides it vertically. While hidden,
 * the content is parked one content height below its resting place. onShow moves it back to zero
 * offset, and onHide slides it down again.
 */
package com.bridevia.news.base.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class BaseCBottomPop extends BaseCPop {

    private int contentHeight;

    public BaseCBottomPop(Context context) {
        super(context);
    }

    public BaseCBottomPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCBottomPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initLayout() {
        LayoutParams params;
        if (!isMatchWidth()) {
            params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(contentView, params);
        contentView.setClickable(true);
        // measure(0, 0) passes UNSPECIFIED size specs, which gives the content's natural height;
        // content 300 px tall is pushed down 300 px, just out of view.
        contentView.measure(0, 0);
        contentHeight = contentView.getMeasuredHeight();
        contentView.animate().translationY(contentHeight).setDuration(0).start();
        // The overlay starts GONE; BaseCPop.toggle makes it visible again before showing.
        setVisibility(GONE);
    }

    /**
     * 重新测量内容高度，将内容移出底部并隐藏
     */
    protected void resetPosition() {
        // Call this after the content changes height, because onHide slides the content by the
        // last height measured here or in initLayout.
        contentView.measure(0, 0);
        contentHeight = contentView.getMeasuredHeight();
        contentView.animate().translationY(contentHeight).setDuration(0).start();
        setVisibility(GONE);
    }

    @Override
    protected void onShow() {
        contentView.animate().translationY(0).setDuration(animDuration).start();
    }

    @Override
    protected void onHide() {
        contentView.animate().translationY(contentHeight).setDuration(animDuration).start();
    }


}
