/*
 * Scroll listener that first hands each scroll to the optional onScrollUpdate hook, then calls
 * onLoadMore on every scroll event while the last item is visible. onLoadMore must therefore
 * tolerate repeated calls.
 */
package com.bridevia.news.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        onScrollUpdate(recyclerView, dx, dy);
        // The cast requires a LinearLayoutManager or a subclass of it on the RecyclerView.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Turns the count into the last index: with 20 items, index 19 being visible triggers
        // loading. An empty list gives -1 here and a first position of -1, which the check below
        // excludes.
        totalItemCount = totalItemCount - 1;
        // Load more once the last item has come into view
        if (firstVisibleItem >= 0 && lastVisibleItem >= totalItemCount) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();

    public void onScrollUpdate(RecyclerView recyclerView, int dx, int dy) {

    }
}
