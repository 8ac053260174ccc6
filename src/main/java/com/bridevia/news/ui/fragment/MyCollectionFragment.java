/*
 * Shows a paged list of the user's collected articles of one type, with load-more paging and
 * removal of single items. The type comes from the arguments set by newInstance and defaults to 1,
 * and every request sends the current page and type to the presenter. onResume reloads page 1 each
 * time the fragment resumes, and onLoadMore moves to the next page. showCollections and showError
 * settle the load-more control and the empty layout. A delete passes from the adapter to the
 * presenter and comes back through onCollectionCancelled, which removes the item from the shared
 * articles list.
 */
package com.bridevia.news.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.presenter.CollectionPresenter;
import com.bridevia.news.ui.adapter.MyCollectionAdapter;
import com.bridevia.news.view.CollectionView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionFragment extends BaseMvpFragment implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, CollectionView, MyCollectionAdapter.OnItemDeleteListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_records)
    LinearLayout ll_empty_records;

    private MyCollectionAdapter adapter;

    /**
     * The adapter is given this same list in initData, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<ArticleBean> articles = new ArrayList<>();
    private int collectionType = 1; // 缺省 1
    private int page = 1; // 默认1
    /**
     * An empty page clears this flag, and onLoadMore then stops requesting further pages.
     */
    private boolean hasMore = true;


    /**
     * The type is stored in the arguments bundle under the key that initData reads back.
     */
    public static MyCollectionFragment newInstance(int type) {
        MyCollectionFragment instance = new MyCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mycollection_type", type);
        instance.setArguments(bundle);
        return instance;
    }

    private void loadCollections( ) {
        ((CollectionPresenter) presenter).loadCollections(page, collectionType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collection;
    }

    /**
     * Only forwards the request. The item leaves the list in onCollectionCancelled once the
     * presenter reports success.
     */
    @Override
    public void onItemDelete(int position, ArticleBean bean) {
        ((CollectionPresenter) presenter).cancelCollection(bean);
    }

    /**
     * Page 1 replaces the list and later pages append to it. Any page that has items sets hasMore
     * again.
     */
    @Override
    public void showCollections(List<ArticleBean> news) {

        if (news != null && news.size() > 0) {
            ll_empty_records.setVisibility(View.GONE);

            hasMore = true;
            if (page == 1) {
                articles.clear();
            } else {
                // Only a page after the first comes from a load-more pull, so only then is that
                // control closed.
                refreshLayout.finishLoadMore(true);
            }
            articles.addAll(news);
            adapter.notifyDataSetChanged();

        } else {
            // An empty page that follows earlier items keeps the list visible. For example, if
            // page 3 is empty while 40 items are shown, the 40 stay and paging simply stops.
            if (articles.size() > 0) {
                ll_empty_records.setVisibility(View.GONE);
            } else {
                ll_empty_records.setVisibility(View.VISIBLE);
            }
            hasMore = false;
            if (page != 1) {
                refreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    public void onCollectionCancelled(String msg, ArticleBean bean) {
        // Shows a fixed message instead of msg and removes the bean by equals. The empty layout
        // appears once no items are left.
        Toast.makeText(getActivity(), "取消收藏成功", Toast.LENGTH_SHORT).show();
        articles.remove(bean);
        adapter.notifyDataSetChanged();
        if (articles.size() <= 0) {
            ll_empty_records.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Needs the arguments bundle that newInstance sets, because getArguments returns null
        // otherwise. A missing key falls back to type 1.
        collectionType = bundle.getInt("mycollection_type", 1);
        // Pull-to-refresh is turned off. Reloading happens in onResume, so initData makes no
        // request itself.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyCollectionAdapter(getActivity(), articles);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemDeleteListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected CollectionPresenter newPresenter() {
        return new CollectionPresenter(this, getActivity());
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        if (!hasMore) {
            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            layout.finishLoadMoreWithNoMoreData();
        } else {
            // The page is advanced before the request, so showCollections checks the page it is
            // answering.
            page += 1;
            loadCollections();
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        // A failed next page is stepped back, so the next pull asks for it again.
        if (page > 1) page -= 1;
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showCancelError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Reloads from the first page, so the list shows the collection as it is now.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadCollections();
    }
}
