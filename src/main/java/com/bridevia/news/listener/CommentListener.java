package com.bridevia.news.listener;

import com.bridevia.news.ui.view.CommentView;

/**
 * 评论框回调接口
 * 提供文本提交，和点击评论监听
 */
public interface CommentListener {

    /**
     * 文本提交回调接口
     * @param content         文本内容
     */
    void onTextSubmit(String content);

    /**
     * 点击到评论
     * @param commentToReply  目标评论
     */
    void onCommentReply(CommentView.Comment commentToReply);
}
