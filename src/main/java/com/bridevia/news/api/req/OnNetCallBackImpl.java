/*
 * Base callback that turns a throwable into one message string and passes it to the subclass's
 * onError(String). The exception type picks a code: HttpException is a bad network,
 * ConnectException or UnknownHostException is a connect error, InterruptedIOException is a
 * timeout, and Gson, org.json or text parse exceptions are a parse error. onException then maps
 * that code to its fixed message.
 */
package com.bridevia.news.api.req;

import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class OnNetCallBackImpl<T> implements OnNetCallBack<T> {

    public static final int PARSE_ERROR = 1001;
    public static final int BAD_NETWORK = 1002;
    public static final int CONNECT_ERROR = 1003;
    public static final int CONNECT_TIMEOUT = 1004;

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
            // Any other throwable, and null, skips the code table: its toString text, or a fixed
            // fallback for null, is passed on as it is.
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
            // Never reached from onError, which always sets one of the four codes before calling
            // here; an unknown code would produce no callback.
            default:
                return;
        }
        this.onError(errorMsg);
    }

    public abstract void onError(String error);
}
