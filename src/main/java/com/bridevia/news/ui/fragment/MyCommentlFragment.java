/*
 * Lists the user's own comments page by page. A swipe control reloads the list, and a separate
 * control loads further pages. Both paths ask the presenter for the current page. showMyComments
 * uses page to decide whether the reply replaces or extends the shared comments list. initData
 * starts the first load. The empty layout and the swipe layout swap visibility depending on
 * whether page 1 came back empty.
 */
package com.bridevia.news.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpFragment;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.model.MyCommentEntry;
import com.bridevia.news.presenter.MyCommentPresenter;
import com.bridevia.news.ui.adapter.MyCommentAdapter;
import com.bridevia.news.view.MyCommentView;

import java.util.ArrayList;
import java.util.List;

/**
 * Has two refresh controls. The SwipeRefreshLayout reloads from page 1, and the onLoadMore callback
 * advances page and requests the next page.
 */
public class MyCommentlFragment extends BaseMvpFragment implements SwipeRefreshLayout.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, MyCommentView {
    @BindView(R.id.rv_messages)
    RecyclerView rvMessages;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipreshLayout)
    SwipeRefreshLayout swipreshLayout;
    @BindView(R.id.ll_empty_records)
    LinearLayout ll_empty_records;

    /**
     * Owned here and passed to the adapter, which is refreshed by notifyDataSetChanged after each
     * change.
     */
    private List<MyCommentEntry> comments = new ArrayList<>();
    private MyCommentAdapter adapter;
    private int page = 1;
    private boolean hasMore = true;

    public static MyCommentlFragment newInstance() {
        return new MyCommentlFragment();
    }


    /**
     * The page is reset before the request, so the reply is treated as a fresh first page.
     */
    @Override
    public void onRefresh() {
        page = 1;
        ((MyCommentPresenter) presenter).loadMyComments(page);
    }

    /**
     * Goes through onRefresh, so the first load and a swipe reload share the same page reset.
     */
    private void loadFirstPage() {
        onRefresh();
    }

    private void showEmpty() {
        ll_empty_records.setVisibility(View.VISIBLE);
    }

    /**
     * An empty page clears hasMore. After that, a pull marks the control as having no more data
     * instead of sending a request.
     */
    @Override
    public void onLoadMore(RefreshLayout layout) {
        if (!hasMore) {
            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            layout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
            ((MyCommentPresenter) presenter).loadMyComments(page);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_comment;
    }

    /**
     * For example, page 2 with 10 entries grows the list and closes the load-more control. Page 1
     * with no entries hides the whole swipe area and shows the empty layout.
     */
    @Override
    public void showMyComments(List<MyCommentEntry> list) {
        if (list != null && list.size() > 0) {
            hasMore = true;
            if (page == 1) {
                comments.clear();
                comments.addAll(list);
                adapter.notifyDataSetChanged();
                swipreshLayout.setRefreshing(false);
            } else {
                refreshLayout.finishLoadMore(true);
                comments.addAll(list);
                adapter.notifyDataSetChanged();
            }

        } else {
            hasMore = false;
            if (page == 1) {
                swipreshLayout.setRefreshing(false);
                swipreshLayout.setVisibility(View.GONE);
                showEmpty();
                // Returns early so the lines below do not hide the empty layout again.
                return;
            } else {
                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadMore();
            }
        }
        // Reached by any page with items and by an empty later page, so the list stays shown in
        // both cases.
        ll_empty_records.setVisibility(View.GONE);
        swipreshLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initData() {
        // Only the swipe layout reloads the list. The SmartRefreshLayout is used just for loading
        // more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        swipreshLayout.setOnRefreshListener(this);
        rvMessages.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyCommentAdapter(getActivity(), comments);
        rvMessages.setAdapter(adapter);
        loadFirstPage();

    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected MyCommentPresenter newPresenter() {
        return new MyCommentPresenter(this, getActivity());
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        // Stops the swipe spinner when a reload fails.
        if (swipreshLayout.isRefreshing()) {
            swipreshLayout.setRefreshing(false);
        }
        // A failed next page is stepped back, so the next pull asks for it again.
        if (page > 1) page--;
        refreshLayout.finishLoadMore(true);
    }


}
