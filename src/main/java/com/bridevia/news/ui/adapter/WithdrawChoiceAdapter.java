/*
 * Shows withdrawal amount choices as RecyclerView rows, and after any click keeps at most one of
 * them checked. The check flag lives on each WithdrawEntry; a click toggles the clicked entry,
 * clears every other one and triggers a full rebind, so each row's background and tick icon are
 * redrawn from those flags. Callers read the outcome through getSelectedPosition, which combines
 * the last clicked index with that entry's flag.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.WithdrawEntry;

import java.util.List;

public class WithdrawChoiceAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<WithdrawEntry> entries;

    /**
     * Index of the last clicked row; it starts at 0, so until the first click getSelectedPosition
     * reads entry 0 and needs a non-empty list.
     */
    private int selectedPosition = 0;

    public WithdrawChoiceAdapter(Context context, List<WithdrawEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    // Returns -1 when the last clicked entry is not checked.
    public int getSelectedPosition() {
        return entries.get(selectedPosition).isCheck() ? selectedPosition : -1;
    }

    class WithdrawChoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_choice)
        RelativeLayout rl_choice;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_coins)
        TextView tv_coins;
        @BindView(R.id.iv_check_money)
        ImageView iv_check_money;

        public WithdrawChoiceViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public WithdrawChoiceViewHolder createChoiceViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_withdraw_choice, parent, false);
        return new WithdrawChoiceViewHolder(v);
    }


    public void bindChoiceViewHolder(final WithdrawChoiceViewHolder holder, final int position) {
        WithdrawEntry entry = entries.get(position);
        // Coin count and money amount are each shown with fixed text around the entry's value.
        holder.tv_coins.setText("兑换" + entry.getCoins() + "金币");
        holder.tv_money.setText(entry.getMoney() + "元");
        // Background and tick follow the entry's flag on every bind, so a recycled holder shows
        // the state of its new row.
        holder.rl_choice.setBackgroundResource(entry.isCheck() ?
                R.drawable.bg_choice_money : R.drawable.bg_choice_money_unselect);
        holder.iv_check_money.setVisibility(entry.isCheck() ? View.VISIBLE : View.GONE);
        holder.rl_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index this row was bound with; the rebind below captures it
                // again for every row.
                selectedPosition = position;
                // Toggle the clicked entry and uncheck all others
                for (int i = 0; i < entries.size(); i++) {
                    // Example with three entries, entry 0 checked: clicking row 1 sets entry 1
                    // checked and entries 0 and 2 unchecked; clicking row 1 again unchecks it,
                    // leaving none checked, so getSelectedPosition returns -1.
                    if (selectedPosition == i) {
                        holder.rl_choice.setBackgroundResource(
                                entries.get(selectedPosition).isCheck() ? R.drawable.bg_choice_money_unselect
                                        : R.drawable.bg_choice_money);
                        entries.get(selectedPosition).setCheck(!entries.get(selectedPosition).isCheck());
                    } else {
                        entries.get(i).setCheck(false);
                        holder.rl_choice.setBackgroundResource(R.drawable.bg_choice_money_unselect);
                    }
                }
                // The background calls in the loop only touch the clicked row's holder; this
                // rebind redraws every row from the updated flags.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChoiceViewHolder((WithdrawChoiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChoiceViewHolder(parent, viewType);
    }
}
