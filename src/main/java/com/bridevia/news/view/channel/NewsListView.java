package com.bridevia.news.view.channel;

/**
 * A video channel's list.
 */
public interface NewsListView extends com.bridevia.news.view.NewsListView {
}
