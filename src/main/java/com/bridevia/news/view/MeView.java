/*
 * Two success-and-failure pairs, one for loading the profile and one for binding an inviter, and
 * both failures carry a message.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.MeEntry;

/**
 * The me tab: my profile and coins, and binding an inviter by code.
 */
public interface MeView {

    void showMe(MeEntry me);

    void showLoadError(String msg);

    void onFriendBound(String msg);

    void showBindError(String msg);
}
