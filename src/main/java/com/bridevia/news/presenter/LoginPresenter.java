/*
 * Drives login. It asks for an SMS code, logs in by mobile and code, fetches auth info for
 * onAlipayAuth, logs in with an auth code through zfbLogin, and binds an invite code. Each request
 * reports to its own LoginView methods after checking the view for null. Both login paths take the
 * server's string answer as the channel. They store it in ChannelInfo and save it as the access
 * token in AppPrefs before telling the view, so both are set when the view's success method runs.
 * bindFriendRelation sends its request, but no outcome reaches the view.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.api.req.OnNetCallBackImpl;
import com.bridevia.news.app.App;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void sendSmsCode(String mobile) {
        // The SMS callback's onError receives a Throwable, while the login callback below, an
        // OnNetCallBackImpl, receives its error as a String.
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
                    // getMessage() can be null for a Throwable, so showSmsError may receive null.
                    getView().showSmsError(throwable.getMessage());
                }
            }
        });
    }

    public void login(String mobile, String code) {
        NetRequest.userPhoneLogin(mobile, code, new OnNetCallBackImpl() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showLoginError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The answer is cast to String and used as the channel.
                handleLogin((String) object);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showLoginError(errorMsg);
                }
            }
        });
    }

    /**
     * The channel and token are stored even when the view is already gone, because only the view
     * call is guarded. The token is saved with the application Context from App, so it does not
     * depend on the screen.
     */
    private void handleLogin(String channel) {
        ChannelInfo.getInstance().setChannel(channel);
        AppPrefs.setAccessToken(App.getInstance().getApplicationContext(), channel);
        if (getView() != null) {
            getView().onLoginSuccess();
        }
    }

    public void bindFriendRelation(String inviteCode) {
        // Failures and errors are swallowed here and handleBind has an empty body, so a caller
        // gets no result from this call.
        NetRequest.bindFriendRelationShip(inviteCode, new OnNetCallBack() {
            @Override
            public void onFail(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(Object object) {
                handleBind((String) object);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void handleBind(String msg) {
    }

    public void loginWithAlipay() {
        NetRequest.alipayAuth(new OnNetCallBack() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showAuthError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The auth info string is passed to the view unchanged.
                handleAuth((String) object);
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    // As with the SMS path, the message given to the view can be null.
                    getView().showAuthError(throwable.getMessage());
                }
            }
        });
    }

    private void handleAuth(String authInfo) {
        if (getView() != null) {
            getView().onAlipayAuth(authInfo);
        }
    }

    public void loginWithZhifubao(String authCode) {
        // The auth code is sent unchanged to zfbLogin.
        NetRequest.zfbLogin(authCode, new OnNetCallBack() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showZhifubaoError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                handleZfbLogin((String) object);
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showZhifubaoError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Stores the channel the same way as handleLogin, and also hands the channel to the view
     * through onZhifubaoLogin.
     */
    private void handleZfbLogin(String channel) {
        ChannelInfo.getInstance().setChannel(channel);
        AppPrefs.setAccessToken(App.getInstance().getApplicationContext(), channel);
        if (getView() != null) {
            getView().onZhifubaoLogin(channel);
        }
    }
}
