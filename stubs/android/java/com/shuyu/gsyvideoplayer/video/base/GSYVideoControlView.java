// Stand-in for GSYVideoPlayer's GSYVideoControlView (com.shuyu.gsyvideoplayer.video.base), which no
// registry here serves. It finds its controls in the inflated layout by the library's id names
// (start, title, back, fullscreen, current, total, layout_top; layout_bottom and lock_screen when
// present), starts and pauses on the start button, and shows or hides the controls on a tap.
// There are no seek or volume gestures.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener, View.OnTouchListener {

    protected View mStartButton;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected View mLockScreen;

    boolean mNeedLockFull;
    LockClickListener mLockClickListener;
    private boolean mLockCurScreen;
    private boolean mIsTouchWiget = true;
    private boolean mControlsShown;

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findControl("start");
        mTitleTextView = findControl("title");
        mBackButton = findControl("back");
        mFullscreenButton = findControl("fullscreen");
        mCurrentTimeTextView = findControl("current");
        mTotalTimeTextView = findControl("total");
        mTopContainer = findControl("layout_top");
        mBottomContainer = findControl("layout_bottom");
        mLockScreen = findControl("lock_screen");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            mLockScreen.setOnClickListener(this);
        }
        if (mFullscreenButton != null && getEnlargeImageRes() != 0) {
            mFullscreenButton.setImageResource(getEnlargeImageRes());
        }
        setOnTouchListener(this);
    }

    /**
     * The view of the inflated layout with the given id name in the app's package; null if absent.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findControl(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mLockScreen) {
            mLockCurScreen = !mLockCurScreen;
            if (mLockCurScreen) {
                hideAllWidget();
            } else {
                resolveUIState(mCurrentState);
            }
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLockCurScreen);
            }
        }
    }

    /**
     * A tap on the player (not on a control) shows the controls, or hides them when shown. Locked
     * fullscreen ignores taps.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !mLockCurScreen) {
            if (mControlsShown) {
                mControlsShown = false;
                hideAllWidget();
            } else {
                resolveUIState(mCurrentState);
            }
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickBlankFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickBlank(mUrl, mTitle, this);
                }
            }
        }
        return true;
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        resolveUIState(state);
    }

    protected void resolveUIState(int state) {
        mControlsShown = true;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            default:
                break;
        }
    }

    /**
     * Starts from the normal, error or completed state (asking first when isShowNetConfirm says
     * so), pauses while playing and resumes when paused.
     */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (isShowNetConfirm()) {
                new AlertDialog.Builder(getContext())
                        .setMessage("当前为非WiFi网络，是否继续播放？")
                        .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startButtonLogic();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
            }
            // Only the state changes here. The library also pauses the media player through its
            // manager on this path.
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
            }
            // Only the state changes here. The library also restarts the media player through its
            // manager before showing the playing state.
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    private void startButtonLogic() {
        if (mVideoAllCallBack != null) {
            if (mCurrentState == CURRENT_STATE_ERROR) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
        }
        startPlayLogic();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Whether to ask before playing over the current network; the stand-in does not ask.
     */
    protected boolean isShowNetConfirm() {
        return false;
    }

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToPlayingBufferingShow();

    /** Hides the controls as suits the current state. */
    protected abstract void hideAllWidget();

    /**
     * Keeps the url and title; the video is prepared only when played.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath,
                             Map<String, String> mapHeadData, String title) {
        // The cacheWithPlay, cachePath and mapHeadData arguments are ignored here, while the
        // library stores them for the later prepare. The result here is always true.
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /** The fullscreen button's image outside fullscreen; 0 keeps the layout's image. */
    public int getEnlargeImageRes() {
        // This always returns 0, so init leaves the layout's image in place. The library instead
        // returns a drawable of its own unless another was set.
        return 0;
    }

    /** The fullscreen button's image in fullscreen; 0 keeps the layout's image. */
    public int getShrinkImageRes() {
        // This always returns 0. The library instead returns its own shrink drawable unless
        // another was set.
        return 0;
    }

    /**
     * Kept only: the stand-in has no seek, volume or brightness gestures.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Whether the fullscreen copy shows the lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }
}
