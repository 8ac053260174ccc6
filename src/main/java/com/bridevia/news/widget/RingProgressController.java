/*
 * Turns a ring view by one degree per java.util.Timer tick and reports that progress to
 * TaskManager. setMode loads the round limit and sweep window for a mode, setRingView must come
 * before start because restoreProgress draws at once, and start reloads the saved angle before
 * launching the timer. Ticks run on the timer thread, redraw through postInvalidate and call
 * onTick every tickEvery ticks. At 360 degrees the timer stops and onRound is posted to the
 * Handler's thread, after which restart is needed to turn the ring again. pause saves the angle to
 * TaskManager and unpause reads it back.
 */
package com.bridevia.news.widget;

import android.os.Handler;

import com.bridevia.news.data.TaskManager;
import com.bridevia.news.ui.view.RingProgressView;

import java.util.Timer;
import java.util.TimerTask;

public class RingProgressController {
    private static final String TAG = "RingProgressController";

    private RingProgressView ringView;
    private Timer timer;
    private RingCallback callback;
    /**
     * Modes 1 and 2 pick which saved count restoreProgress reads; any other value leaves the angle
     * as it is.
     */
    private int mode = 1;

    private final int startAngle = 0;
    private final int maxAngle = 360;
    private int durationMs = 40000; // 动画完成的毫秒数
    private final int step = 1; // 每单位时间旋转的度数
    /**
     * configureTimings sets this to durationMs / 360, so a 40 s window gives 40000 / 360 = 111 ms
     * per degree.
     */
    private int periodMs = 100; // 计时器时间间隔
    private final int fullCircle = 360;
    private int angleStep = 90;
    /**
     * The no-argument constructor binds to the creating thread's Looper, so the controller must be
     * built on a Looper thread, and onRound runs there rather than on the timer thread.
     */
    private Handler handler = new Handler();
    /**
     * Checked against maxRounds before each increment, so with maxRounds 3 the values 0 through 3
     * still draw and end rounds.
     */
    private int round = 0;
    private int maxRounds = 3; // 转轮的次数
    /**
     * restoreProgress sets both to the restored angle, so tick - startTick counts the ticks since
     * then.
     */
    private int startTick = 0;
    private int tick = 0;
    private int tickEvery = 9; // 每秒（约）的计时次数
    /**
     * Set on the Handler thread after onRound; while true startTimer does nothing, and only
     * restart clears it.
     */
    private boolean roundPending = false;
    private int swipeAngle;
    private boolean stopped = false;
    private boolean paused = false;
    private boolean suspended = false;

    /**
     * invalidate must be called on the UI thread, so the synchronous path serves UI-thread callers
     * and the timer thread goes through postInvalidate.
     */
    private void updateAngle(int angle, boolean synchronous) {
        ringView.setSwipAngle(angle);
        if (synchronous) {
            ringView.invalidate();
        } else {
            ringView.postInvalidate();
        }
    }

    private void postAngle(int angle) {
        updateAngle(angle, false);
    }

    /**
     * Does nothing while suspended, paused or a finished round is pending. Otherwise it replaces
     * any running timer, so two tasks never advance the angle together. It and stopTimer share a
     * lock, so a tick that stops the timer cannot null it halfway through a start.
     */
    private synchronized void startTimer() {
        if (suspended) {
            return;
        }
        if (paused) {
            return;
        }
        if (roundPending) {
            return;
        }
        stopTimer();
        stopped = false;
        timer = new Timer();
        timer.schedule(new SwipeTask(), 0, periodMs);
    }

    public void restoreProgress() {
        if (mode == 1) {
            swipeAngle = TaskManager.getInstance().getNewsRewardCount();
        } else if (mode == 2) {
            swipeAngle = TaskManager.getInstance().getVideoRewardCount();
        }
        // A saved 360 would become 361 on the first tick and stop the timer without drawing, so it
        // wraps to 0 instead.
        if (swipeAngle == 360) {
            swipeAngle = 0;
        }
        updateAngle(swipeAngle, true);
        startTick = swipeAngle;
        tick = swipeAngle;
    }

    public void setMode(int mode) {
        this.mode = mode;

        maxRounds = TaskManager.getInstance().getRewardLimiter().getLimit(mode);

        // A window of 40 s makes durationMs 40000, periodMs 111 and tickEvery 360 / 40 = 9, so
        // onTick fires about once a second.
        int swipDuration = TaskManager.getInstance().getRewardLimiter().getWindow(mode);
        configureTimings(swipDuration, (float) swipDuration / 4);
    }

    public void configureTimings(int swipDuration, float angleDuration) {
        if (swipDuration > 0) {
            // A non-positive window keeps the previous duration, though periodMs is still
            // recomputed from it.
            durationMs = swipDuration * 1000;
        }
        periodMs = durationMs / fullCircle;

        if (swipDuration > 0 && angleDuration > 0f) {
            angleStep = ((int) (angleDuration * 360) / swipDuration);
        }
        if (angleStep == 0) {
            angleStep = 90;
        }
        if (swipDuration > 0) {
            // One degree per tick means 360 / swipDuration ticks per second; a window over 360 s
            // gives 0, which the modulo in SwipeTask cannot take.
            int currentTickEvery = 360 / swipDuration;
            // 防止tickEvery被设为0
            tickEvery = (currentTickEvery > 0) ? currentTickEvery : tickEvery;
        }

        timer = new Timer();
    }

    public void setRingView(RingProgressView ringView) {
        this.ringView = ringView;
    }

    public void setCallback(RingCallback ringCallback) {
        this.callback = ringCallback;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void resume() {
        startTimer();
    }

    /**
     * Starts the ring from the progress saved for this mode.
     */
    public void start() {
        restoreProgress();
        resume();
    }

    public void restart() {
        // Clears the two guards startTimer checks besides suspended; round, tick and startTick are
        // kept.
        paused = false;
        roundPending = false;
        swipeAngle = 0;
        startTimer();
    }

    public synchronized void stopTimer() {
        try {
            // Set even when no timer exists, so a SwipeTask run already under way returns at its
            // first check.
            stopped = true;
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void resumeIfStopped() {
        if (stopped) {
            resume();
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public void pause() {
        paused = true;
        stopTimer();
        // restoreProgress picks this saved angle up again on unpause or start.
        TaskManager.getInstance().updateReward(swipeAngle, mode);
    }

    public void unpause() {
        paused = false;
        // Same bound as the round <= maxRounds branch in SwipeTask. Only the angle is reloaded;
        // ticking resumes through resume or resumeIfStopped.
        if (round < maxRounds + 1 && !suspended) {
            restoreProgress();
        }
    }

    public void release() {
        try {
            // 双重检查计时器实际上已经停止
            stopTimer();
            stopTimer();
            stopTimer();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isSuspended() {
        return suspended;
    }

    private class SwipeTask extends TimerTask {
        @Override
        public void run() {
            try {
                if (stopped) {
                    return;
                }
                if (paused) {
                    return;
                }
                swipeAngle += step;
                if (callback != null && callback.isActive()) {
                    // Within the round limit, exactly 360 stops the timer, counts the round and
                    // posts onRound. After that, roundPending blocks startTimer until restart. An angle
                    // past 360 resets to 0 and stops without drawing.
                    if (round <= maxRounds) {
                        if (swipeAngle == maxAngle) {
                            stopTimer();
                            round++;
                            if (callback != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onRound(round);
                                        }
                                        roundPending = true;
                                    }
                                });
                            }
                        } else if (swipeAngle > maxAngle) {
                            swipeAngle = 0;
                            stopTimer();
                            return;
                        }
                        // At exactly 360 this draws the full ring after the timer has already
                        // stopped.
                        postAngle(swipeAngle);
                    } else {
                        // Past the round limit the ring is no longer drawn and the timer keeps
                        // running; the angle wraps to 0 at 360, still counting that round.
                        if (stopped) {
                            return;
                        }
                        if (paused) {
                            return;
                        }
                        if (swipeAngle >= maxAngle) {
                            if (swipeAngle == maxAngle) {
                                round++;
                            }
                            swipeAngle = startAngle;
                        }
                    }
                    tick++;
                    // 每隔tickEvery次计时上报一次
                    if (tick-startTick>0&&((tick - startTick) % tickEvery == 0)) {
                        TaskManager.getInstance().onTick(mode);
                    }
                } else {
                    // A missing or inactive callback stops the timer at its next tick.
                    stopTimer();
                }
            } catch (Exception ex) {
                // Any exception also stops the timer, so a failing tick does not repeat every
                // period.
                ex.printStackTrace();
                try {
                    stopTimer();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
        }
    }

    public interface RingCallback {
        boolean isActive();
        void onRound(int value);
    }
}
