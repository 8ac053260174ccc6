/*
 * Shows one kind of task reward: a fragment built with an income type shows the time spent on that
 * type, today's reward and a paged list of income entries, and the target label opens a strategy
 * dialog. initData reads the type, fills the duration label, wires the list to a shared entry list
 * and asks the presenter for the first page and for today's reward. The presenter answers through
 * the IncomeDetailView callbacks, and scrolling to the end asks it for the next page.
 */
package com.bridevia.news.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpFragment;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.model.IncomeDetailEntry;
import com.bridevia.news.presenter.IncomeDetailPresenter2;
import com.bridevia.news.ui.adapter.RewardDetailAdapter;
import com.bridevia.news.ui.view.ReadRewardStrategyDialog;
import com.bridevia.news.view.IncomeDetailView;
import com.bridevia.news.widget.LoadMoreScrollListener;

import java.util.ArrayList;
import java.util.List;

public class TaskRewardFragment extends BaseMvpFragment<IncomeDetailPresenter2> implements IncomeDetailView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_msg)
    TextView tvmsg;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_title_type)
    TextView title;
    @BindView(R.id.tv_time_type)
    TextView timeType;

    /**
     * Backing list shared with the adapter, which is built over this same object; pages are
     * appended here and the adapter is told to redraw, so the field must not be given a new list.
     */
    private List<IncomeDetailEntry> incomeEntries = new ArrayList<>();

    private ReadRewardStrategyDialog dialog;
    private RewardDetailAdapter adapter;
    private int incomeType;

    /**
     * The value is stored under the "DATA" key, which initData reads back as the income type.
     */
    public static TaskRewardFragment newInstance(int data) {
        TaskRewardFragment fragment = new TaskRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Type 1 uses the article reading time and type 2 the video time, each divided by 1000; any
     * other type leaves the title as it is and shows 0. A value under 60 is shown in seconds,
     * otherwise in whole minutes. For example, 150000 gives 150, which becomes 2 minutes because
     * integer division drops the remaining 30.
     */
    private void showDuration(int incomeType) {
        int duration = 0;
        String s_time_type;
        switch (incomeType) {
            case 1:
                duration = (int) (TaskManager.getInstance().getNewsDuration() / 1000);
                title.setText(getResources().getString(R.string.read_artical_duration));
                break;
            case 2:
                title.setText(getResources().getString(R.string.watch_video_duration));
                duration = (int) (TaskManager.getInstance().getVideoDuration() / 1000);
                break;
        }
        if (duration < 60) {
            s_time_type = "（秒）";
            timeType.setText(s_time_type);
        } else {
            s_time_type = "（分钟）";
            duration = duration / 60;
            timeType.setText(s_time_type);
        }
        tvDuration.setText(duration + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_task_reward;
    }

    @Override
    protected void initData() {
        incomeType = getArguments().getInt("DATA");

        showDuration(incomeType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RewardDetailAdapter(getActivity(), incomeType, incomeEntries);
        recyclerView.setAdapter(adapter);
        // Reaching the end of the list loads the next page, whose entries arrive through
        // showIncomeDetail and are appended.
        recyclerView.setOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });

        // The type must reach the presenter before the two loads, since they request data for it.
        presenter.setIncomeType(incomeType);
        presenter.loadIncomeDetail();
        presenter.loadTodayReward();

        dialog = new ReadRewardStrategyDialog();
        dialog.attach(getActivity());
    }

    @Override
    protected IncomeDetailPresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter goes through this method, so a subclass can override it to supply a
     * different presenter.
     */
    protected IncomeDetailPresenter2 newPresenter() {
        return new IncomeDetailPresenter2(this);
    }

    @Override
    public void showIncomeError() {
        // The message appears only when nothing has been loaded yet, so a failure on a later page
        // keeps the rows already shown.
        if (incomeEntries.size() == 0) {
            tvmsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showIncomeDetail(List<IncomeDetailEntry> list) {
        if (list != null && list.size() > 0)
            incomeEntries.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty message is shown only when no entries have been collected so far; a non-empty
        // page is added to what is already there.
        if(incomeEntries.size() == 0 && (list == null || list.size() == 0)){
            tvmsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTodayReward(int value) {
        tvReward.setText(value + "");
    }

    @Override
    public void showError(String msg) {
    }

    @OnClick(R.id.tv_target)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_target:
                dialog.toggle();
                break;
        }
    }
}
