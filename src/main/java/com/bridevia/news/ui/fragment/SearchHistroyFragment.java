/*
 * Shows two grids of two columns each. One holds past searches loaded from RecordStore, and the
 * other holds search entries that the caller adds. initData copies each stored history record into
 * a SearchEntry for the first grid. Both adapters share the callback passed to newInstance. The
 * clear button empties the stored history as well as the history on screen. No presenter is
 * created, so this fragment keeps its own lists.
 */
package com.bridevia.news.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.ads.db.RecordStore;
import com.bridevia.news.base.BaseMvpFragment;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.listener.SearchEntryListener;
import com.bridevia.news.model.SearchEntry;
import com.bridevia.news.model.SearchListEntry;
import com.bridevia.news.ui.adapter.SearchHistoryAdapter;
import com.bridevia.news.ui.adapter.SearchListAdapter;
import com.bridevia.news.widget.decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchHistroyFragment extends BaseMvpFragment<BasePresenter> {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.search_recycle)
    RecyclerView searchRecyclerView;
    private SearchHistoryAdapter historyAdapter;
    private SearchListAdapter searchAdapter;
    /**
     * Used for both grid layouts.
     */
    private final int columnCount = 2; //2列
    private GridLayoutManager historyLayoutManager;
    private GridLayoutManager searchLayoutManager;
    private List<SearchEntry> historyList = new ArrayList<>();
    private List<SearchEntry> searchList = new ArrayList<>();
    /**
     * Handed to both adapters in initData, so it must be set before the view is built, as
     * newInstance does.
     */
    private SearchEntryListener callback;

    public static SearchHistroyFragment newInstance(SearchEntryListener callback) {
        SearchHistroyFragment instance = new SearchHistroyFragment();
        instance.setCallback(callback);
        return instance;
    }

    /**
     * Appends rather than replaces, so passing the same entries twice shows them twice.
     * searchAdapter must already exist, which means initData has to have run first.
     */
    public void addSearchEntries(List<SearchEntry> searchs) {
        searchList.addAll(searchs);
        searchAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.clear)
    public void onClick(View view) {
        // Only the clear button is bound to this handler, and the id is still checked before
        // acting.
        if (view.getId() == R.id.clear) {
            clearHistory();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_histroy;
    }


    @Override
    protected void initData() {
        List<SearchListEntry> history = RecordStore.getSearchHistory();
        // A null history leaves the grid empty, because the null check sits in the loop condition.
        for (int i = 0; history != null && i < history.size(); i++) {
            SearchEntry entry = new SearchEntry();
            entry.setTitle(history.get(i).getTitles());
            entry.setDataType(history.get(i).getDataType());
            entry.setUrl(history.get(i).getUrl());
            historyList.add(entry);
        }
        historyLayoutManager = new GridLayoutManager(getActivity(), columnCount);
        recyclerView.setLayoutManager(historyLayoutManager);
        historyAdapter = new SearchHistoryAdapter(historyList, callback);
        recyclerView.setAdapter(historyAdapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration());

        searchLayoutManager = new GridLayoutManager(getActivity(), columnCount);
        searchRecyclerView.setLayoutManager(searchLayoutManager);
        searchAdapter = new SearchListAdapter(getActivity(), searchList, callback);
        searchRecyclerView.setAdapter(searchAdapter);
        searchRecyclerView.addItemDecoration(new GridSpacingDecoration());
        // Nested scrolling is turned off for both grids, so neither starts a nested scroll with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        searchRecyclerView.setNestedScrollingEnabled(false);


    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means no presenter exists, and nothing in this class uses one.
        return null;
    }


    /**
     * Clears the store first, then the list on screen. searchList is left as it is.
     */
    public void clearHistory() {
        RecordStore.clearSearchHistory();
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
    }

    public void setCallback(SearchEntryListener callback) {
        this.callback = callback;
    }
}
