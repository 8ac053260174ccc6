/*
 * Holds the four TextViews of a reward title row. The constructor only passes the view to
 * RecyclerView.ViewHolder; the fields are set when a RewardTitleHolder_ViewBinding is built for
 * this holder.
 */
package com.bridevia.news.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bridevia.news.R;

public class RewardTitleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_duration)
    public TextView duration;
    @BindView(R.id.tv_reward)
    public TextView reward;
    @BindView(R.id.tv_title_type)
    public TextView title;
    @BindView(R.id.tv_time_type)
    public TextView time;

    public RewardTitleHolder(View itemView) {
        super(itemView);

    }
}
