/*
 * Base for video screens built on GSYVideoPlayer that ties the player from getVideoPlayer to the
 * activity lifecycle, screen rotation and back handling. initVideo must run first to create the
 * OrientationUtils. onPrepared then turns on rotation detection and marks the video prepared,
 * which lets configuration changes reach the player. onPause and onResume pause and resume the
 * current player, and onDestroy releases it. Most VideoAllCallBack methods are empty so subclasses
 * override only the ones they need.
 */
package com.bridevia.news.base;

import android.content.res.Configuration;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Video screen base that also receives the player callbacks declared by VideoAllCallBack.
 */
public abstract class BaseVideoActivity<P extends BasePresenter> extends BaseMvpFragmentActivity<P> implements VideoAllCallBack {
    protected OrientationUtils orientationUtils;
    /**
     * While true, onConfigurationChanged does not forward configuration changes to the player.
     */
    protected boolean isOrientationLocked;
    /**
     * Set by onPrepared and not cleared here; until it is true, configuration changes are not
     * passed to the player.
     */
    protected boolean isVideoPrepared;
    /**
     * When true, the next onPause leaves the player running. onResume resets it to false, so one
     * setting covers at most one pause.
     */
    protected boolean skipPause = false;
    /**
     * Swipe-back handle that onConfigurationChanged locks in landscape and unlocks in portrait;
     * the null checks let it stay unset.
     */
    protected com.r0adkll.slidr.model.SlidrInterface swipeBack;

    /**
     * onPause, onResume and onDestroy skip a null result, but initVideo and enterFullscreen need a
     * non-null player.
     */
    public abstract GSYBaseVideoPlayer getVideoPlayer();

    /**
     * 是否开启GSY的全局旋转，用于判定是否在activity级别handle视频播放的旋转
     */
    public abstract boolean isRotateEnabled();

    /**
     * 点击fullscreen按钮并进入全屏后回调
     */
    public abstract void onFullscreenClicked();

    /**
     * Must run before onPrepared, which throws when orientationUtils is unset. Rotation detection
     * stays off until onPrepared enables it.
     */
    public void initVideo() {
        // 初始化控制屏幕旋转的工具类
        orientationUtils = new OrientationUtils(this, getVideoPlayer());
        // 屏幕方向未改变前,不监测屏幕方向
        orientationUtils.setEnable(false);
        // The click calls enterFullscreen first and onFullscreenClicked second, so the subclass
        // hook runs after the player has opened its fullscreen window.
        if (getVideoPlayer().getFullscreenButton() != null) {
            getVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterFullscreen();
                    onFullscreenClicked();
                }
            });
        }
    }

    /**
     * @return is action bar visible in portrait
     */
    public boolean isActionBarEnabled() {
        return false;
    }

    /**
     * @return is status bar visible in portrait
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Calls resolveByClick only when getIsLand() is not 1. The fullscreen window then uses the bar
     * choices from isActionBarEnabled and isStatusBarEnabled.
     */
    public void enterFullscreen() {
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getVideoPlayer().startWindowFullscreen(this, isActionBarEnabled(), isStatusBarEnabled());
    }

    /**
     * @return 是否需要禁止旋转
     */
    public boolean isRotateLocked() {
        return false;
    }

    @Override
    public void onClickStartError(String url, Object... objects) { }

    @Override
    public void onClickStartIcon(String url, Object... objects) { }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (orientationUtils == null) {
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        // Example: isRotateEnabled true and isRotateLocked false (the default) gives
        // setEnable(true); any other pair leaves rotation detection off.
        orientationUtils.setEnable(isRotateEnabled() && !isRotateLocked());
        isVideoPrepared = true;
    }

    @Override
    public void onStartPrepared(String url, Object... objects) { }

    @Override
    public void onClickSeekbar(String url, Object... objects) { }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) { }

    @Override
    public void onAutoComplete(String url, Object... objects) { }

    @Override
    public void onEnterFullscreen(String url, Object... objects) { }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Skipped when initVideo has not run.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) { }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) { }

    @Override
    public void onClickResume(String url, Object... objects) { }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) { }

    @Override
    public void onPlayError(String url, Object... objects) { }

    @Override
    public void onClickStop(String url, Object... objects) { }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) { }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) { }

    @Override
    public void onClickStartThumb(String url, Object... objects) { }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) { }

    @Override
    public void onClickBlank(String url, Object... objects) { }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) { }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) { }

    @Override
    public void onBackPressed() {
        // A positive result from backToProtVideo consumes the press; so does a true
        // GSYVideoManager.backFromWindowFull(this).
        // Only otherwise does the activity handle back normally.
        if (orientationUtils != null) {
            int orientation = orientationUtils.backToProtVideo();
            if (orientation > 0) {
                return;
            }
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // video player handle onConfigurationChanged
        if (isVideoPrepared && !isOrientationLocked) {
            // Not forwarded before onPrepared has run, or while isOrientationLocked is set.
            // Nothing in this class sets isOrientationLocked.
            getVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isActionBarEnabled(), isStatusBarEnabled());
        }
        // Portrait calls swipeBack.unlock() and landscape swipeBack.lock(); other orientations
        // change neither.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (swipeBack != null) { swipeBack.unlock(); }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (swipeBack != null) { swipeBack.lock(); }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the orientation listener is detached, and both before
        // super.onDestroy unbinds the views, so a bound player is still there.
        if (getVideoPlayer() != null) {
            getVideoPlayer().getCurrentPlayer().release();
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
        }
        try {
            // Views are removed only while the player still has a parent. An exception here is
            // printed, and super.onDestroy still runs.
            if (getVideoPlayer() != null && getVideoPlayer().getParent() != null) {
                getVideoPlayer().removeAllViews();
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused only when skipPause is false, so a subclass that sets it before
        // leaving keeps playback running through that one pause.
        if (!skipPause && getVideoPlayer() != null) {
            getVideoPlayer().getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        // Cleared before super.onResume so a skip set for the last pause cannot carry over to the
        // next one.
        skipPause = false;
        super.onResume();
        if (getVideoPlayer() != null) {
            getVideoPlayer().getCurrentPlayer().onVideoResume();
        }
    }
}
