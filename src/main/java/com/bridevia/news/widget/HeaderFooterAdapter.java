/*
 * Wraps another RecyclerView adapter and places header views before its items and footer views
 * after them in one list. Positions run headers, then wrapped items, then footers. Each header or
 * footer gets its own view type as an offset from a base, so onCreateViewHolder can find its view
 * again. The wrapped adapter's change and insert notifications are shifted by the header count and
 * passed on.
 */
package com.bridevia.news.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        public HeaderFooterViewHolder(View view) {
            super(view);
        }
    }

    private RecyclerView.Adapter wrappedAdapter;
    private List<View> headers = new ArrayList<>();
    private List<View> footers = new ArrayList<>();
    /**
     * Header types occupy 256 to 511 and footer types start at 512. The wrapped adapter's own view
     * types must therefore stay below 256 to be routed to it, and at most 256 headers fit.
     */
    private int headerBaseType = 256;
    private int footerBaseType = 512;

    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            HeaderFooterAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Wrapped positions become outer positions by adding the header count; with 2 headers,
            // a change at wrapped item 3 is reported at position 5.
            HeaderFooterAdapter.this.notifyItemRangeChanged(headers.size() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            HeaderFooterAdapter.this.notifyItemRangeInserted(headers.size() + positionStart, itemCount);
        }
    };

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        if (wrappedAdapter != null) {
            wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrappedAdapter = adapter;
        adapter.registerAdapterDataObserver(dataObserver);
    }

    public void clearFooters() {
        footers.clear();
    }

    public void addHeader(View header) {
        headers.add(header);
    }

    public int getFooterCount() {
        return footers.size();
    }

    public void addFooter(View footer) {
        footers.add(footer);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount() + headers.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return headerBaseType + position;
        }
        if (headers.size() <= position && position < getItemCount() - footers.size()) {
            return wrappedAdapter.getItemViewType(position - headers.size());
        }

        // The footer index is the position minus the wrapped items and headers; with 2 headers and
        // 5 items, position 7 is footer 0, type 512.
        return footerBaseType + position - wrappedAdapter.getItemCount() - headers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= headers.size() && position < getItemCount() - footers.size()) {
            // Only wrapped items are bound; shift past the headers
            wrappedAdapter.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored View objects directly and receive no binding
        // afterwards.
        if (viewType >= headerBaseType && viewType < footerBaseType) {
            return new HeaderFooterViewHolder(headers.get(viewType - headerBaseType));
        }
        if (viewType >= footerBaseType) {
            return new HeaderFooterViewHolder(footers.get(viewType - footerBaseType));
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }
}
