/*
 * Specializes NewsListPresenter for a NewsListView, setting the inherited channelId to 2 right
 * after the superclass constructor.
 */
package com.bridevia.news.presenter.channel;

import com.bridevia.news.view.channel.NewsListView;
import com.bridevia.news.presenter.NewsListPresenter;

public class ChannelPresenter extends NewsListPresenter<NewsListView> {

    public ChannelPresenter(NewsListView delegate) {
        super(delegate);
        channelId = 2;
    }

}
