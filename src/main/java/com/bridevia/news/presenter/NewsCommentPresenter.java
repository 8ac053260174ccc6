/*
 * Lists and posts comments for one article, with page tracking inherited from PagingPresenter.
 * bindArticle copies the article's code, title, type and first image, and then calls setPaging
 * with the inherited currentPage and pageSize. Overriding markLoading makes every entry into the
 * loading state start loadComments, which asks for currentPage of that article's comments. A
 * success goes to the view and then to onDataLoaded. A failure clears loading and steps
 * currentPage back. submitComment posts outside of paging and gives the posted text back to the
 * view on success.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.paging.PagingListener;
import com.bridevia.news.base.paging.PagingPresenter;
import com.bridevia.news.view.CommentLoadCallback;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.model.CommentBean;

import java.util.List;

public class NewsCommentPresenter extends PagingPresenter<CommentLoadCallback, CommentBean> {

    private String articleCode;
    private String articleImage;
    private String articleTitle;
    /**
     * The starting value 1 is what submitComment sends until bindArticle overwrites it with the
     * article's type.
     */
    private int contentType = 1;


    public NewsCommentPresenter(CommentLoadCallback view, PagingListener pagingListener) {
        super(view, pagingListener);
    }

    public void bindArticle(ArticleBean article) {
        articleCode = article.getCode();
        articleTitle = article.getTitle();
        contentType = article.getContent_type();
        // A null or empty image list gives an empty string, so the request never sends a null
        // image.
        articleImage = (article.getImage_list() == null || article.getImage_list().size() <= 0) ? "" : article.getImage_list().get(0);
        // setPaging runs after the article fields are filled in, so any load it leads to already
        // has articleCode.
        setPaging(currentPage, pageSize);
    }

    /**
     * content is final so onSuccess can hand the same text to onCommentSubmitted.
     */
    public void submitComment(final String content) {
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
                    getView().onCommentSubmitted(content);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    // Thrown errors use the code of ErrorCode.EXCEPTION and the throwable's text,
                    // the same as ArticleCommentPresenter.
                    getView().showError(throwable.toString(), ErrorCode.EXCEPTION.code());
                }
            }
        });
    }

    @Override
    protected synchronized void markLoading() {
        super.markLoading();
        loadComments();
    }


    /**
     * Calling this directly sends a request without marking loading. It reads currentPage and
     * articleCode but never changes currentPage itself.
     */
    public void loadComments() {
        NetRequest.getNewsCommentList(articleCode, currentPage, new OnNetCallBack() {
            @Override
            public void onFail(int errorCode, String msg) {
                // Loading is cleared on both failure paths, and a failed next page is stepped back,
                // so paging later asks for the same page again.
                clearLoading();
                // Example: with initialPage 1 and currentPage 3, a failure leaves currentPage at
                // 2. On page 1 it stays at 1, so it never drops below initialPage.
                if (currentPage > initialPage) currentPage--;
                if (getView() != null) {
                    getView().onLoadFailed();
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The payload is cast unchecked to a list of CommentBean. A null payload goes on
                // to handleComments.
                handleComments((List<CommentBean>) object);
            }

            @Override
            public void onError(Throwable throwable) {
                clearLoading();
                if (currentPage > initialPage) currentPage--;
                if (getView() != null) {
                    getView().onLoadFailed();
                }
            }
        });
    }


    private void handleComments(List<CommentBean> comments) {
        // A null page is not shown but still goes to onDataLoaded, which clears loading. The view
        // gets the comments before onDataLoaded runs.
        if (comments != null) {
            if (getView() != null) {
                getView().showComments(comments);
            }
        }
        onDataLoaded(comments);
    }
}
