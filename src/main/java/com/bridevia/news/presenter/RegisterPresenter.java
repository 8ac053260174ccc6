/*
 * Drives phone registration in two requests: sendSmsCode asks for a verification code for a
 * number, then register submits the phone, password and that code. Each reports to its own pair of
 * PhoneRegisterView methods, and no state is kept between them.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.PhoneRegisterView;

public class RegisterPresenter extends BasePresenter<PhoneRegisterView> {
    public RegisterPresenter(PhoneRegisterView phoneRegisterView) {
        super(phoneRegisterView);
    }

    public void sendSmsCode(String mobile) {
        // The callback is typed OnNetCallBack<Object>, and onSuccess ignores the payload, so the
        // view is only told that the code was sent.
        NetRequest.getSmsCode(mobile, new OnNetCallBack<Object>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (RegisterPresenter.this.getView() != null) {
                    RegisterPresenter.this.getView().showSmsCodeError(errorMsg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (RegisterPresenter.this.getView() != null) {
                    // getMessage() can be null, so showSmsCodeError may receive null for an
                    // exception.
                    RegisterPresenter.this.getView().showSmsCodeError(throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (RegisterPresenter.this.getView() != null) {
                    RegisterPresenter.this.getView().onSmsSent();
                }
            }
        });
    }

    public void register(String phone, String password, String smsCode) {
        NetRequest.userPhoneRegister(phone, password, smsCode, new OnNetCallBack() {
            // The String payload is not forwarded, so onRegisterSuccess gets no data from the
            // response.
            public void onRegistered(String msg) {
                if (RegisterPresenter.this.getView() != null) {
                    RegisterPresenter.this.getView().onRegisterSuccess();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (RegisterPresenter.this.getView() != null) {
                    // As with the SMS request, an exception's message may reach showError as null.
                    RegisterPresenter.this.getView().showError(throwable.getMessage());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (RegisterPresenter.this.getView() != null) {
                    RegisterPresenter.this.getView().showError(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                onRegistered((String) data);
            }
        });
    }
}
