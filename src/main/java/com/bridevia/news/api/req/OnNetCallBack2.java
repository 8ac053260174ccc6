/*
 * Base callback for chained requests. Its three OnNetCallBack methods default to doing nothing, so
 * subclasses must supply only onSolveFirst and onSolveLast.
 */
package com.bridevia.news.api.req;

public abstract class OnNetCallBack2<T> implements OnNetCallBack<T> {

    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onFail(int errorCode, String errorMsg) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    public abstract void onSolveFirst(T data);

    public abstract void onSolveLast(T data);

}
