// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils), which no
// registry here serves. It turns the activity between portrait and landscape on request; it follows
// no orientation sensor, so the enable flag is only kept.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    /** How long, in milliseconds, the turn back to portrait is given. */
    private static final int ROTATE_BACK_DELAY = 500;

    private final Activity activity;
    private boolean enable = true;
    /** 0 portrait, 1 landscape. */
    private int isLand;

    /**
     * The player argument is neither kept nor used here, unlike in the library's class.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getIsLand() {
        return isLand;
    }

    /**
     * Turns to landscape from portrait, and back.
     */
    public void resolveByClick() {
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
        }
    }

    /**
     * Turns back to portrait if in landscape and returns the time that takes; 0 when already
     * portrait.
     */
    public int backToProtVideo() {
        if (isLand > 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
            return ROTATE_BACK_DELAY;
        }
        return 0;
    }

    /**
     * No sensor listener was registered, so there is nothing to release.
     */
    public void releaseListener() {
    }
}
