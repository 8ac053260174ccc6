/*
 * Two callbacks, giving either the user's loaded comment entries or a failure message.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.MyCommentEntry;

import java.util.List;

/**
 * My comments, or the error that they could not be loaded.
 */
public interface MyCommentView {

    void showMyComments(List<MyCommentEntry> comments);

    void showError(String msg);
}
