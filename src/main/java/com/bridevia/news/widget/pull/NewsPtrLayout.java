/*
 * Pull-to-refresh container built on PtrFrameLayout that uses PtrHeadLayout as both header view
 * and UI handler and closes in 800 ms. autoRefresh does not pull the header down. Instead it
 * slides a bound TextView tip down with a Scroller, ends the refresh when the tip arrives, and
 * slides the tip back up. bindTipView must run before autoRefresh, because the scroll loop writes
 * tipView's layout params.
 */
package com.bridevia.news.widget.pull;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NewsPtrLayout extends PtrFrameLayout {
    /**
     * Created on the constructing thread, so the scroll loop runs on that thread's looper.
     */
    private Handler handler = new Handler();
    private final int closeDuration = 800;

    private int headerHeight;

    private Scroller scroller;

    /**
     * Each step copies the scroller's y into tipView's topMargin. When the tip has slid down to
     * margin 0, the refresh ends and the tip slides back up; the loop stops after that slide.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Each pass advances the scroller by elapsed time; reposting repeats the step until
            // the scroll ends.
            if (scroller.computeScrollOffset()) {
                int currentPosition = scroller.getCurrY();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipView.getLayoutParams();
                layoutParams.topMargin = currentPosition;
                tipView.setLayoutParams(layoutParams);

                handler.post(this);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipView.getLayoutParams();
                // After the upward slide the margin is -headerHeight rather than 0, which is what
                // stops the loop here.
                if (layoutParams.topMargin != 0)
                    return;
                finishRefresh();
                scrollBackToTop();
            }
        }
    };
    private PtrHeadLayout headLayout;
    private TextView tipView;

    public NewsPtrLayout(Context context) {
        this(context, null);
    }

    public NewsPtrLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsPtrLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    private void initLayout() {
        setDurationToClose(closeDuration);

        scroller = new Scroller(getContext());
        headLayout = new PtrHeadLayout(getContext());
        setHeaderView(headLayout);
        addPtrUIHandler(headLayout);
    }

    private void scrollToRefreshing() {
        // Moves y from -headerHeight to 0. Example: a height of 40 slides the tip's top margin
        // from -40 to 0 over 800 ms.
        scroller.startScroll(0, -headerHeight, 0, headerHeight, closeDuration);
        handler.post(scrollRunnable);
    }

    private void scrollBackToTop() {
        scroller.startScroll(0, 0, 0, -headerHeight, closeDuration);
        handler.post(scrollRunnable);
    }

    public void bindTipView(TextView tv, int headerHeight) {
        this.tipView = tv;
        this.headerHeight = headerHeight;
    }

    /**
     * 显示刷新中...提示: the header stays out while the tip slides in.
     */
    public void autoRefresh() {
        scrollToRefreshing();
    }


    /**
     * 隐藏刷新中...提示
     */
    public void finishRefresh() {
        refreshComplete();
    }

}
