/*
 * Shows the user's withdrawal history as a paged list, with coin totals handed over by the
 * launching screen. initData reads the intent extras, fills the header texts, wires two refresh
 * widgets and the list adapter, then starts the first load through onRefresh. The swipe layout
 * drives page 1 and the smart layout drives later pages. Both ask the presenter for the page
 * number held in the shared field page, and the presenter answers through showRecords or
 * showRecordsError. Those callbacks read page when the reply arrives, not when it was requested,
 * to decide whether to replace or append rows and which spinner to stop.
 */
package com.bridevia.news.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.bridevia.news.R;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.presenter.WithdrawRecordPresenter;
import com.bridevia.news.view.WithdrawRecordView;
import com.bridevia.news.util.CommonUtils;
import com.bridevia.news.model.WithdrawRecordEntry;
import com.bridevia.news.ui.adapter.WithdrawRecordAdapter;
import com.bridevia.news.widget.CommonTitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithDrawRecordActivity extends PosterBaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, WithdrawRecordView, CommonTitleBarView.OnCloseListener {
    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    @BindView(R.id.tv_total_withdraw)
    TextView tvTotalWithdraw;
    @BindView(R.id.ll_empty_records)
    LinearLayout llEmptyRecords;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipreshLayout)
    SwipeRefreshLayout swipreshLayout;
    @BindView(R.id.tv_current_coins)
    TextView tv_current_coins;
    @BindView(R.id.tv_total_coins)
    TextView tv_total_coins;
    @BindView(R.id.tv_withdraw_money)
    TextView tv_withdraw_money;
    private WithdrawRecordAdapter adapter;
    /**
     * Raw coin counts as strings from the intent extras. Each is null if the caller left that
     * extra out, because getStringExtra returns null for an absent key.
     */
    private String currentCoins, totalCoins, yesterdayGoin;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;

    /**
     * The total-earned banner and the go-withdraw button share this handler. The go-withdraw
     * branch only closes this screen.
     */
    @OnClick({R.id.tv_total_withdraw, R.id.tv_go_withdraw})
    void clickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_total_withdraw:
                resetShareState();
                break;
            case R.id.tv_go_withdraw:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        currentCoins = getIntent().getStringExtra("current_my_coins");
        totalCoins = getIntent().getStringExtra("total_coins");
        yesterdayGoin = getIntent().getStringExtra("yesterday_goin");
        // The coin count and its yuan figure both come from the same yesterdayGoin string, so
        // coinsToYuan is given the string exactly as it arrived in the intent.
        tvExchange.setText("昨天最后金币转换零钱清算" + yesterdayGoin + "金币" + "=" + CommonUtils.coinsToYuan(yesterdayGoin) + "元");
        tvTotalWithdraw.setText("累计赚了" + CommonUtils.coinsToYuan(totalCoins) + "元,去炫耀");
        tv_current_coins.setText(currentCoins);
        tv_total_coins.setText(totalCoins);
        titlebar.setCommonTitleBarTitle("提现明细");
        titlebar.setOnCloseListener(this);
        // The smart layout's own pull-down refresh is turned off and it handles only load-more.
        // Pull-down is left to swipreshLayout, whose listener is this activity's onRefresh.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        swipreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecords.setLayoutManager(manager);
        rvRecords.setItemAnimator(new DefaultItemAnimator());
        // records is declared further down but is already an empty list here, because field
        // initialisers run when the activity is constructed, before initData is called.
        adapter = new WithdrawRecordAdapter(records, this);
        rvRecords.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The first load takes the same path as a user pull, so page starts at 1 and showRecords
        // treats the reply as a replacement.
        startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_record;
    }

    private void startRefresh() {
        onRefresh();
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Rows gathered across all loaded pages. A non-empty page 1 replaces them and later pages
     * append to them.
     */
    private List<WithdrawRecordEntry.WithdrawRecordDataDtosBean> records = new ArrayList<>();
    /**
     * Number of the most recently requested page. It grows by one per load-more and drops by one
     * when a later page fails.
     */
    private int page = 1;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Log.e("vvvvvv", "好友列表onLoadMore()------" + page);
        // showRecords sets hasMore to false after an empty reply, so once the data runs out a
        // further swipe ends the footer without sending a request.
        if (!hasMore) {
            Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Example: with page 1 shown, a swipe raises page to 2 and asks for it. A failure lowers
        // page back to 1, so the next swipe asks for 2 again.
        page++;
        ((WithdrawRecordPresenter) presenter).loadWithDrawRecords(page);
    }


    /**
     * Set to true by any reply that carries rows and to false by one that carries none. onRefresh
     * leaves it alone, so only a non-empty page-1 reply reopens load-more after the end was
     * reached.
     */
    private boolean hasMore = true;

    /**
     * Pull-to-refresh goes back to page 1, so showRecords replaces the list instead of
     * appending to it.
     */
    @Override
    public void onRefresh() {
        page = 1;
        ((WithdrawRecordPresenter) presenter).loadWithDrawRecords(page);
    }

    @Override
    public void showRecords(WithdrawRecordEntry entry) {
        // The header total is taken from the first page's reply only. Later pages leave it as it
        // is.
        if (page == 1) {
            tv_withdraw_money.setText(CommonUtils.coinsToYuan(entry.getTotal_goin()));
        }
        // A null or empty dtos list is read as the end of the data.
        if (entry.getDtos() != null && entry.getDtos().size() > 0) {
            hasMore = true;
            if (page != 1) {
                refreshLayout.finishLoadMore(true);
                records.addAll(entry.getDtos());
                adapter.notifyDataSetChanged();
            } else {
                // Clearing first keeps a refresh from duplicating the rows already on screen.
                records.clear();
                records.addAll(entry.getDtos());
                adapter.notifyDataSetChanged();
                swipreshLayout.setRefreshing(false);
            }
        } else {
            // On an empty page-1 reply the earlier rows stay in place, because only the non-empty
            // branch clears them.
            hasMore = false;
            if (page != 1) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadMore();
            } else {
                swipreshLayout.setRefreshing(false);
            }
        }
        // Visibility follows the gathered list, not the latest reply. An empty later page
        // therefore still leaves the earlier rows visible.
        if (records.size() == 0) {
            tvTotalWithdraw.setVisibility(View.GONE);
            rvRecords.setVisibility(View.GONE);
            llEmptyRecords.setVisibility(View.VISIBLE);
        } else {
            llEmptyRecords.setVisibility(View.GONE);
            tvTotalWithdraw.setVisibility(View.VISIBLE);
            rvRecords.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRecordsError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        // The error may answer either a refresh or a load-more, so the swipe spinner is stopped
        // here and the load-more footer below.
        if (swipreshLayout.isRefreshing()) {
            swipreshLayout.setRefreshing(false);
        }
        // A failed later page is asked for again by the next load-more.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore(true);
    }


    /**
     * The casts in onRefresh and the load-more callback depend on this being a
     * WithdrawRecordPresenter. The return type of newPresenter enforces that for overrides.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected so a subclass can supply a different WithdrawRecordPresenter without overriding
     * createPresenter.
     */
    protected WithdrawRecordPresenter newPresenter() {
        return new WithdrawRecordPresenter(this, this);
    }

}
