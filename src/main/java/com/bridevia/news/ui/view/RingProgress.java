/*
 * Ring-shaped progress widget with a coin reward label. It inflates a layout holding a
 * RingProgressView and hands that view to a RingProgressController. It registers itself as the
 * controller's callback, so the controller asks isActive whether to run and reports each finished
 * round through onRound. Most public methods forward pause, resume, suspend, release and mode
 * calls to the controller. Tapping the widget opens the task record screen.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.ui.activity.TaskRecordActivity;
import com.bridevia.news.util.IntentUtil;
import com.bridevia.news.widget.RingProgressController;

public class RingProgress extends RelativeLayout implements View.OnClickListener, RingProgressController.RingCallback {

    private TextView coinText;
    private RingProgressController signRecord;

    private int translationOffset;
    private int textWidth;
    private int textHeight;
    /**
     * Each slide lasts this many milliseconds. playRewardAnimation waits 1200 ms, so the first
     * slide finishes before the return slide starts.
     */
    private final int animDuration = 600;
    private boolean ringGo = true;
    /**
     * Once disableGo clears this flag, nothing sets it back, so later setOnRingGo calls are
     * ignored.
     */
    private boolean enabled = true;
    private ImageView icon;
    private RingCallBack callback;

    public RingProgress(Context context) {
        this(context, null);
    }

    public RingProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ring_progress, this, true);

        RingProgressView ringProgressView = (RingProgressView) findViewById(R.id.ringProgressView);
        coinText = (TextView) findViewById(R.id.tv_coin);
        icon = (ImageView) findViewById(R.id.icon);

        signRecord = new RingProgressController();
        signRecord.setRingView(ringProgressView);
        signRecord.setCallback(this);

        setOnClickListener(this);
    }

    /**
     * Shifts the icon and coin text along positive y by the coin text height. This moves the label
     * from above the top edge down into the view.
     */
    public void moveUp() {
        icon.animate().translationY(translationOffset).setDuration(animDuration).start();
        coinText.animate().translationY(translationOffset).setDuration(animDuration).start();
    }

    @Override
    public void onRound(int index) {
        if (callback != null) {
            callback.onProgress(index);
        }
    }

    /**
     * Enabling clears the controller's suspended flag and disabling sets it. setOnRingGo ignores
     * calls while the controller is suspended.
     */
    public void setRecordEnabled(boolean enabled) {
        if (signRecord != null)
            signRecord.setSuspended(!enabled);
    }

    public void moveDown() {
        icon.animate().translationY(0).setDuration(animDuration).start();
        coinText.animate().translationY(0).setDuration(animDuration).start();
    }

    /**
     * Slides the label in, then after 1.2 s slides it back and restarts the controller.
     */
    public void playRewardAnimation() {
        moveUp();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                moveDown();
                signRecord.restart();
            }
        }, 1200);
    }

    /**
     * A registered callback decides. Without one, the value last stored by setOnRingGo is
     * returned, which is true by default.
     */
    @Override
    public boolean isActive() {
        if (callback != null) {
            return callback.canGo();
        }

        return ringGo;
    }

    public void stopRecord() {
        if (signRecord != null) {
            signRecord.pause();
        }
    }

    public void resumeRecord() {
        if (signRecord != null) {
            signRecord.unpause();
        }
    }

    public boolean isRecordSuspended() {
        if (signRecord != null)
            return signRecord.isSuspended();
        return false;
    }

    public RingProgressController getRecord() {
        return signRecord;
    }


    public void disableGo() {
        this.enabled = false;
    }

    public void resetRecord() {
        if (signRecord != null) {
            signRecord.release();
        }
    }

    public interface RingCallBack {

        boolean canGo();

        void onProgress(int progress);

    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(getContext(), TaskRecordActivity.class);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Keeps the coin text just above the top edge, from -textHeight to 0, at its measured
        // width.
        coinText.layout(0, -textHeight, textWidth, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        textHeight = coinText.getMeasuredHeight();
        textWidth = coinText.getMeasuredWidth();

        translationOffset = textHeight;
    }

    public void setOnRingCallBack(RingCallBack callback) {
        this.callback = callback;
    }

    /**
     * The guards are checked in order: disabled, suspended, paused. Any one of them makes the call
     * a no-op and leaves ringGo unchanged. Otherwise true resumes a stopped controller and false
     * stops its timer.
     */
    public void setOnRingGo(boolean ringGo) {
        if (!enabled)
            return;

        if (signRecord.isSuspended())
            return;

        if(signRecord.isPaused()){
            return;
        }

        this.ringGo = ringGo;
        if (ringGo) {
            if (signRecord.isStopped()) {
                signRecord.resumeIfStopped();
            }
        } else {
            signRecord.stopTimer();
        }
    }

    public void setRecordType(int recordType) {
        signRecord.setMode(recordType);
    }

    public void setRewardCoin(int coin) {
        coinText.setText("+" + coin);
    }
}
