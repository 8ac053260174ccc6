/*
 * Shows search results one page at a time in a RecyclerView. initData reads the keyword from the
 * "DATA" extra and asks the presenter to refresh. Each page returns through showResults, which
 * appends it and re-enables load-more, and scrolling near the end then calls loadMore for the same
 * keyword. A new search from the top bar through onData replaces the keyword, empties the list and
 * refreshes. hasMore is cleared before each loadMore so that repeated scroll events don't ask for
 * the same page twice.
 */
package com.bridevia.news.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.r0adkll.slidr.Slidr;
import com.bridevia.news.R;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.listener.DataCallback;
import com.bridevia.news.model.TabNewsEntry;
import com.bridevia.news.model.enums.SEARCH_TYPE;
import com.bridevia.news.presenter.SearchPresenter;
import com.bridevia.news.ui.adapter.ExposureNewsAdapter;
import com.bridevia.news.ui.view.SearchTopView;
import com.bridevia.news.ui.view.StatusFrontView;
import com.bridevia.news.ui.view.TabFootView;
import com.bridevia.news.view.SearchDetailView;
import com.bridevia.news.widget.HeaderFooterAdapter;
import com.bridevia.news.widget.LoadMoreScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果详情页
 */
public class SearchNewsDetailActivity extends BaseMvpActivity implements DataCallback<SEARCH_TYPE>, SearchDetailView {

    /**
     * This is the adapter's backing list. Pages are appended to it; a new search clears it.
     */
    private List<TabNewsEntry> newsList = new ArrayList<>();
    /**
     * Set only by a non-empty page; an error, an empty page or a started loadMore clears it.
     */
    private boolean hasMore = false;
    private HeaderFooterAdapter adapter;
    private TabFootView footView;
    private String keyword;

    @BindView(R.id.search_top)
    SearchTopView searchTopView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.statusView)
    StatusFrontView statusView;


    protected SearchPresenter newPresenter() {
        return new SearchPresenter(this);
    }


    @Override
    public void onLoadError(int page, int error) {
        // With hasMore false, scrolling requests no more pages until a non-empty page arrives.
        statusView.showError();
        hasMore = false;
    }

    @Override
    public void onData(SEARCH_TYPE type) {
        switch (type){
            case SEARCH:
                // An empty box is ignored, so the current keyword and results stay as they are.
                if(!TextUtils.isEmpty(searchTopView.getInput())){
                    keyword = searchTopView.getInput();
                    // The list is emptied before refresh so that showResults can tell an empty
                    // first page (empty state) from the end of paging.
                    newsList.clear();
                    statusView.showLoading();
                    statusView.setVisibility(View.VISIBLE);
                    ((SearchPresenter) presenter).refresh(keyword);
                    searchTopView.setSearchMode(false);
                }
                break;
            // Other event types, such as BACK, do nothing on this screen.
            case CANCEL:
                finish();
                break;
        }
    }

    @Override
    public void showResults(List<TabNewsEntry> results, int page) {
        if (results != null && results.size() > 0) {
            newsList.addAll(results);
            adapter.notifyDataSetChanged();
            hasMore = true;
            footView.showLoading();
            footView.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
        }else{
            // Example: a first search with no hits shows the empty view, while an empty third page
            // after two full ones shows the end footer.
            if(newsList.size()==0){
                statusView.showEmpty();
            }else{
                footView.showEnd();
            }
            hasMore = false;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_detail;
    }

    @Override
    protected void initData() {
        Slidr.attach(this);
        // The "DATA" extra is the keyword for the first load and for load-more until a new search.
        // Load-more is skipped while it is empty.
        keyword = getIntent().getStringExtra("DATA");
        searchTopView.setTopText(keyword);
        searchTopView.hideBackButton();
        searchTopView.setSearchMode(false);
        searchTopView.setCallBack(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The inner adapter wraps newsList directly, so notifyDataSetChanged after an append is
        // enough to show the new items.
        adapter = new HeaderFooterAdapter(new ExposureNewsAdapter(this, newsList,1));
        recyclerView.setAdapter(adapter);
        footView = new TabFootView(this);
        adapter.addFooter(footView);
        // The footer stays invisible until the first non-empty page, so an empty or failed first
        // load shows no loading footer.
        footView.setVisibility(View.INVISIBLE);
        recyclerView.setOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                if (hasMore && !TextUtils.isEmpty(keyword)) {
                    // Cleared before the request so later scroll callbacks don't repeat it;
                    // showResults sets it true again on a non-empty page.
                    hasMore = false;
                    ((SearchPresenter) presenter).loadMore(keyword);
                }
            }
        });
        ((SearchPresenter) presenter).refresh(keyword);
        // The reward count is read only once here, not on resume.
        int count = TaskManager.getInstance().getRewardLimiter().getCount();
        searchTopView.setRewardCount(count);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

}
