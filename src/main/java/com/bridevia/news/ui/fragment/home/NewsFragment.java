/*
 * Hosts the news home tab. Once initData runs, its presenter loads the category list, the search
 * hint, a floating layer and task detail, and each result arrives through a NewsView callback.
 * Categories go to handleCategories, which receives one NewsTabFragment per category from
 * createFragment. The first search entry fills the search box and is handed to the search screen
 * on tap. The badge count is kept in the reward limiter so onResume can redraw it.
 */
package com.bridevia.news.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.view.article.NewsView;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.model.CategoryEntry;
import com.bridevia.news.model.FloatLayerEntry;
import com.bridevia.news.model.SearchListEntry;
import com.bridevia.news.model.TaskEntry;
import com.bridevia.news.presenter.article.SearchPresenter;
import com.bridevia.news.ui.view.FloatLayout;
import com.bridevia.news.ui.view.FloatScreenView;
import com.bridevia.news.util.ActivityLauncher;
import com.bridevia.news.util.StatusBarUtils;

import java.util.List;

/**
 * 首页资讯，以及搜索入口
 */
public class NewsFragment extends BaseHomeTabFragment implements NewsView {

    @BindView(R.id.ll_title_main) LinearLayout topLin;
    @BindView(R.id.tv_to_search) TextView tvToSearch;
    @BindView(R.id.status_bar) View statusView;
    @BindView(R.id.floatlayout) FloatLayout floatLayout;
    @BindView(R.id.screen_float) FloatScreenView screenView;
    @BindView(R.id.tv_hb_count) TextView tvHongbaoCount;
    @BindView(R.id.ll_hb_container) LinearLayout llHbContaienr;

    //搜索框要显示的搜索词
    private SearchListEntry searchEntry;

    /**
     * The arguments bundle stays empty; the fragment needs no input.
     */
    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_news_home;
    }

    @Override
    protected int getTabType() {
        return CategoryEntry.TYPE_TAB_NEWS;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createNewsPresenter();
    }

    /**
     * createPresenter goes through this method, so a subclass can return another SearchPresenter.
     * initData casts presenter to SearchPresenter for every request.
     */
    protected SearchPresenter createNewsPresenter() {
        return new SearchPresenter(this);
    }

    //请求分类之后
    @Override
    public void showCategories(List<CategoryEntry> categories) {
        handleCategories(categories);
    }

    @Override
    public NewsBaseTabsFragment createFragment(CategoryEntry category) {
        return NewsTabFragment.newInstance(category);
    }

    @Override
    protected void initData() {
        // The parent's setup runs before the four requests, whose results come back through the
        // callbacks below.
        super.initData();
        StatusBarUtils.adjustStatusView(getActivity(), statusView);
        //加载搜索
        ((SearchPresenter) presenter).loadCategories();
        ((SearchPresenter) presenter).loadSearchList();
        //加载浮层和任务
        ((SearchPresenter) presenter).loadFloatLayer();
        ((SearchPresenter) presenter).loadTaskDetail();
    }

    @Override
    public void showFloatLayer(FloatLayerEntry entry) {
        // A null layer leaves screenView as it is.
        if (entry != null) {
            screenView.show(entry);
        }
    }

    @Override
    public void showTask(TaskEntry entry) {
        if (entry != null) {
            // Remaining count is allowed minus finished, e.g. 5 and 2 give 3. It is stored in the
            // reward limiter so onResume can redraw it. Zero or less hides the badge and is stored
            // as 0, and a null entry leaves it as is.
            int count = entry.getAllow_finish_num() - entry.getFinish_count();
            if (count > 0) {
                TaskManager.getInstance().getRewardLimiter().setCount(count);
                llHbContaienr.setVisibility(View.VISIBLE);
                tvHongbaoCount.setVisibility(View.VISIBLE);
                tvHongbaoCount.setText(count + "");
            } else {
                TaskManager.getInstance().getRewardLimiter().setCount(0);
                llHbContaienr.setVisibility(View.INVISIBLE);
                tvHongbaoCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Failures of the layer and search-list requests are ignored, and the search box keeps its
     * current text.
     */
    @Override
    public void onFloatLayerFailed() {
    }

    @Override
    public void onSearchListFailed() {
    }

    @Override
    public void showError() {
        // Without the server's channels the tabs come from the database, else the defaults.
        loadLocalCategories();
    }

    //请求搜索成功
    @Override public void showSearchList(List<SearchListEntry> entries) {
        if (entries != null && entries.size() > 0) {
            // Only the first entry is kept and shown in the search box.
            searchEntry = entries.get(0);
            tvToSearch.setText(searchEntry.getTitles());
            for (SearchListEntry searchEntry : entries) {
                searchEntry.getDataType();
            }
        }
    }

    @OnClick(R.id.tv_to_search) public void onClick(View v) {
        if (v.getId() == R.id.tv_to_search) {
            // searchEntry stays null until a non-empty search list arrives, and in that case
            // openSearch receives null.
            ActivityLauncher.openSearch(getActivity(), searchEntry != null ? searchEntry : null);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Redraws the badge from the count stored by showTask.
        int count = TaskManager.getInstance().getRewardLimiter().getCount();
        // Follows the same rule as showTask: a count above zero shows the badge. Otherwise both
        // views become INVISIBLE and keep their layout space.
        if (count > 0) {
            llHbContaienr.setVisibility(View.VISIBLE);
            tvHongbaoCount.setVisibility(View.VISIBLE);
            tvHongbaoCount.setText(count + "");
        } else {
            llHbContaienr.setVisibility(View.INVISIBLE);
            tvHongbaoCount.setVisibility(View.INVISIBLE);
        }
    }
}
