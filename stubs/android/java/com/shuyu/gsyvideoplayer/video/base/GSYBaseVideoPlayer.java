// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer.video.base), which no
// registry here serves. Fullscreen and the small window are copies of this player (made with its
// (Context) constructor) laid over the activity's content; the copy plays on through the same
// manager, and onBackFullscreen takes its state back and removes it.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    private boolean mShowFullAnimation = true;
    private boolean mRotateViewAuto = true;
    private boolean mLockLand;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view id of the fullscreen copy. */
    protected int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    /** The view id of the small-window copy. */
    protected int getSmallId() {
        return GSYVideoManager.SMALL_ID;
    }

    /**
     * Whether fullscreen should stay portrait for a tall video; no video size is known here.
     */
    public boolean isVerticalFullByVideoSize() {
        return false;
    }

    /**
     * Turning to landscape opens fullscreen, turning back to portrait closes it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig,
                                       OrientationUtils orientationUtils, boolean hideActionBar,
                                       boolean hideStatusBar) {
        // The orientationUtils argument is ignored here, whereas the library enables it again on
        // the turn back to portrait.
        boolean fullShown = findInContent(getFullId()) != null;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullShown && !isIfCurrentIsFullscreen()) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && fullShown) {
            backFromFull(activity);
        }
    }

    public GSYBaseVideoPlayer startWindowFullscreen(final Context context, boolean actionBar,
                                                    boolean statusBar) {
        // The actionBar and statusBar flags are ignored in this stub, so both bars stay as they
        // are. The library hides them for fullscreen.
        final GSYBaseVideoPlayer full = copyOver(getFullId(), new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), true);
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                full.backFromFull(context);
            }
        };
        if (full.mFullscreenButton != null) {
            if (full.getShrinkImageRes() != 0) {
                full.mFullscreenButton.setImageResource(full.getShrinkImageRes());
            }
            full.mFullscreenButton.setOnClickListener(back);
        }
        if (full.mBackButton != null) {
            full.mBackButton.setOnClickListener(back);
        }
        setViewShowState(full.mLockScreen, mNeedLockFull ? VISIBLE : GONE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /**
     * Shows a copy of the given size in the bottom end corner of the activity.
     */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar flags are ignored here as well.
        GSYBaseVideoPlayer small = copyOver(getSmallId(),
                new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END), false);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterSmallWidget(mUrl, mTitle, small);
        }
        return small;
    }

    /**
     * Makes a copy of this player with the given id over the activity's content, replacing an
     * earlier one, and lets it play on through the same manager.
     */
    private GSYBaseVideoPlayer copyOver(int id, LayoutParams params, boolean fullscreen) {
        ViewGroup content = content();
        View old = content.findViewById(id);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context) constructor", e);
        }
        copy.setId(id);
        copy.mUrl = mUrl;
        copy.mTitle = mTitle;
        copy.mPlayTag = mPlayTag;
        copy.mPlayPosition = mPlayPosition;
        copy.mCurrentPosition = mCurrentPosition;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mNeedLockFull = mNeedLockFull;
        copy.mLockClickListener = mLockClickListener;
        copy.mIfCurrentIsFullscreen = fullscreen;
        if (copy.mTitleTextView != null) {
            copy.mTitleTextView.setText(mTitle);
        }
        content.addView(copy, params);
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setLastListener(this);
        manager.setListener(copy);
        copy.setStateAndUi(mCurrentState);
        return copy;
    }

    /**
     * Takes the fullscreen copy's state back and removes it.
     */
    @Override
    public void onBackFullscreen() {
        View full = findInContent(getFullId());
        if (!(full instanceof GSYBaseVideoPlayer)) {
            return;
        }
        GSYBaseVideoPlayer copy = (GSYBaseVideoPlayer) full;
        mCurrentPosition = copy.mCurrentPosition;
        content().removeView(full);
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setListener(this);
        manager.setLastListener(null);
        setStateAndUi(copy.mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    private ViewGroup content() {
        return (ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(Window.ID_ANDROID_CONTENT);
    }

    private View findInContent(int id) {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : activity.findViewById(id);
    }

    /** Kept only: the copies are shown without animation. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** Kept only: the player follows no orientation sensor. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    /** Kept only: the player follows no orientation sensor. */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    /**
     * The fullscreen copy when one is shown, else the small-window copy, else this player.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        View full = findInContent(getFullId());
        if (full instanceof GSYBaseVideoPlayer) {
            return (GSYBaseVideoPlayer) full;
        }
        View small = findInContent(getSmallId());
        if (small instanceof GSYBaseVideoPlayer) {
            return (GSYBaseVideoPlayer) small;
        }
        return this;
    }
}
