/*
 * Posts a comment on one article and reports the outcome to an ArticleCommentView. bindArticle
 * must run before submitComment, because submitComment sends the code, first image, title and
 * content type that bindArticle copied. Without it they go out as null, null, null and 0. Each
 * callback checks getView() for null first, so an answer that arrives after the view is gone is
 * dropped.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.ArticleCommentView;
import com.bridevia.news.model.ArticleBean;

public class ArticleCommentPresenter extends BasePresenter<ArticleCommentView> {
    private String articleCode;
    private String articleImage;
    private String articleTitle;
    private int contentType;

    public ArticleCommentPresenter(ArticleCommentView view) {
        super(view);
    }

    public void bindArticle(ArticleBean article) {
        articleCode = article.getCode();
        // A null or empty image list gives an empty string instead of null, so the request always
        // carries a string for the image. Otherwise the first image in the list is used.
        articleImage = (article.getImage_list() == null || article.getImage_list().size() == 0) ? "" : article.getImage_list().get(0);
        articleTitle = article.getTitle();
        contentType = article.getContent_type();
    }

    public void submitComment(String content) {
        NetRequest.addComment(articleCode, content, articleImage, articleTitle, contentType, new OnNetCallBack() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showError(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(Object object) {
                if (getView() != null) {
                    getView().onCommentSubmitted();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    // A thrown error reuses showError with the code of ErrorCode.EXCEPTION and the
                    // throwable's toString text, so the view can handle it like a server failure.
                    getView().showError(throwable.toString(), ErrorCode.EXCEPTION.code());
                }
            }
        });
    }
}
