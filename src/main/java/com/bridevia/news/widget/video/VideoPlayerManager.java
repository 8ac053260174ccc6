/*
 * Keeps one playback manager per string key in a static map, created on first lookup and removed
 * on release, so each player keeps its own media state.
 */
package com.bridevia.news.widget.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.bridevia.news.R;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerManager extends com.shuyu.gsyvideoplayer.GSYVideoBaseManager {

  private static int counter = 0;

  /**
   * Pre-increments the counter, so the first call returns 1 and the next returns 2.
   */
  public static int nextId() {
    return ++counter;
  }

  private VideoPlayerManager() {
    init();
  }

  private static Map<String, VideoPlayerManager> players = new HashMap<>();

  /**
   * An empty or null key throws IllegalStateException. An unknown key gets a new manager, which is
   * stored under that key.
   */
  public synchronized static VideoPlayerManager getPlayer(String key) {
    if (TextUtils.isEmpty(key)) {
      throw new IllegalStateException("key not be empty");
    }
    VideoPlayerManager player = players.get(key);
    if (player == null) {
      player = new VideoPlayerManager();
      players.put(key, player);
    }
    return player;
  }

  public static boolean exitFullscreenIfShowing(Context context, String key) {
    // Returns true only when a view with custom_full_id is in the activity content; it also hides
    // the navigation keys and notifies the last listener. Looking up the listener creates a
    // manager for the key if none exists.
    ViewGroup vp = (CommonUtil.scanForActivity(context))
        .findViewById(Window.ID_ANDROID_CONTENT);
    final View full = vp.findViewById(R.id.custom_full_id);
    boolean hasBackFull = false;
    if (full != null) {
      hasBackFull = true;
      CommonUtil.hideNavKey(context);
      if (VideoPlayerManager.getPlayer(key).lastListener() != null) {
        VideoPlayerManager.getPlayer(key).lastListener().onBackFullscreen();
      }
    }
    return hasBackFull;
  }

  public static void releasePlayer(String key) {
    // Notifies the listener of completion before releasing the media player, then drops the key. A
    // key never used before is created here and then removed.
    if (VideoPlayerManager.getPlayer(key).listener() != null) {
      VideoPlayerManager.getPlayer(key).listener().onCompletion();
    }
    VideoPlayerManager.getPlayer(key).releaseMediaPlayer();
    removePlayer(key);
  }

  public static void removePlayer(String key) {
    try {
      if (players.containsKey(key)) {
        players.remove(key);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
