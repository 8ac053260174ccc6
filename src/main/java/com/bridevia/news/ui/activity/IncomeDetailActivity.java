/*
 * Shows a coin summary passed in through the intent and a paged list of income records. initData
 * fills the summary, sets up the list and asks IncomeDetailPresenter for page 1. Each load-more
 * raises page and asks again. showIncomeDetail appends results and manages the empty view. The two
 * tappable views either open WithDrawCoinsActivity with the coin values or start the base class's
 * sharing flow.
 */
package com.bridevia.news.ui.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.IncomeDetailView;
import com.bridevia.news.model.IncomeDetailEntry;
import com.bridevia.news.presenter.IncomeDetailPresenter;
import com.bridevia.news.ui.adapter.CoinsDetailAdapter;
import com.bridevia.news.util.CommonUtils;
import com.bridevia.news.util.IntentUtil;
import com.bridevia.news.widget.CommonTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IncomeDetailActivity extends PosterBaseActivity implements OnLoadMoreListener, IncomeDetailView, CommonTitleBarView.OnCloseListener {

    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;
    @BindView(R.id.tv_today_coins)
    TextView tvTodayCoins;
    @BindView(R.id.tv_yesterday_coins)
    TextView tvYesterdayCoins;
    @BindView(R.id.tv_total_coins)
    TextView tvTotalCoins;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_total_earn_money)
    TextView tvTotalEarnMoney;
    @BindView(R.id.tv_go_withdraw)
    TextView tvGowithdraw;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_incomes)
    LinearLayout ll_empty_incomes;
    /**
     * Collects every loaded page; after each append the same list is passed to the adapter again
     * through setItems.
     */
    private List<IncomeDetailEntry> incomes = new ArrayList<>();
    private CoinsDetailAdapter adapter;
    private int page=1;
    private boolean hasMore = true;
    /**
     * These come from intent extras; getStringExtra yields null for an absent extra, which the
     * texts below would show as "+null".
     */
    private String todayCoin;
    private String yesterdayCoin;
    private String totalCoin;
    private String currentCoin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_detail;
    }

    @OnClick({R.id.tv_go_withdraw, R.id.tv_total_earn_money})
    void clickViews(View view) {
        if (view.getId() == R.id.tv_go_withdraw) {
            // today is read from the displayed text, while yesterday, total and current come from
            // the intent, so total goes on without the "+" it is shown with.
            HashMap<String, Object> params = new HashMap<>();
            params.put("today_coin", tvTodayCoins.getText().toString());
            params.put("yesterday_coin", yesterdayCoin);
            params.put("total_coin", totalCoin);
            params.put("current_my_coin", currentCoin);
            IntentUtil.startActivityWithExtras(this,WithDrawCoinsActivity.class,params);
        } else if (view.getId() == R.id.tv_total_earn_money) {
            // Resets the base class's share state, then records a statistics mark with the same
            // first argument used in initData.
            resetShareState();
            MarkDot.markShareLinkDot(4,0,0,1);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        titlebar.setCommonTitleBarTitle("收益明细");
        titlebar.setOnCloseListener(this);
        currentCoin = getIntent().getStringExtra("current_my_coin");
        todayCoin = getIntent().getStringExtra("today_coin");
        yesterdayCoin = getIntent().getStringExtra("yesterday_coin");
        totalCoin = getIntent().getStringExtra("total_coin");
        tvTodayCoins.setText(todayCoin);
        tvYesterdayCoins.setText("+" + yesterdayCoin);
        tvTotalCoins.setText("+" + totalCoin);
        // Yesterday's coins are shown both as a count and as yuan converted by
        // CommonUtils.coinsToYuan.
        tvExchange.setText("昨天最后金币转换零钱清算" + yesterdayCoin + "金币=" + CommonUtils.coinsToYuan(yesterdayCoin) + "元");
        tvTotalEarnMoney.setText("累计赚了" + CommonUtils.coinsToYuan(totalCoin) + "元" +",炫耀一下");
        // Pull-down refresh is off, and the list only grows through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CoinsDetailAdapter(incomes, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // page is still 1 here, so this is the first request.
        loadIncomes();
        MarkDot.markShareLinkDot(4,0,0,2);
    }

    private void loadIncomes() {
        ((IncomeDetailPresenter) presenter).loadIncomeDetail(3,page);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newIncomeDetailPresenter();
    }

    /**
     * Kept separate from createPresenter so a subclass can return another IncomeDetailPresenter.
     */
    protected IncomeDetailPresenter newIncomeDetailPresenter() {
        return new IncomeDetailPresenter(this, this);
    }

    @Override
    public void onClose() {
        finish();
    }

    // load-more callback of the SmartRefreshLayout
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // After an empty page the footer is finished with no more data, and no request is sent.
        if (!hasMore) {
            Toast.makeText(IncomeDetailActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            refreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            // page advances before the request, so showIncomeDetail sees the page that was asked for.
            page += 1;
            ((IncomeDetailPresenter) presenter).loadIncomeDetail(3, page);
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Any error hides the whole list behind the empty view, even when earlier pages had
        // loaded.
        ll_empty_incomes.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showIncomeError() {
    }

    @Override
    public void showTodayReward(int reward) {
    }

    @Override
    public void showIncomeDetail(List<IncomeDetailEntry> list) {
        // Each result first brings the list back, undoing the empty view that an earlier error may
        // have shown.
        ll_empty_incomes.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // Non-empty pages are always appended, since there is no page-1 refresh that would need a
        // replace.
        if (list != null && list.size() > 0) {
            hasMore = true;
            refreshLayout.finishLoadMore(true);
            incomes.addAll(list);
            adapter.setItems(incomes);
        } else {
            hasMore = false;
            // An empty page 1 means no records at all, so the empty view replaces the list; an
            // empty later page only ends paging.
            if (page == 1) {
                ll_empty_incomes.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                Toast.makeText(IncomeDetailActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadMore();
            }
        }
    }
}
