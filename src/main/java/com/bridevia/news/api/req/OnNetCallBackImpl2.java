/*
 * Uses the same throwable-to-message mapping as OnNetCallBackImpl, delivered to onError(String),
 * and adds handling of failure codes. On ErrorCode.TOKEN_INVALID, onFail clears the stored access
 * token and preferences through AppPrefs and empties the ChannelInfo channel. It then opens
 * LoginActivity and finishes the current activity. Every other code goes to the subclass's
 * onFail2. Subclasses therefore implement onSuccess, onError(String) and onFail2 rather than
 * onFail.
 */
package com.bridevia.news.api.req;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonParseException;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.ui.activity.LoginActivity;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class OnNetCallBackImpl2<T> implements OnNetCallBack<T> {

    public static final int PARSE_ERROR = 1001;
    public static final int BAD_NETWORK = 1002;
    public static final int CONNECT_ERROR = 1003;
    public static final int CONNECT_TIMEOUT = 1004;

    private Context mContext;

    /**
     * Only onFail's token branch uses the context: it starts an activity with it and casts it to
     * Activity. So it must be an Activity whenever that code can arrive.
     */
    public OnNetCallBackImpl2(Context context) {
        this.mContext = context;
    }

    @Override
    public void onError(Throwable throwable) {
        int code = PARSE_ERROR;
        if (throwable instanceof HttpException) {//网络错误
            code = BAD_NETWORK;
        } else if (throwable instanceof ConnectException//均视为网络错误
                || throwable instanceof UnknownHostException) {
            code = CONNECT_ERROR;
        } else if (throwable instanceof InterruptedIOException) {  //连接超时
            code = CONNECT_TIMEOUT;
        } else if (throwable instanceof JsonParseException//解析错误
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            code = PARSE_ERROR;
        } else {
            // Unmatched or null throwables pass their toString text, or a fixed fallback, straight
            // through.
            this.onError(throwable != null ? throwable.toString() : "未知错误");
            return;
        }
        this.onException(code);
    }

    private void onException(int errorCode) {
        String errorMsg;
        switch (errorCode) {
            case PARSE_ERROR:
                errorMsg = "解析数据失败,请稍后重试";
                break;
            case BAD_NETWORK:
                errorMsg = "网络错误,请检查网络";
                break;
            case CONNECT_ERROR:
                errorMsg = "网络连接错误,请检查网络";
                break;
            case CONNECT_TIMEOUT:
                errorMsg = "连接超时,请稍后重试";
                break;
            default:
                return;
        }
        this.onError(errorMsg);
    }

    public abstract void onError(String error);

    @Override
    public void onFail(int errorCode, String errorMsg) {
        // Only the token-invalid code takes this branch, and onFail2 is not called for it, so
        // subclasses never see that failure.
        if (errorCode == ErrorCode.TOKEN_INVALID.code()) {
            // 清除本地token
            AppPrefs.setAccessToken(mContext, "");
            AppPrefs.clearAll(mContext);
            ChannelInfo.getInstance().setChannel("");
            // 跳转到登录页
            Intent intent = new Intent(mContext, LoginActivity.class);
            // The login screen is started from the current activity, which is then finished, so
            // back navigation does not return to it.
            mContext.startActivity(intent);
            ((Activity) mContext).finish();
        } else {
            onFail2(errorCode, errorMsg);
        }
    }

    public abstract void onFail2(int errorCode, String errorMsg);
}
