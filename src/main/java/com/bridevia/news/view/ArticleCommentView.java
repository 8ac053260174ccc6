/*
 * There are two outcomes for posting a comment: success, or a failure with a message and a code.
 */
package com.bridevia.news.view;

/**
 * What ArticleCommentPresenter tells the comment-writing screen.
 */
public interface ArticleCommentView {

    void showError(String msg, int code);

    void onCommentSubmitted();
}
