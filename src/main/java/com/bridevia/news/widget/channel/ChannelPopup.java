/*
 * Shows the channel grid in a bottom popup and serves as ChannelAdapter's event listener. The
 * items list is one instance shared with the adapter, refilled by setItems and reordered in place
 * by moveItem for onItemMove, onItemPinned and onItemUnpinned, with changed and reordered
 * recording that a move happened. On dismiss the ChannelView listener receives the new order if
 * anything changed, then either the chosen category or enterEditMode, and last exitEditMode.
 */
package com.bridevia.news.widget.channel;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.FrameLayout;

import com.bridevia.news.R;
import com.bridevia.news.base.widget.BottomPopup;
import com.bridevia.news.model.CategoryEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道样式
 */
public class ChannelPopup extends BottomPopup implements View.OnClickListener,
        ChannelEventListener {
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private FrameLayout container;

    private ChannelAdapter adapter;
    ChannelDragCallback dragCallback;

    private ChannelView listener;
    private ItemTouchHelper itemTouchHelper;
    private List<CategoryEntry> items = new ArrayList<>();
    private boolean changed = false;
    private boolean reordered = false;
    private final int noSelection = -1;
    /**
     * A unique code of -1 would be read as no selection in onDismiss.
     */
    private int selectedTabId = noSelection;

    public ChannelPopup() {
    }

    private void moveItem(int from, int to) {
        // Example: items A,B,C,D with from 1 and to 3 remove B, leaving A,C,D, then insert it at
        // index 3, giving A,C,D,B.
        changed = true;
        reordered = true;

        CategoryEntry tmp = items.get(from);
        items.remove(from);
        items.add(to, tmp);
        adapter.notifyItemMoved(from, to);
    }

    /**
     * Counts pinned entries anywhere in the list, not only a leading run.
     */
    private int countPinned() {
        int result = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isPinned()) {
                result++;
            }
        }
        return result;
    }

    @Override
    public void onCategorySelected(int tabId) {
        // Kept for onDismiss, which reports it to the listener and then clears it.
        selectedTabId = tabId;
        toggle();
    }

    @Override
    public void onDragStarted(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    @Override
    protected void initView(View contentView) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        container = (FrameLayout) contentView.findViewById(R.id.rl);

        container.setOnClickListener(this);

        layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChannelAdapter(items);
        recyclerView.setAdapter(adapter);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // Header rows span all 4 columns; channel rows and the trailing empty row take one
                // each.
                return (type == CategoryEntry.TYPE_TITLE_MY || type == CategoryEntry.TYPE_TITLE_OTHER) ? 4 : 1;
            }
        });

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        dragCallback = new ChannelDragCallback(ItemTouchHelper.ACTION_STATE_DRAG, this);
        itemTouchHelper = new ItemTouchHelper(dragCallback);

        // The adapter reports taps, drags and close to this popup, which hands drags on to
        // itemTouchHelper.
        adapter.setListener(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void setListener(ChannelView listener) {
        this.listener = listener;
    }

    /**
     * Refills the same list instance the adapter holds, so the adapter sees the new items. The
     * pinned count becomes the lowest drag position. dragCallback must already exist, so initView
     * has to run first.
     */
    public void setItems(List<CategoryEntry> items) {
        this.items.clear();
        this.items.addAll(items);
        dragCallback.setMinPosition(countPinned());
        adapter.notifyDataSetChanged();
    }

    public void setReordered(boolean reordered) {
        this.reordered = reordered;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_channel_pop;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        moveItem(fromPosition, toPosition);
    }

    @Override
    public void onItemPinned(int fromPosition, int toPosition) {
        moveItem(fromPosition, toPosition);
    }

    @Override
    public void onItemUnpinned(int fromPosition, int toPosition) {
        moveItem(fromPosition, toPosition);
    }

    @Override
    protected boolean isMatchHeight() {
        return true;
    }

    @Override
    public void onCloseClicked() {
        toggle();
    }

    public boolean isReordered() {
        return reordered;
    }

    public List<CategoryEntry> getItems() {
        return items;
    }


    @Override
    protected void showPopup() {
        super.showPopup();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl:
                toggle();
                break;
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The new order goes out only if a move happened since the last dismiss.
        if (changed && listener != null) {
            listener.showChannels(items);
        }
        // Without a selection the listener gets enterEditMode; either way exitEditMode is called
        // last.
        if (selectedTabId != noSelection) {
            if (listener != null)
                listener.showCategoryAt(selectedTabId);
        } else {
            changed = true;
            if (listener != null)
                listener.enterEditMode();
        }
        // Reset so the next showing starts with no selection and no pending change; reordered
        // stays until setReordered clears it.
        selectedTabId = noSelection;
        changed = false;
        if (listener != null) {
            listener.exitEditMode();
        }
    }
}
