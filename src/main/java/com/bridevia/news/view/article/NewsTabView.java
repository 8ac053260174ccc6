package com.bridevia.news.view.article;

import com.bridevia.news.view.NewsListView;

/**
 * A news channel's list.
 */
public interface NewsTabView extends NewsListView {
}
