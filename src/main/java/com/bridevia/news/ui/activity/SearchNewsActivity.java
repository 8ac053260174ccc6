/*
 * Shows the search entry screen: a flow of suggested search tags fetched through the presenter, a
 * flow of past searches read from RecordStore, and a search bar whose events arrive through
 * onData. Submitting a query or tapping a suggestion opens the results screen and saves the query
 * to history. Entries of data type 2 instead grant a reward once and open an ad page. initData
 * builds both adapters over the activity's own lists and asks for suggestions. onResume reloads
 * history and the reward count, and onPause refetches suggestions after an ad was opened.
 */
package com.bridevia.news.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.ads.db.RecordStore;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.listener.DataCallback;
import com.bridevia.news.model.SearchListEntry;
import com.bridevia.news.model.enums.SEARCH_TYPE;
import com.bridevia.news.presenter.SearchListPresenter;
import com.bridevia.news.ui.view.SearchTopView;
import com.bridevia.news.util.ActivityLauncher;
import com.bridevia.news.view.SearchNewsView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索的输入页面
 */
public class SearchNewsActivity extends BaseMvpActivity implements DataCallback<SEARCH_TYPE>, SearchNewsView {

    private TagAdapter searchAdapter;
    private TagAdapter historyAdapter;
    private List<SearchListEntry> searchList = new ArrayList<>();
    private List<SearchListEntry> historyList = new ArrayList<>();
    /**
     * Suggestion passed in as the "DATA" extra; its title is shown as the bar's hint and is
     * searched when the box is submitted empty.
     */
    private SearchListEntry hintEntry;
    @BindView(R.id.search_top)
    SearchTopView searchTopView;
    @BindView(R.id.search_layout)
    TagFlowLayout searchTagLayout;
    @BindView(R.id.histroy_layout)
    TagFlowLayout histroyTagLayout;
    @BindView(R.id.clear)
    TextView tvClear;
    @BindView(R.id.ll_histroy_layout)
    LinearLayout llHistroyLayout;
    /**
     * Set right after an ad entry is opened so that the onPause which follows refetches
     * suggestions; onPause clears it again.
     */
    private boolean pendingReward=false;
    /**
     * Builds one suggestion tag and shows the icon for data type 2. It reports the title to
     * MarkDot with 2, unlike the 1 sent on a tap, and this runs again each time the adapter asks
     * for the view.
     */
    private View createSearchItemView(FlowLayout parent, int position, SearchListEntry tagBean) {
        View itemView = LayoutInflater.from(SearchNewsActivity.this).inflate(R.layout.item_search_layout_item, parent, false);
        TextView text = (TextView) itemView.findViewById(R.id.tv_item);
        ImageView ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        text.setText(tagBean.getTitles());
        if(tagBean.getDataType()==2){
            ivIcon.setVisibility(View.VISIBLE);
        }
        MarkDot.markSearchItemDot(tagBean.getTitles(),2);
        return itemView;
    }

    private void openSearchEntry(SearchListEntry entry) {
        if (entry.getDataType() == 2) {
            // The rewarded flag is stored on the entry object itself, so further taps on the same
            // object open the ad without a second receiveReward call.
            if (!entry.isRewarded()) {
                TaskManager.getInstance().receiveReward(4);
                entry.setRewarded(true);
            }
            ActivityLauncher.openAdDetail(this, entry.getUrl());
            //页面暂停时重置状态并重新刷新数据
            pendingReward=true;
        } else {
            ActivityLauncher.openSearchDetail(this, entry.getTitles());
        }

    }

    private View createHistoryItemView(FlowLayout parent, int position, SearchListEntry tagBean) {
        View itemView = LayoutInflater.from(SearchNewsActivity.this).inflate(R.layout.item_search_layout_item, parent, false);
        TextView text = (TextView) itemView.findViewById(R.id.tv_item);
        text.setText(tagBean.getTitles());
        return itemView;
    }

    /**
     * Storage errors are printed and swallowed, so a failed save never stops the navigation that
     * triggered it.
     */
    private void saveHistory(SearchListEntry tagBean) {
        try {
            RecordStore.saveSearch(tagBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected SearchListPresenter newPresenter() {
        return new SearchListPresenter(this);
    }

    @Override
    public void onData(SEARCH_TYPE type) {
        // BACK and CANCEL both close the screen; SEARCH opens results for the typed text.
        switch (type) {
            case CANCEL:
            case BACK:
                finish();
                break;
            case SEARCH:
                String title = searchTopView.getInput();
                // Example: with an empty box and a hint entry titled "weather", the search runs
                // for "weather"; with neither, nothing is opened or saved.
                if (TextUtils.isEmpty(title)) {
                    if (hintEntry != null) {
                        title = hintEntry.getTitles();
                    }
                }
                if (!TextUtils.isEmpty(title)) {
                    ActivityLauncher.openSearchDetail(this, title);
                    // Typed queries are saved as data type 1 with no id, so tapping them later in
                    // history opens the search detail and never an ad.
                    SearchListEntry entry = new SearchListEntry();
                    entry.set_id(null);
                    entry.setDataType(1);
                    entry.setTitles(title);
                    saveHistory(entry);
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_enter;
    }

    @Override
    protected void initData() {
        // Attaches Slidr so that a slide gesture can close this screen.
        com.r0adkll.slidr.Slidr.attach(this);
        hintEntry = (SearchListEntry) getIntent().getSerializableExtra("DATA");
        if (hintEntry != null) {
            searchTopView.setTopHint(hintEntry.getTitles());
        }
        // Search bar events come back to this activity through onData.
        searchTopView.setCallBack(this);

        // The adapters wrap the very lists that showSearchList, loadHistory and clearHistory
        // change. Those lists must be cleared and refilled in place, never replaced.
        searchAdapter = new TagAdapter<SearchListEntry>(searchList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchListEntry tagBean) {
                return createSearchItemView(parent, position, tagBean);
            }
        };
        searchTagLayout.setAdapter(searchAdapter);
        historyAdapter = new TagAdapter<SearchListEntry>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchListEntry tagBean) {
                return createHistoryItemView(parent, position, tagBean);
            }
        };
        histroyTagLayout.setAdapter(historyAdapter);

        searchTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The entry is opened first; then the tap is reported with 1, and the entry is
                // saved if it is not type 2.
                openSearchEntry(searchList.get(position));
                MarkDot.markSearchItemDot(searchList.get(position).getTitles(),1);
                //如果不是广告添加到历史
                if(searchList.get(position).getDataType()!=2){
                    SearchListEntry entry = searchList.get(position);
                    // The id is cleared on the very object held in searchList before it is saved.
                    entry.set_id(null);
                    saveHistory(entry);
                }
                return false;
            }
        });
        //点击历史直接打开没有奖励
        histroyTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                openSearchEntry(historyList.get(position));
                return false;
            }
        });
        ((SearchListPresenter) presenter).loadSearchList();

    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * A failed load leaves the suggestions already on screen unchanged.
     */
    @Override
    public void onSearchListError() {

    }

    @Override
    public void showSearchList(List<SearchListEntry> results) {
        // A null or empty result keeps the previous suggestions instead of blanking the list.
        if (results != null && results.size() > 0) {
            searchList.clear();
            searchList.addAll(results);
            searchAdapter.notifyDataChanged();
        }
    }

    /**
     * Runs on every onResume, so a query saved just before opening a detail page is listed on
     * return.
     */
    public void loadHistory() {
        List<SearchListEntry> histroy = RecordStore.getSearchHistory();
        // INVISIBLE rather than GONE keeps the history section's space in the layout while it is
        // empty.
        if (histroy != null && histroy.size() > 0) {
            tvClear.setVisibility(View.VISIBLE);
            llHistroyLayout.setVisibility(View.VISIBLE);
            historyList.clear();
            historyList.addAll(histroy);
            historyAdapter.notifyDataChanged();
        } else {
            tvClear.setVisibility(View.INVISIBLE);
            llHistroyLayout.setVisibility(View.INVISIBLE);

        }

    }

    /**
     * Empties storage first, then the in-memory list the adapter wraps, and hides the section the
     * same way loadHistory does when there is no history.
     */
    public void clearHistory() {
        RecordStore.clearSearchHistory();
        historyList.clear();
        historyAdapter.notifyDataChanged();
        tvClear.setVisibility(View.INVISIBLE);
        llHistroyLayout.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.clear})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.clear:
                clearHistory();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause runs as the ad page comes to the front, so the refetch happens while the user is
        // away.
        if(pendingReward){
            ((SearchListPresenter) presenter).loadSearchList();
            pendingReward=false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();
        // The count is read again on each resume so that a reward granted on another screen is
        // shown.
        int count = TaskManager.getInstance().getRewardLimiter().getCount();
        searchTopView.setRewardCount(count);
    }
}
