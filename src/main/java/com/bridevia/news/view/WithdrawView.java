/*
 * Its failure takes the code before the message, which is the reverse of the other views here.
 */
package com.bridevia.news.view;

/**
 * A withdrawal: done (the server's message) or refused (its code and message).
 */
public interface WithdrawView {

    void showWithdrawn(String msg);

    void showWithdrawError(int code, String msg);
}
