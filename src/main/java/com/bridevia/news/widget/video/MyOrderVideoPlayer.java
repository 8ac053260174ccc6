/*
 * Extends the GSY standard video player with its own layout, a per-instance playback manager, a
 * network-error overlay and a playback callback. Each player looks up its VideoPlayerManager by a
 * key built from position and tag, so several players keep separate media state, and releaseVideos
 * drops that entry. A network error, or an error state shown on an image start button, raises a
 * reload overlay and sets netErrorShown, which blocks ordinary clicks and touches until reload is
 * tapped. setStateAndUi forwards playing, pause, completion and error to the PlaybackCallback.
 */
package com.bridevia.news.widget.video;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.bridevia.news.R;
import com.bridevia.news.util.LogUtil;
import com.bridevia.news.util.NetworkUtils;
import com.bridevia.news.util.image.ImageLoader;

import moe.codeest.enviews.ENPlayView;

public class MyOrderVideoPlayer extends StandardGSYVideoPlayer {

  private LinearLayout replayContainer;
  private TextView reloadView;
  private ImageView coverView;
  /**
   * While true, onClick ignores every view except the reload text and onTouch consumes every
   * event. Only the reload click sets it back to false.
   */
  private boolean netErrorShown = false;

  private PlaybackCallback videoCallback;

  public MyOrderVideoPlayer(Context context) {
    super(context);
    this.initView();
  }

  public MyOrderVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.initView();
  }


  /**
   * Runs from both constructors after the superclass constructor, so the views from getLayoutId
   * are already in place. The top bar starts hidden, and updateTopBarVisibility shows it again
   * only in fullscreen.
   */
  private void initView() {
    coverView = findViewById(R.id.cover);
    replayContainer = findViewById(R.id.ll_replay_container);
    reloadView = findViewById(R.id.tv_reload);

    //设置点击事件
    reloadView.setOnClickListener(this);

    mTopContainer.setVisibility(View.INVISIBLE);
  }

  /**
   * Measures both time labels without constraints and pins each layout width to that measured
   * width. Each label therefore keeps the width its text had when init ran.
   */
  private void fixTimeTextWidth() {
    mTotalTimeTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    mCurrentTimeTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    int currentTextWidth = mCurrentTimeTextView.getMeasuredWidth();
    int totalTextViewWidth = mTotalTimeTextView.getMeasuredWidth();
    ViewGroup.LayoutParams tParams = mTotalTimeTextView.getLayoutParams();
    tParams.width = totalTextViewWidth;
    mTotalTimeTextView.setLayoutParams(tParams);
    ViewGroup.LayoutParams cParams = mCurrentTimeTextView.getLayoutParams();
    cParams.width = currentTextWidth;
    mCurrentTimeTextView.setLayoutParams(cParams);
  }

  private void updateTopBarVisibility() {
    setViewShowState(mTopContainer,
        isIfCurrentIsFullscreen() ? VISIBLE : INVISIBLE);
  }

  @Override
  protected boolean backFromFull(Context context) {
    return VideoPlayerManager.exitFullscreenIfShowing(context, getKey());
  }

  @Override

  protected void changeUiToClear() {
    LogUtil.logError("Order", "changeUiToClear");
    super.changeUiToClear();


  }

  @Override
  protected void changeUiToCompleteShow() {
    LogUtil.logError("Order", "changeUiToCompleteShow");
    super.changeUiToCompleteShow();
    updateTopBarVisibility();
  }

  @Override
  protected void changeUiToError() {
    LogUtil.logError("Order", "changeUiToError");
    super.changeUiToError();
    updateTopBarVisibility();
  }

  @Override
  protected void changeUiToNormal() {
    LogUtil.logError("Order", "changeUiToNormal");
    super.changeUiToNormal();
    updateTopBarVisibility();
  }

  @Override
  protected void changeUiToPauseClear() {
    LogUtil.logError("Order", "changeUiToPauseClear");
    super.changeUiToPauseClear();

  }

  @Override
  protected void changeUiToPauseShow() {
    LogUtil.logError("Order", "changeUiToPauseShow");
    super.changeUiToPauseShow();
    updateTopBarVisibility();

  }

  @Override
  protected void changeUiToPlayingBufferingShow() {
    LogUtil.logError("Order", "changeUiToPlayingBufferingShow");
    super.changeUiToPlayingBufferingShow();

    updateTopBarVisibility();
  }

  @Override
  protected void changeUiToPlayingClear() {
    LogUtil.logError("Order", "changeUiToPlayingClear");
    super.changeUiToPlayingClear();

  }

  @Override
  protected void changeUiToPlayingShow() {
    LogUtil.logError("Order", "changeUiToPlayingShow");
    super.changeUiToPlayingShow();
    // The title is set again every time the view enters the playing-show state.
    getTitleTextView().setText(mTitle);
    updateTopBarVisibility();
  }

  @Override
  protected void changeUiToPreparingShow() {
    LogUtil.logError("Order", "changeUiToPreparingShow");
    super.changeUiToPreparingShow();
    updateTopBarVisibility();
  }

  @Override
  public void clearCurrentCache() {
    super.clearCurrentCache();

  }

  @Override
  public int getEnlargeImageRes() {
    return R.drawable.pic_button_video_full_screen;
  }

  @Override
  protected int getFullId() {
    // exitFullscreenIfShowing looks for this same id to decide whether a fullscreen copy is on
    // screen.
    return R.id.custom_full_id;
  }


  @Override
  public GSYVideoViewBridge getGSYVideoManager() {
    // Gets or creates the manager for this player's key, and passes it the application context on
    // every call.
    VideoPlayerManager manager = VideoPlayerManager.getPlayer(getKey());
    manager.initContext(getContext().getApplicationContext());
    return manager;

  }

  public String getKey() {
    // With mPlayPosition 3 and mPlayTag "list", the key is "Order3list". Lookup and release both
    // compute the key when they are called, so position and tag must stay the same while a video
    // plays, or the two reach different managers.
    return "Order" + mPlayPosition + mPlayTag;
  }


  @Override
  public int getLayoutId() {
    return R.layout.layout_video_style;
  }

  @Override
  public int getShrinkImageRes() {
    return R.drawable.pic_button_video_full_screen;
  }

  @Override
  protected int getSmallId() {
    return R.id.custom_small_id;
  }

  @Override
  protected void init(Context context) {
    super.init(context);
    fixTimeTextWidth();



  }

  @Override
  protected boolean isShowNetConfirm() {
    // The network confirmation is requested whenever NetworkUtils reports no Wi-Fi connection.
    return !NetworkUtils.isWifiConnected(getContext());
  }

  @Override
  public boolean isVerticalFullByVideoSize() {
    return false;
  }

  @Override
  protected void netWorkErrorLogic() {
    super.netWorkErrorLogic();
    // After the base handling, the start button is hidden, the reload overlay is shown, and
    // netErrorShown starts blocking input.
    setViewShowState(mStartButton, View.INVISIBLE);
    replayContainer.setVisibility(VISIBLE);
    netErrorShown = true;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tv_reload) {
      replayContainer.setVisibility(GONE);
      netErrorShown = false;
      // Clears the overlay and the flag, then restarts playback through clickStartIcon.
      clickStartIcon();
    } else {
      if (!netErrorShown) {
        super.onClick(v);
      }
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (!netErrorShown) {
      return super.onTouch(v, event);
    }
    // Returning true consumes the event, so gestures do not reach the player while the overlay is
    // up.
    return true;
  }

  @Override
  protected void releaseVideos() {
    // Releasing the manager also removes it from the shared map, so the next getGSYVideoManager
    // call for this key creates a fresh one. Audio focus is abandoned only after that. Any
    // exception is printed and the remaining steps are skipped.
    try {
      VideoPlayerManager.releasePlayer(getKey());
      mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
      onAudioFocusChangeListener = null;

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void resolveUIState(int state) {
    try {
      super.resolveUIState(state);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public void setCoverUrl(String url) {
    ImageLoader.loadImage(getContext(), url, coverView);
  }

  @Override
  protected void setStateAndUi(int state) {
    LogUtil.logError("Order", "setStateAndUi  " + state);
    // The base state handling runs first, and the cases below then adjust the cover, the start
    // button and the callback for the new state.
    super.setStateAndUi(state);
    switch (state) {
      case CURRENT_STATE_PLAYING:
        coverView.setVisibility(View.GONE);
        setViewShowState(mStartButton, View.INVISIBLE);
        if (videoCallback != null) {
          videoCallback.onPlaying();
        }
        break;
      case CURRENT_STATE_PAUSE:
        if (videoCallback != null) {
          videoCallback.onPaused();
        }
        // Stores the position reached at pause in mCurrentPosition.
        mCurrentPosition = getCurrentPositionWhenPlaying();
        break;
      case CURRENT_STATE_AUTO_COMPLETE:
        coverView.setVisibility(View.VISIBLE);
        if (videoCallback != null) {
          videoCallback.onCompleted();
        }
        break;
      case CURRENT_STATE_ERROR:
        if (videoCallback != null) {
          videoCallback.onError();

        }
        break;
      default:
        break;
    }
  }

  public void setVideoCallBack(PlaybackCallback videoCallback) {
    this.videoCallback = videoCallback;
  }

  @Override
  public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
    // The small-window player has its start button hidden and the field set to null. Because
    // instanceof is false for null, updateStartImage then leaves that player's button untouched.
    MyOrderVideoPlayer vp = (MyOrderVideoPlayer) super
        .showSmallVideo(size, actionBar, statusBar);
    vp.mStartButton.setVisibility(View.GONE);
    vp.mStartButton = null;
    return vp;
  }

  @Override
  public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar,
      boolean statusBar) {
    return super.startWindowFullscreen(context, actionBar, statusBar);
  }

  @Override
  protected void updateStartImage() {
    // An ENPlayView animates over 500 ms: it plays in the playing state and pauses in every other
    // state. An image button shows the pause icon while playing and the play icon otherwise. On
    // error, it is hidden instead, the reload overlay is shown and netErrorShown is set.
    if (mStartButton instanceof ENPlayView) {
      ENPlayView enPlayView = (ENPlayView) mStartButton;
      enPlayView.setDuration(500);
      if (mCurrentState == CURRENT_STATE_PLAYING) {
        enPlayView.play();
      } else if (mCurrentState == CURRENT_STATE_ERROR) {
        enPlayView.pause();
      } else {
        enPlayView.pause();
      }
    } else if (mStartButton instanceof ImageView) {
      ImageView imageView = (ImageView) mStartButton;
      if (mCurrentState == CURRENT_STATE_PLAYING) {
        imageView.setImageResource(R.drawable.pic_buton_video_pause);
      } else if (mCurrentState == CURRENT_STATE_ERROR) {
        imageView.setVisibility(View.INVISIBLE);
        replayContainer.setVisibility(VISIBLE);
        netErrorShown = true;
      } else {
        imageView.setImageResource(R.drawable.pic_button_video_play);
      }
    }
  }
}
