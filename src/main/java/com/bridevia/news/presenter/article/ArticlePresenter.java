/*
 * Specializes NewsListPresenter for a NewsTabView, setting the inherited channelId to 1 right
 * after the superclass constructor.
 */
package com.bridevia.news.presenter.article;

import com.bridevia.news.view.article.NewsTabView;
import com.bridevia.news.presenter.NewsListPresenter;

public class ArticlePresenter extends NewsListPresenter<NewsTabView> {

    public ArticlePresenter(NewsTabView delegate) {
        super(delegate);
        channelId = 1;
    }

}
