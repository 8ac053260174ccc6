// Stand-in for the QQ connect SDK's Tencent (com.tencent.tauth), which no registry here serves.
// It behaves as on a phone without QQ: QQ is not installed and every share fails with that error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    static final int ERROR_NOT_INSTALLED = -1;

    private Tencent() {
    }

    /**
     * Here appId and context are ignored, and a new object is returned on every call. The library
     * uses them to set up the QQ connection.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNotInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportNotInstalled(listener);
    }

    private void reportNotInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
        }
    }
}
