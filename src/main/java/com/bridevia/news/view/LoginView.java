/*
 * Four success-and-failure pairs: the SMS code, phone login, the Alipay auth info string, and the
 * Zhifubao login's token.
 */
package com.bridevia.news.view;

/**
 * The login screen: SMS code, phone login, and the Alipay sign-in.
 */
public interface LoginView {

    void onSmsSent();

    void showSmsError(String msg);

    void onLoginSuccess();

    void showLoginError(String msg);

    void onAlipayAuth(String authInfo);

    void showAuthError(String msg);

    void onZhifubaoLogin(String token);

    void showZhifubaoError(String msg);
}
