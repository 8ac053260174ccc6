/*
 * Receives the non-empty code confirmed in InviteCodeDialogFragment.
 */
package com.bridevia.news.widget.userinfo;

public interface InviteCodeListener {
    void onInviteCodeEntered(String code);
}
