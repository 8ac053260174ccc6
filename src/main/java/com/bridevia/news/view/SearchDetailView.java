/*
 * Results and errors both carry the page index, so each answer can be matched to its own request.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.TabNewsEntry;

import java.util.List;

/**
 * A page of search results, or the error of loading it.
 */
public interface SearchDetailView {

    void showResults(List<TabNewsEntry> news, int pageIndex);

    void onLoadError(int pageIndex, int code);
}
