// Stand-in for GSYVideoPlayer's GSYVideoViewBridge (com.shuyu.gsyvideoplayer.video.base), which no
// registry here serves: what a player view needs of its manager.
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * The library's bridge also declares playback calls such as prepare, start and pause. Only the
 * listener hand-off and release are declared here.
 */
public interface GSYVideoViewBridge {

    /** The player view now playing through this manager. */
    GSYMediaPlayerListener listener();

    /** The player view that played before the current one took over (fullscreen or small copy). */
    GSYMediaPlayerListener lastListener();

    void setListener(GSYMediaPlayerListener listener);

    void setLastListener(GSYMediaPlayerListener lastListener);

    void releaseMediaPlayer();
}
