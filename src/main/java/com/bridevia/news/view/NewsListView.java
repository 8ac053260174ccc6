/*
 * The same type value comes back on success and on error, so the view can end the matching refresh
 * or load-more.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.TabNewsEntry;

import java.util.List;

/**
 * A channel's news list: a loaded page (type: the refresh or load-more that asked for it) or an error.
 */
public interface NewsListView {

    void showNews(List<TabNewsEntry> news, int type);

    void showError(int type, int code);
}
