/*
 * Two success-and-failure pairs, one for sending the SMS code and one for the reset itself.
 */
package com.bridevia.news.view;

/**
 * Resetting a forgotten password: the SMS code and the reset.
 */
public interface PasswordView {

    void onSmsSent();

    void showSmsError(String msg);

    void onPasswordReset();

    void showResetError(String msg);
}
