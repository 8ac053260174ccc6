/*
 * Fetches the latest version info and shows a CheckUpdateDialog for it, holding the Activity only
 * weakly so a pending request does not keep it alive. forceUpdate shows the same dialog only when
 * the entry marks the update as mandatory, and reports whether it did.
 */
package com.bridevia.news.util;

import android.app.Activity;

import com.bridevia.news.R;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.app.App;
import com.bridevia.news.listener.Refreshable;
import com.bridevia.news.model.UpdateEntry;
import com.bridevia.news.ui.view.CheckUpdateDialog;

import java.lang.ref.WeakReference;

public class UpdateChecker {

    public static void checkUpdate(Activity activity) {
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // Network exceptions are ignored, while a server failure shows the update_already_lastest
        // string resource as a toast.
        NetRequest.getUpdateVersion(new OnNetCallBack() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(Object data) {
                onUpdateLoaded((UpdateEntry) data);
            }
            public void onUpdateLoaded(UpdateEntry entry) {
                // The dialog is skipped when the entry is null or the Activity has been garbage
                // collected.
                if (entry != null && activityRef != null && activityRef.get() != null)
                    showUpdateDialog(activityRef.get(), entry);
            }
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(App.getInstance().getResources().getString(R.string.update_already_lastest));
            }
        });
    }

    public static boolean forceUpdate(Activity activity, UpdateEntry entry){
        return forceUpdate(activity, entry, null);
    }

    public static boolean forceUpdate(Activity activity, UpdateEntry entry, Refreshable refresher) {
        // entry must not be null, because isMustUpdate is called on it directly.
        if (entry.isMustUpdate()) {
            showUpdateDialog(activity, entry, refresher);
            return true;
        } else {
            return false;
        }
    }
    
    public static void showUpdateDialog(Activity activity, UpdateEntry entry) {
        showUpdateDialog(activity, entry, null);
    }

    public static void showUpdateDialog(Activity activity, UpdateEntry entry, Refreshable refresher) {
        CheckUpdateDialog dialog = new CheckUpdateDialog();
        dialog.setUpdateInfo(entry, refresher);
        // create must receive the Activity before show is called.
        dialog.create(activity);
        dialog.show();
    }
    
}
