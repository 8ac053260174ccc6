/*
 * Lists the user's collected articles page by page and cancels single collections, reporting each
 * result to a CollectionView. Both requests use an OnNetCallBackImpl2 built with the stored
 * Context. Server failures arrive in onFail2 and errors arrive in onError as text, and each path
 * checks the view for null before using it. A cancel answer goes back to the view together with
 * the article that was cancelled, so the view can tell which item it concerns.
 */
package com.bridevia.news.presenter;

import android.content.Context;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.CollectionView;
import com.bridevia.news.model.ArticleBean;

import java.util.List;

public class CollectionPresenter extends BasePresenter<CollectionView> {
    /**
     * The Context is only handed to each OnNetCallBackImpl2 the presenter creates.
     */
    private Context context;

    public CollectionPresenter(CollectionView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * page and collectionType are sent unchanged. Both failure paths end in showError.
     */
    public void loadCollections(int page, int collectionType) {
        NetRequest.getMyCollectionList(page, collectionType, new OnNetCallBackImpl2(context) {
            @Override
            public void onFail2(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The object is cast unchecked to a list of ArticleBean. A null payload reaches
                // showCollections as null.
                handleCollections((List<ArticleBean>) object);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showError(errorMsg);
                }
            }
        });
    }

    private void handleCollections(List<ArticleBean> data) {
        if (getView() != null) {
            getView().showCollections(data);
        }
    }

    /**
     * The article is final so the callback can capture it. Only its code is sent to the server.
     */
    public void cancelCollection(final ArticleBean article) {
        NetRequest.cancelCollectionList(article.getCode(), new OnNetCallBackImpl2(context) {
            @Override
            public void onFail2(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showCancelError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The success payload is cast to String and passed as the message, along with the
                // same article object the caller gave.
                handleCancel((String) object, article);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showCancelError(errorMsg);
                }
            }
        });
    }

    private void handleCancel(String msg, ArticleBean article) {
        if (getView() != null) {
            getView().onCollectionCancelled(msg, article);
        }
    }
}
