/*
 * Lists SearchEntry items in a RecyclerView, each drawn by SearchOrHostroyHolder, and reports a
 * tapped entry to a SearchEntryListener. Each bind fills the row and sets a fresh click listener.
 * That listener looks up the entry by the holder's current adapter position rather than the
 * bind-time position, so it follows list changes the adapter has been notified of.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bridevia.news.listener.SearchEntryListener;
import com.bridevia.news.model.SearchEntry;
import com.bridevia.news.ui.holder.SearchOrHostroyHolder;

import java.util.List;

/**
 * 搜索结果 Adapter
 */
public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SearchEntry> searchEntries;
    /**
     * May be null, in which case clicks do nothing.
     */
    private SearchEntryListener itemClickListener;

    public SearchListAdapter(Context context, List<SearchEntry> searchEntries, SearchEntryListener itemClickListener) {
        this.context = context;
        this.searchEntries = searchEntries;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return searchEntries == null ? 0 : searchEntries.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        SearchOrHostroyHolder holder = (SearchOrHostroyHolder) viewHolder;
        holder.bindData(context, position, searchEntries.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so inserts or removals made after the bind still map to the
                // right entry once the adapter has been notified.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (null != itemClickListener) {
                    itemClickListener.onSearchEntry(searchEntries.get(adapterPosition));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same holder built with false as its second argument, since
        // getItemViewType is not overridden.
        return new SearchOrHostroyHolder(viewGroup, false);
    }
}
