package com.bridevia.news.presenter;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.PhoneRegisterView;

/**
 * Presenter for phone registration. Every callback checks getView() for null first, so a result
 * that arrives after the view is detached is dropped.
 */
public class RegisterPresenter extends BasePresenter<PhoneRegisterView> {
    public RegisterPresenter(PhoneRegisterView phoneRegisterView) {
        super(phoneRegisterView);
    }

    /**
     * Requests an SMS code for the given number. The view hears back through exactly one of
     * onSmsSent or showSmsCodeError.
     */
    public void sendSmsCode(String str) {
        NetRequest.getSmsCode(str, new OnNetCallBack<Object>() {
            @Override
            public void onFail(int i, String str) {
                if (RegisterPresenter.this.getView() != null) {
                    RegisterPresenter.this.getView().showSmsCodeError(str);
                }
            }

            @Override
            public void onError(Throwable th) {
                if (RegisterPresenter.this.getView() != null) {
                    // Exceptions reach the view only as their message text, which can be null.
                    RegisterPresenter.this.getView().showSmsCodeError(th.getMessage());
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

    public void register(String str, String str2, String str3) {
        NetRequest.userPhoneRegister(str, str2, str3, new OnNetCallBack() {
            public void onRegistered(String str) {
                if (RegisterPresenter.this.getView() != null) {
                    RegisterPresenter.this.getView().onRegisterSuccess();
                }
            }

            @Override
            public void onError(Throwable th) {
                if (RegisterPresenter.this.getView() != null) {
                    RegisterPresenter.this.getView().showError(th.getMessage());
                }
            }

            @Override
            public void onFail(int i, String str) {
                if (RegisterPresenter.this.getView() != null) {
                    RegisterPresenter.this.getView().showError(str);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                // The payload is cast to String, and anything else throws here. onRegistered does
                // not pass the string on, so the view only learns that registration succeeded.
                onRegistered((String) obj);
            }
        });
    }
}
