// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (com.shuyu.gsyvideoplayer.listener), which
// no registry here serves: the player view a manager reports to.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    /** Playback was ended by a release: the player goes back to its normal state. */
    void onCompletion();

    /** The fullscreen copy of this player is to be closed. */
    void onBackFullscreen();
}
