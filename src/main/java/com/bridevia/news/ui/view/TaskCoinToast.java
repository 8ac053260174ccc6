/*
 * Long-duration toast announcing coins earned for a task. create() is overridden to return this
 * subclass type so calls can chain; for example, create().bindTask(5, title, detail) shows "+5".
 * bindTask writes into views that initView assigns, so it only works after the layout is inflated.
 */
package com.bridevia.news.ui.view;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bridevia.news.R;
import com.bridevia.news.base.widget.BaseToast;

public class TaskCoinToast extends BaseToast {
    private TextView coinNumView;
    private TextView taskTitleView;
    private TextView taskDetailView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_toast_task_coin;
    }

    public TaskCoinToast bindTask(int coinNum, String taskTitle, String taskDetail) {
        coinNumView.setText("+" + coinNum);
        taskTitleView.setText(taskTitle);
        taskDetailView.setText(taskDetail);
        return this;
    }

    @Override
    public void initView(View rootView) {
        coinNumView = (TextView) rootView.findViewById(R.id.tv_coin_num);
        taskTitleView = (TextView) rootView.findViewById(R.id.tv_task_title);
        taskDetailView = (TextView) rootView.findViewById(R.id.tv_task_detail);
    }

    @Override
    public TaskCoinToast create() {
        return asTaskCoinToast();
    }

    @Override
    public int getDuration() {
        return Toast.LENGTH_LONG;
    }

    public TaskCoinToast asTaskCoinToast() {
        // The cast succeeds only if BaseToast.create() returns this same object.
        return (TaskCoinToast) super.create();
    }
}
