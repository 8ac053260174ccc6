/*
 * A list footer that shows one of three states (loading, load error or no more data) and can
 * collapse its own height with an animation. A tap on the container acts only in the error state,
 * where it switches back to loading and asks the FootCallBack to retry. startScroll waits one
 * second, then drives a Scroller from the 40 dp foot height down to zero, copying each value into
 * the layout height from a self-reposting Runnable. resetHeight restores the full height, but only
 * while the end state is shown.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.util.DensityUtil;

public class TabFootView extends RelativeLayout implements View.OnClickListener {

    private ProgressBar progressBar;

    private TextView messageText;

    private FootCallBack footCallBack;

    private RelativeLayout container;

    private Scroller scroller;

    private int footHeight;

    private final int STATE_LOADING = 1;

    private final int STATE_ERROR = 2;

    private final int STATE_END = 3;


    private int state = STATE_LOADING;

    /**
     * Each run advances the Scroller and applies its current y as the height, then reposts itself
     * until the scroll finishes or the height reaches 0. Reposting through handler.post runs it
     * again as soon as the looper gets to it.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {

            try {

                if (scroller.computeScrollOffset()) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    int currentHeight = scroller.getCurrY();
                    params.height = currentHeight;
                    setLayoutParams(params);
                    if (scroller.isFinished()) {
                        return;
                    }
                    if (currentHeight == 0) {
                        scroller.forceFinished(true);
                        return;
                    }
                    handler.post(this);
                }

            } catch (Exception e) {
                // A failure here, such as getLayoutParams returning null before the view has a
                // parent, prints the trace and stops the animation, because nothing is reposted.
                e.printStackTrace();
            }


        }
    };


    private Handler handler = new Handler();

    public TabFootView(Context context) {
        this(context, null);
    }

    public TabFootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

    }


    private void initView() {

        scroller = new Scroller(getContext());
        footHeight = DensityUtil.dp2px(getContext(), 40.0F);

        LayoutInflater.from(getContext()).inflate(R.layout.view_tab_footer, this, true);

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        messageText = (TextView) findViewById(R.id.tv_msg);
        container = (RelativeLayout) findViewById(R.id.container);

        container.setClickable(true);
        container.setOnClickListener(this);

    }


    public void showError() {

        state = STATE_ERROR;

        progressBar.setVisibility(INVISIBLE);
        messageText.setText("加载异常,点击重试");
    }

    public void showLoading() {

        state = STATE_LOADING;

        progressBar.setVisibility(VISIBLE);
        messageText.setText("正在加载");
    }

    public void showEnd() {

        state = STATE_END;

        progressBar.setVisibility(INVISIBLE);
        messageText.setText("没有更多数据");
    }

    public void startScroll() {
        // Clears both the delayed start and any queued animation step, so calling this again
        // restarts the one-second wait.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs from y = footHeight to footHeight + (-footHeight) = 0 over 1000 ms.
                scroller.startScroll(0, footHeight, 0, -footHeight, 1000);
                handler.post(scrollRunnable);
            }
        }, 1000);
    }

    public void resetHeight() {
        if (state == STATE_END) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = footHeight;
            setLayoutParams(params);
        }
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.container) {

            if (state == STATE_ERROR) {

                showLoading();
                if (footCallBack != null) {
                    footCallBack.onRetry();
                }

            }

        }

    }

    public void setOnFootCallBack(FootCallBack footCallBack) {
        this.footCallBack = footCallBack;
    }


    public static interface FootCallBack {

        void onRetry();

    }
}
