/*
 * Shows a paged friend list. A swipe-to-refresh gesture, or the first load from initData, reloads
 * page 1. A load-more swipe on the SmartRefreshLayout asks for the next page. FriendsPresenter
 * answers through showFriends or showError. The fields page, hasMore and friendsList carry state
 * between those calls, and page must already hold the requested page number when the answer
 * arrives.
 */
package com.bridevia.news.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.FriendsView;
import com.bridevia.news.model.FriendsEntry;
import com.bridevia.news.presenter.FriendsPresenter;
import com.bridevia.news.ui.adapter.FriendsShipAdapter;
import com.bridevia.news.widget.CommonTitleBarView;

import java.util.ArrayList;
import java.util.List;

public class FriendsShipActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener, FriendsView, CommonTitleBarView.OnCloseListener {
    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipreshLayout)
    SwipeRefreshLayout swipreshLayout;
    @BindView(R.id.ll_empty_records)
    LinearLayout ll_empty_records;
    /**
     * The adapter holds this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<FriendsEntry> friendsList = new ArrayList<>();
    private FriendsShipAdapter adapter;

    /**
     * The page last requested; 1 means a refresh, and anything higher means a load-more.
     */
    private int page = 1;
    /**
     * Set false by any empty response and set true again by any non-empty one, including a
     * refreshed page 1.
     */
    private boolean hasMore = true;

    @Override
    public void onClose() {
        finish();
    }

    // load-more callback of the SmartRefreshLayout
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        Log.e("vvvvvv", "好友列表onLoadMore()------" + page);
        // With hasMore true and page 2, this asks for page 3; otherwise the footer is marked as
        // having no more data.
        if (hasMore) {
            page += 1;
            ((FriendsPresenter) presenter).loadFriends(page);
        } else {
            Toast.makeText(FriendsShipActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (swipreshLayout.isRefreshing()) {
            swipreshLayout.setRefreshing(false);
        }
        // A failed later page is asked for again by the next load-more.
        if (page > 1) {
            page -= 1;
        }
        // Called on a failed refresh too, so a pending load-more footer never stays spinning.
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showFriends(List<FriendsEntry> list) {
        if (list != null && list.size() > 0) {
            ll_empty_records.setVisibility(View.GONE);
            rvFriends.setVisibility(View.VISIBLE);
            hasMore = true;
            // A later page is appended, and the return skips the swipe-refresh reset, which only a
            // page-1 refresh started.
            if (page != 1) {
                Log.e("vvvvvv", "好友列表加载更多完成");
                refreshLayout.finishLoadMore(true);
                friendsList.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }else {
                Log.e("vvvvvv", "好友列表下拉刷新完成");
                // A page-1 result replaces the whole list, so a refresh never duplicates rows.
                friendsList.clear();
                friendsList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty answer keeps earlier rows visible and shows the empty view only when
            // nothing was loaded.
            if (friendsList.size() > 0) {
                ll_empty_records.setVisibility(View.GONE);
                rvFriends.setVisibility(View.VISIBLE);
            } else {
                ll_empty_records.setVisibility(View.VISIBLE);
                rvFriends.setVisibility(View.INVISIBLE);
            }
            hasMore = false;
            // An empty later page ends paging without moving page back; only a refresh starts
            // over.
            if (page != 1) {
                Toast.makeText(FriendsShipActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadMore();
                return;
            }
        }
        // Reached only for page 1, after either a filled or an empty result.
        swipreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_ship;
    }

    @Override
    protected void initData() {
        titlebar.setCommonTitleBarTitle("好友列表");
        titlebar.setOnCloseListener(this);
        // Pull-down refresh is left to the SwipeRefreshLayout, and this layout only loads more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        swipreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvFriends.setLayoutManager(layoutManager);
        rvFriends.setItemAnimator(new DefaultItemAnimator());
        adapter = new FriendsShipAdapter(friendsList, this);
        rvFriends.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Runs the same page-1 load that a swipe triggers.
        initData2();

    }

    private void initData2() {
        onRefresh();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newFriendsPresenter();
    }

    /**
     * Kept separate from createPresenter so a subclass can supply another FriendsPresenter.
     */
    protected FriendsPresenter newFriendsPresenter() {
        return new FriendsPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        // The list is left alone here and is replaced only when showFriends gets page 1 back.
        page = 1;
        ((FriendsPresenter) presenter).loadFriends(page);
    }
}
