/*
 * Load and cancel each have their own error callback, and a cancel hands back the article itself
 * so that the view can remove that entry.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.ArticleBean;

import java.util.List;

/**
 * My collection list: a page of items, a removed item, and the errors of both.
 */
public interface CollectionView {

    void showCollections(List<ArticleBean> articles);

    void showError(String msg);

    void onCollectionCancelled(String msg, ArticleBean article);

    void showCancelError(String msg);
}
