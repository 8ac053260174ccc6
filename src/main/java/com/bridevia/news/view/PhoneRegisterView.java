/*
 * Two success-and-failure pairs, one for sending the SMS code and one for creating the account.
 */
package com.bridevia.news.view;

/**
 * Registering with phone, password and SMS code.
 */
public interface PhoneRegisterView {

    void onSmsSent();

    void showSmsCodeError(String msg);

    void onRegisterSuccess();

    void showError(String msg);
}
