/*
 * Lists saved search entries in a RecyclerView, each row showing its title with a visible delete
 * icon. Tapping the icon deletes the entry from RecordStore by title and from the in-memory list,
 * then refreshes the whole list; tapping the row hands the entry to the SearchEntryListener. Both
 * handlers resolve the row from the holder at click time and ignore taps on rows that have no
 * adapter position.
 */
package com.bridevia.news.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bridevia.news.ads.db.RecordStore;
import com.bridevia.news.listener.SearchEntryListener;
import com.bridevia.news.model.SearchEntry;
import com.bridevia.news.ui.holder.SearchOrHostroyHolder;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private SearchEntryListener listener;
    private List<SearchEntry> entries;

    public SearchHistoryAdapter(List<SearchEntry> entries, SearchEntryListener listener) {
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        SearchOrHostroyHolder holder = (SearchOrHostroyHolder) viewHolder;
        holder.title.setText(entries.get(position).getTitle());
        // Set on every bind because holders are reused across rows.
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than at bind, because earlier deletions shift the rows
                // that follow.
                int position = viewHolder.getAdapterPosition();
                // NO_POSITION means the row is no longer in the adapter data, for example while it
                // is being removed, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) return;
                // The store is updated first, while the entry is still at this index, so the right
                // title is read before the list shifts.
                RecordStore.deleteSearch(entries.get(position).getTitle());
                entries.remove(position);
                // A full refresh rebinds every row, which also re-attaches both listeners.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                entries.get(position).getTitle();
                // With a null listener a row tap has no effect.
                if (listener != null)
                    listener.onSearchEntry(entries.get(position));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SearchOrHostroyHolder(viewGroup);
    }
}
