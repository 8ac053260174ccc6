/*
 * Shows search results for a keyword in a list with a footer row, and loads further pages as the
 * user scrolls near the end. search clears the list, stores the keyword and asks the presenter to
 * refresh. The presenter answers through showResults, which takes a page number, or through
 * onLoadError. While the list is empty, a status view over it shows the loading, empty or
 * no-network state. Once the list has items, the footer shows loading, end or error instead.
 * hasMore gates the scroll listener and is cleared before each load-more request, so one scroll
 * cannot start two requests.
 */
package com.bridevia.news.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.base.BaseMvpFragment;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.model.TabNewsEntry;
import com.bridevia.news.presenter.SearchPresenter;
import com.bridevia.news.ui.adapter.ExposureNewsAdapter;
import com.bridevia.news.ui.view.StatusFrontView;
import com.bridevia.news.ui.view.TabFootView;
import com.bridevia.news.view.SearchDetailView;
import com.bridevia.news.widget.HeaderFooterAdapter;
import com.bridevia.news.widget.LoadMoreScrollListener;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailFragment extends BaseMvpFragment implements SearchDetailView, TabFootView.FootCallBack{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.front_view)
    StatusFrontView frontView;
    private List<TabNewsEntry> results = new ArrayList<>();
    private ExposureNewsAdapter resultAdapter;
    private String keyword;
    /**
     * Wraps the result adapter so the footer view appears after the results.
     */
    private HeaderFooterAdapter wrapperAdapter;
    private TabFootView footView;
    /**
     * Starts false, so scrolling does nothing until a full page arrives.
     */
    private boolean hasMore = false;

    public static SearchDetailFragment newInstance() {
        return new SearchDetailFragment();
    }





    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_list_deatil;
    }

    @Override
    public void showResults(List<TabNewsEntry> result, int page) {
        if (result != null && result.size() > 0) {
            // Page 0 replaces the list, and any other page appends to it.
            if (page == 0) {
                results.clear();
            }
            results.addAll(result);
            resultAdapter.notifyDataSetChanged();

            // A full page means more may follow. With a page size of 20, a page of 20 results
            // enables paging, while a page of 12 shows the end marker and stops paging.
            if (result.size() >= ((SearchPresenter) presenter).getPageSize()) {
                hasMore = true;
                footView.setVisibility(View.VISIBLE);
            } else {
                hasMore = false;
                footView.showEnd();
            }
            frontView.setVisibility(View.GONE);
        }else{
            // An empty reply shows the empty state only when nothing is listed. After earlier
            // results, it just marks the end.
            if(results.size()==0){
                frontView.setVisibility(View.VISIBLE);
                frontView.showEmpty();
            }else{
                footView.showEnd();
            }

        }
    }


    @Override
    public void onLoadError(int page, int code) {
        // Any failure stops scroll paging until a new full page arrives.
        hasMore = false;
        if (results.size()==0) {
            frontView.setVisibility(View.VISIBLE);
            // Only the EXCEPTION code shows the no-network view. Any other code shows the empty
            // view.
            if (code != ErrorCode.EXCEPTION.code()) {
                frontView.showEmpty();
            } else {
                frontView.showNoNetwork();
            }
        } else { //展示加载更多失败
            footView.showError();
        }
    }


    @Override
    protected void initData() {

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        resultAdapter = new ExposureNewsAdapter(getContext(), results, 1);
        wrapperAdapter = new HeaderFooterAdapter(resultAdapter);
        footView = new TabFootView(getContext());
        wrapperAdapter.addFooter(footView);
        // The footer starts in its loading state but invisible. showResults makes it visible only
        // after a full page.
        footView.showLoading();
        footView.setOnFootCallBack(this);
        recyclerView.setAdapter(wrapperAdapter);
        footView.setVisibility(View.INVISIBLE);
        recyclerView.setOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // Paging needs at least one listed result, a pending next page and a keyword from
                // search. hasMore is cleared first, so further scroll events wait for the reply.
                if (results.size() > 0) {
                    if (hasMore && !TextUtils.isEmpty(keyword)) {
                        hasMore = false;
                        ((SearchPresenter) presenter).loadMore(keyword);
                    }
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected SearchPresenter newPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void onRetry() {
        //加载更多后的重试操作
        ((SearchPresenter) presenter).searchNews(keyword);
    }


    /**
     * Must run after initData, because it uses the adapter and footer created there. The list is
     * emptied before the request, so showResults and onLoadError see an empty list until the first
     * reply arrives.
     */
    public void search(String q) {
        results.clear();
        resultAdapter.notifyDataSetChanged();
        keyword = q;
        ((SearchPresenter) presenter).refresh(q);
        frontView.showLoading();
        frontView.setVisibility(View.VISIBLE);
        footView.setVisibility(View.INVISIBLE);
    }




}
