/*
 * Logs the user out and reports to a ResultListener: a successful logout calls onCancel, while an
 * error or failure passes its message to onResult.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.widget.ResultListener;

public class LogoutPresenter extends BasePresenter<ResultListener> {
    public LogoutPresenter(ResultListener resultListener) {
        super(resultListener);
    }

    public void logout() {
        // OnNetCallBackImpl takes no context, and its onError already receives a String rather
        // than a Throwable.
        NetRequest.logout(new OnNetCallBackImpl() {
            // The server's message is cast to String but not passed on, since onCancel takes no
            // arguments.
            public void onLogoutSuccess(String msg) {
                if (LogoutPresenter.this.getView() != null) {
                    LogoutPresenter.this.getView().onCancel();
                }
            }

            @Override
            public void onError(String error) {
                if (LogoutPresenter.this.getView() != null) {
                    LogoutPresenter.this.getView().onResult(error);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (LogoutPresenter.this.getView() != null) {
                    LogoutPresenter.this.getView().onResult(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                onLogoutSuccess((String) data);
            }
        });
    }
}
