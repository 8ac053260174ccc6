/*
 * Shows a server-supplied play-screen dialog after a delay. A posted Runnable fetches the entry
 * over the network, and the success callback builds and shows the dialog and then records two
 * exposure events. The Activity is reached only through a WeakReference, so neither the pending
 * delay nor the request keeps it alive.
 */
package com.bridevia.news.util;

import android.app.Activity;
import android.os.Handler;

import com.bridevia.news.api.MarkDot;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.model.PlayScreenEntry;
import com.bridevia.news.ui.view.PlayScreenDialog;

import java.lang.ref.WeakReference;

public class PlayScreenHelper {

    public static void showPlayScreenDelayed(final Activity activity, long delayTime) {
        // Held weakly so the delayed task does not retain an Activity that has since finished.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // new Handler() binds to the calling thread's Looper. This must be called on a thread that
        // has one, normally the main thread, and the Runnable runs on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchPlayScreen(activityRef);
            }
        }, delayTime);
    }

    private static void showPlayScreen(Activity activity, PlayScreenEntry entry) {
        PlayScreenDialog playScreenDialog = new PlayScreenDialog();
        playScreenDialog.bindEntry(entry);
        playScreenDialog.create(activity);
        playScreenDialog.show();
        // Exposure is recorded only after show() has been called, so it counts dialogs actually
        // displayed.
        MarkDot.markButtonItemDot(MarkDot.BUTTON_PLAY_SCREEN, MarkDot.EXPOSURE);
        MarkDot.markShareLinkDot(MarkDot.SHARE_PLAY_SCREEN, 0, 0, MarkDot.EXPOSURE);
    }

    private static void fetchPlayScreen(final WeakReference<Activity> activityRef) {

        // Skips the request if the Activity was collected before the delay elapsed.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        NetRequest.getPlayScreen(new OnNetCallBack() {
            @Override
            public void onSuccess(Object data) {
                onPlayScreenEntry((PlayScreenEntry) data);
            }

            public void onPlayScreenEntry(PlayScreenEntry entry) {
                // Checked again because the Activity may have been collected, or finished or
                // destroyed, while the request was in flight. A null entry shows nothing.
                Activity activity = activityRef == null ? null : activityRef.get();
                if (activity == null || activity.isFinishing() || activity.isDestroyed() || entry == null) {
                    return;
                }

                showPlayScreen(activity, entry);
            }

            // Failures and errors are ignored: no dialog is shown and there is no retry.
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }
}
