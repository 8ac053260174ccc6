package com.bridevia.news.widget.channel;

import android.support.v7.widget.RecyclerView;

/**
 * Adds selection, drag start and close to move callbacks.
 */
public interface ChannelEventListener extends ItemMoveListener{
    void onCategorySelected(int tabId);

    void onDragStarted(RecyclerView.ViewHolder viewHolder);

    void onCloseClicked();
}
