// Stand-in for the OpenInstall SDK (com.fm.openinstall), which no registry here serves. It answers
// as on a plain install that came with no parameters: empty channel and data, no error.
package com.fm.openinstall;

import android.content.Context;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {

    private OpenInstall() {
    }

    public static void init(Context context) {
    }

    public static void getInstall(AppInstallListener listener) {
        listener.onInstallFinish(new AppData(), null);
    }
}
