package com.bridevia.news.widget.channel;

import android.support.v7.widget.RecyclerView;

/**
 * Adds selection, drag start and animator cancel to move callbacks.
 */
public interface ChannelEventListener extends ItemMoveListener{
    void onPositionSelected(int position);

    void onDragStarted(RecyclerView.ViewHolder viewHolder);

    void cancelAnimators();
}
