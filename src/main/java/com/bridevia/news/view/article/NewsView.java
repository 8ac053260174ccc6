/*
 * Adds three things to the channel callbacks: a floating-layer entry, the hot-search list and one
 * task entry. The two failures carry no message, and the task has no failure callback at all.
 */
package com.bridevia.news.view.article;

import com.bridevia.news.model.FloatLayerEntry;
import com.bridevia.news.model.SearchListEntry;
import com.bridevia.news.model.TaskEntry;
import com.bridevia.news.view.CategoryView;

import java.util.List;

/**
 * The news tab: its channels, the floating layer, the hot searches for the search box and the
 * search red-packet task.
 */
public interface NewsView extends CategoryView {

    void showFloatLayer(FloatLayerEntry entry);

    void onFloatLayerFailed();

    void showSearchList(List<SearchListEntry> list);

    void onSearchListFailed();

    void showTask(TaskEntry entry);
}
