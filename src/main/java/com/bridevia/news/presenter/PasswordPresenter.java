/*
 * Runs a password reset. sendSmsCode requests a code for a mobile number, and resetPassword sends
 * the mobile number, the code and the new password. Each reports to its own pair of PasswordView
 * methods after checking the view for null. The class does not enforce calling sendSmsCode before
 * resetPassword, and the arguments go straight to the request.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.PasswordView;

public class PasswordPresenter extends BasePresenter<PasswordView> {

    public PasswordPresenter(PasswordView view) {
        super(view);
    }

    public void sendSmsCode(String mobile) {
        NetRequest.getSmsCode(mobile, new OnNetCallBack<Object>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showSmsError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                if (getView() != null) {
                    getView().onSmsSent();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    // getMessage() can be null, so showSmsError may receive null.
                    getView().showSmsError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * The password is passed to NetRequest.resetPassword as given, with no checks in this class.
     */
    public void resetPassword(String mobile, String code, String password) {
        NetRequest.resetPassword(mobile, code, password, new OnNetCallBack() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showResetError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                handleReset((String) object);
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    // Thrown errors give the view the throwable's message, which can be null.
                    getView().showResetError(throwable.getMessage());
                }
            }
        });
    }

    private void handleReset(String data) {
        if (getView() != null) {
            getView().onPasswordReset();
        }
    }
}
