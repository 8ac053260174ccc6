/*
 * Turns a server error code into a short toast. Unknown codes and FAIL show nothing, TOKEN_INVALID
 * and EXCEPTION get fixed texts, and every other code shows its enum's own message.
 */
package com.bridevia.news.util;

import android.widget.Toast;

import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.app.App;

public class ToastUtils {

    public static void showErrorCode(int code) {
        ErrorCode errorCode = ErrorCode.findErrorCode(code);
        if (errorCode == null) {
            return;
        }

        String errorStr;
        switch (errorCode) {
            case TOKEN_INVALID:
                errorStr = "未登陆";
                break;
            case EXCEPTION:
                errorStr = "网络异常，请检查网络连接";
                break;
            case FAIL:
                return;
            default:
                errorStr = errorCode.msg();
                break;
        }
        showToast(errorStr);
    }

    public static void showToast(String msg) {
        // Uses the application context so no Activity is needed. The caller must be on a thread
        // with a Looper.
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

}
