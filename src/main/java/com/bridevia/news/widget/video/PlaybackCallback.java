/*
 * Receives playback state changes forwarded by the video player.
 */
package com.bridevia.news.widget.video;

public interface PlaybackCallback {

  void onCompleted();

  void onError();

  void onPaused();

  void onPlaying();

}
