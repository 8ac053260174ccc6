/*
 * Fills a reward-detail row with a gold amount and an income time taken from an IncomeDetailEntry.
 * Views come from ButterKnife in the View constructor, and the ViewGroup constructor inflates
 * item_read_reward_detail before delegating to it.
 */
package com.bridevia.news.ui.holder;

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

public class RewardDetailHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_time)
    public TextView time;
    @BindView(R.id.tv_num)
    public TextView num;

    public RewardDetailHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public RewardDetailHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_read_reward_detail, parent, false));
    }

    public void bindData(Context context, int position, int rewardType, IncomeDetailEntry bean) {
        // The amount is prefixed with a plus sign, e.g. 30 becomes "+30". The time string is
        // reformatted by TimeUtil.formatDateFromString.
        num.setText("+" + bean.getGold_coin());
        time.setText(TimeUtil.formatDateFromString(bean.getIncome_time()));
    }

}
