/*
 * Two callbacks for the friends screen, giving either the loaded entries or a failure message to
 * show.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.FriendsEntry;

import java.util.List;

/**
 * My friends list, or the error that it could not be loaded.
 */
public interface FriendsView {

    void showFriends(List<FriendsEntry> friends);

    void showError(String msg);
}
