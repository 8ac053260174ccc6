/*
 * Receives a request's outcome: the data, a failure code and message, or a throwable.
 */
package com.bridevia.news.api.req;

public interface OnNetCallBack<T> {

    public void onSuccess(T data);

    public void onFail(int errorCode, String errorMsg);

    public void onError(Throwable throwable);

}
