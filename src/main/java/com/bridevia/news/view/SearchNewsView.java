/*
 * Two callbacks, giving either the loaded hot-search entries or a failure that carries no message.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.SearchListEntry;

import java.util.List;

/**
 * The hot searches, or the error that they could not be loaded.
 */
public interface SearchNewsView {

    void showSearchList(List<SearchListEntry> list);

    void onSearchListError();
}
