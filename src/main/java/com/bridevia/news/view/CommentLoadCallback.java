/*
 * A successful post echoes the posted text back, and onLoadFailed, unlike showError, carries
 * neither a message nor a code.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.CommentBean;

import java.util.List;

/**
 * An article's comment list and posting a comment to it.
 */
public interface CommentLoadCallback {

    void showComments(List<CommentBean> comments);

    void showError(String msg, int code);

    void onCommentSubmitted(String content);

    void onLoadFailed();
}
