/*
 * Feeds a RecyclerView with coin-income entries, one row each showing name, formatted time and
 * coins earned. The holder's constructor binds its views through ButterKnife. onBindViewHolder
 * fills those views from the entry at the position, and setItems swaps the list and redraws every
 * row.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.IncomeDetailEntry;
import com.bridevia.news.util.TimeUtil;

import java.util.List;

public class CoinsDetailAdapter extends RecyclerView.Adapter<CoinsDetailAdapter.CoinsDetailViewHolder> {

    private List<IncomeDetailEntry> items;
    private Context context;

    public CoinsDetailAdapter(List<IncomeDetailEntry> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CoinsDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coins_detail, parent, false);
        return new CoinsDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoinsDetailViewHolder holder, int position) {
        IncomeDetailEntry entry = items.get(position);
        holder.tvTitle.setText(entry.getIncome_name());
        holder.tvTime.setText(TimeUtil.formatDateFromString(entry.getIncome_time()));
        // Prefixes a plus sign, so an entry with 20 coins reads "+20".
        holder.tvCoins.setText("+"+entry.getGold_coin());
    }

    public void setItems(List<IncomeDetailEntry> items){
        // Stores the given list itself rather than a copy; notifyDataSetChanged then rebinds all
        // visible rows, since no finer change is reported.
        this.items    = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be built or reset with null.
        return items == null ? 0: items.size();
    }

    class CoinsDetailViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_coins)
        TextView tvCoins;

        public CoinsDetailViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
