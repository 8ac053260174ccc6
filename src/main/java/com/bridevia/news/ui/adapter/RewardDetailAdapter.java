/*
 * Shows IncomeDetailEntry rows in a RecyclerView, all drawn by RewardDetailHolder, and passes the
 * reward type given at construction to every row's bind, so one adapter instance serves a single
 * reward type.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bridevia.news.model.IncomeDetailEntry;
import com.bridevia.news.ui.holder.RewardDetailHolder;

import java.util.List;

public class RewardDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The same value goes to every row; only the constructor sets it.
     */
    private int rewardType;
    private List<IncomeDetailEntry> entries;

    public RewardDetailAdapter(Context context, int rewardType, List<IncomeDetailEntry> entries) {
        this.context = context;
        this.rewardType = rewardType;
        this.entries = entries;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return entries == null ? 0 : entries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardDetailHolder rewardDetailHolder = (RewardDetailHolder) holder;
        rewardDetailHolder.bindData(context, position, rewardType, entries.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so every row has the same view type and holders
        // recycle across all rows.
        return new RewardDetailHolder(parent);
    }
}
