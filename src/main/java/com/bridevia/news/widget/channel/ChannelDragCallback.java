/*
 * Drives drag reordering of channel items through ItemTouchHelper: in grid layouts an item can be
 * dragged in all four directions, in other layouts only up and down, and swiping is off. A move is
 * accepted only between items of the same view type whose target lies after minPosition, and each
 * accepted move goes to the listener as from/to adapter positions. Long-press drag is disabled, so
 * a drag begins only when code calls the helper's startDrag.
 */
package com.bridevia.news.widget.channel;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ChannelDragCallback extends ItemTouchHelper.Callback {
    /**
     * Target positions at or below this are refused; the default -1 lets every position from 0
     * through. Example: 1 keeps positions 0 and 1 fixed.
     */
    private int minPosition = -1;
    private ChannelEventListener listener;

    public ChannelDragCallback(int minPosition, ChannelEventListener listener) {
        this.minPosition = minPosition;
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        //不同Type之间不可移动
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        //目标位置在最小置顶数之前，不可移动
        if (target.getAdapterPosition() <= minPosition) {
            return false;
        }
        //回调监听
        if (listener != null) {
            listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    public void setMinPosition(int minPosition) {
        this.minPosition = minPosition;
    }
}
