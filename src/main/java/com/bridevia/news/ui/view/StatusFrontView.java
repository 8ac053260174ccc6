/*
 * An overlay that switches between a loading panel and an error panel with its own icon and
 * message, and can hide itself after a short delay. Each show method first clears the Handler's
 * queue, so a pending delayed hide is dropped whenever a new state is shown. The show methods
 * touch only the two panels, and the view's own visibility is changed only by the delayed hide.
 * Once that hide has run, panel changes stay unseen until the view is made visible again.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridevia.news.R;

public class StatusFrontView extends RelativeLayout {

    private TextView messageText;

    private ImageView messageIcon;

    private ImageView imageView;

    private RelativeLayout errorLayout;

    private RelativeLayout loadingLayout;

    /**
     * Bound to the looper of the thread that constructs the view, so the delayed hide runs on that
     * thread.
     */
    private Handler handler = new Handler();


    public StatusFrontView(Context context) {
        this(context, null);
    }

    public StatusFrontView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusFrontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_web_status_front, this, true);
        messageText = (TextView) findViewById(R.id.tv_load);
        messageIcon = (ImageView) findViewById(R.id.iv_msg);
        imageView = (ImageView) findViewById(R.id.image);
        errorLayout = (RelativeLayout) findViewById(R.id.rl_error);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
    }


    /**
     * Only reveals loading, and drops a pending hide. errorLayout and its message are left as they
     * were.
     */
    public void showLoading() {
        handler.removeCallbacksAndMessages(null);
        loadingLayout.setVisibility(VISIBLE);
    }

    /**
     * 没有网络
     */
    public void showNoNetwork() {
        handler.removeCallbacksAndMessages(null);

        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        messageIcon.setImageResource(R.drawable.pic_default_error_news);
        messageText.setText(getResources().getString(R.string.msg_no_net));
    }

    /**
     * 显示空内容
     */
    public void showEmpty() {
        handler.removeCallbacksAndMessages(null);
        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        messageIcon.setImageResource(R.drawable.pic_default_nodata_news);
        messageText.setText("没有内容");

    }

    /**
     * 加载错误
     */
    public void showError() {
        // Reuses the no-network icon and message, so a load error and a missing network look the
        // same.
        showNoNetwork();
    }

    /**
     * 延迟隐藏
     */
    public void hideWithDelay() {
        // Nothing is queued when the view is already gone, and any earlier pending hide stays
        // queued as it was.
        if (getVisibility() == GONE) {
            return;
        }

        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, 300);
    }

}
