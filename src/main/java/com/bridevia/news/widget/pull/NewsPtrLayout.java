package com.bridevia.news.widget.pull;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.bridevia.news.lib.ptr.PtrFrameLayout;

public class NewsPtrLayout extends PtrFrameLayout {
    private Handler handler = new Handler();
    private final int closeDuration = 800;

    private int headerHeight;
    private boolean refreshPending = false;

    private Scroller scroller;

    /**
     * Each step copies the scroller's y into tipView's topMargin. When done, a non-zero target
     * ends the refresh before sliding back up. Otherwise it slides up only from margin 0, so the
     * loop stops after the upward slide.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int currentPosition = scroller.getCurrY();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipView.getLayoutParams();
                layoutParams.topMargin = currentPosition;
                tipView.setLayoutParams(layoutParams);

                handler.post(this);
            } else {
                if (getScrollToPosition() != 0) {
                    finishRefresh();
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipView.getLayoutParams();
                    if (layoutParams.topMargin != 0)
                        return;
                }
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
        // closeDuration also times the tip slides, so both take 800 ms.
        setDurationToClose(closeDuration);

        scroller = new Scroller(getContext());
        headLayout = new PtrHeadLayout(getContext());
        setHeaderView(headLayout);
        a(headLayout);
    }

    private void scrollToRefreshing() {
        // Example: headerHeight 100 moves the margin from -100 to 0 over 800 ms.
        scroller.startScroll(0, -headerHeight, 0, headerHeight, closeDuration);
        handler.post(scrollRunnable);
    }

    private void scrollBackToTop() {
        scroller.startScroll(0, 0, 0, -headerHeight, closeDuration);
        handler.post(scrollRunnable);
    }

    @Override
    protected void a(int to, int last, int time) {
        // Only the first call with to equal to headerHeight after autoRefresh starts the tip, and
        // then the flag clears.
        if (refreshPending) {
            if (to == headerHeight) {
                scrollToRefreshing();
                refreshPending = false;
            }
        }
    }

    /**
     * Call this before autoRefresh, because the runnable reads tipView and headerHeight, and
     * headerHeight is 0 until this call.
     */
    public void bindTipView(TextView tv, int headerHeight) {
        this.tipView = tv;
        this.headerHeight = headerHeight;
    }

    /**
     * 显示刷新中...提示
     */
    public void autoRefresh() {
        e.c();
        setScrollToPosition(headerHeight);
        c();
        refreshPending = true;
    }


    /**
     * 隐藏刷新中...提示
     */
    public void finishRefresh() {
        e.c();
        setScrollToPosition(0);
        c();
    }

}
