/*
 * Renders a TaskEntry as a task row with an icon, title, subheading, gold reward and an action
 * button. The button's text, colour, background and enabled state follow the task's type and
 * finish flag. bindData first paints the default unclaimed style, may reset the entry's status,
 * and then restyles finished tasks.
 */
package com.bridevia.news.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.TaskEntry;

public class TaskViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    public TextView title;
    @BindView(R.id.tv_task_reward_gold)
    public TextView tv_task_reward_gold;
    @BindView(R.id.iv_task_icon)
    public ImageView iv_task_icon;
    @BindView(R.id.tv_content)
    public TextView content;
    @BindView(R.id.tv_btn)
    public TextView button;
    @BindView(R.id.line)
    public View line;

    public TaskViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public TaskViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_content, parent, false));
    }

    public void bindData(Context context, int position, TaskEntry taskEntry) {
        // An icon id of -1 leaves the ImageView as it is, so a recycled row keeps whatever image
        // it showed before.
        if (taskEntry.getTask_icon_id() != -1) {
            iv_task_icon.setImageResource(taskEntry.getTask_icon_id());
        }

        title.setText(taskEntry.getTitle());
        content.setText(taskEntry.getSubheading());
        tv_task_reward_gold.setText(taskEntry.getGold()+"");

        //默认设置未领取状态
        button.setSelected(taskEntry.enable);
        // With gold 10 the label reads 领10金币. The red text and the btn2 background restore a row
        // whose background an earlier bind set to null.
        button.setText("领" + taskEntry.getGold() + "金币");
        button.setTextColor(Color.parseColor("#FF0000"));
        button.setBackgroundResource(R.drawable.bg_taskcontent_coin_btn2);
        //任务类型为1且没有领取时间，则恢复初始状态
        if (taskEntry.getTask_type() == 1 && (taskEntry.getTaskReceiveTime() == null || taskEntry.getTaskReceiveTime() <= 0)) {
            taskEntry.clearTaskStatus();
        }
        // Finished type-1 tasks get the 可领取 label with light text and the btn background. Finished
        // tasks of other types lose the background and show 已领取 in grey. Unfinished tasks keep the
        // default style.
        if (taskEntry.isHas_finish()) {
            if (taskEntry.getTask_type() == 1) {
                button.setText("可领取");
                button.setEnabled(taskEntry.enable);
                button.setTextColor(Color.parseColor("#FFFEC7"));
                button.setBackgroundResource(R.drawable.bg_taskcontent_coin_btn);
            } else {//已领取
                button.setBackground(null);
                button.setTextColor(Color.parseColor("#999999"));
                button.setText("已领取");
                button.setEnabled(taskEntry.enable);
            }
        }

        line.setVisibility(View.VISIBLE);
        // Only position 1 hides the divider; every other position, including 0, shows it.
        if (position == 1) {
            line.setVisibility(View.INVISIBLE);
        }
    }
}
