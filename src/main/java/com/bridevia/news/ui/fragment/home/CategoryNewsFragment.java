/*
 * Shows a news list for one category. newInstance puts the CategoryEntry into the fragment
 * arguments. The inherited tab fragment builds a ChannelPresenter and an ExposureNewsAdapter
 * through the factory hooks here. Presenter results come back through showNews and showError,
 * which hand them to the inherited load handlers. An event-bus subscriber redraws the list on the
 * main thread.
 */
package com.bridevia.news.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.channel.NewsListView;
import com.bridevia.news.model.CategoryEntry;
import com.bridevia.news.model.TabNewsEntry;
import com.bridevia.news.presenter.channel.ChannelPresenter;
import com.bridevia.news.ui.adapter.ExposureNewsAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类新闻列表
 */

public class CategoryNewsFragment extends NewsBaseTabsFragment implements NewsListView {

    /**
     * The entry is stored as a Serializable under the key "DATA", so whatever reads the arguments
     * later must use that same key.
     */
    public static CategoryNewsFragment newInstance(CategoryEntry categoryEntry) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", categoryEntry);
        CategoryNewsFragment fragment = new CategoryNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getListType() {
        // The adapter built in createNewsAdapter is given the same value 2.
        return 2;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createHomePresenter();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createNewsAdapter();
    }

    /**
     * createPresenter goes through this protected hook, so a subclass can return a different
     * ChannelPresenter without touching createPresenter.
     */
    protected ChannelPresenter createHomePresenter() {
        return new ChannelPresenter(this);
    }

    protected ExposureNewsAdapter createNewsAdapter() {
        return new ExposureNewsAdapter(getActivity(), newsList, 2, dotCategoryCode);
    }

    @Override
    public void showNews(List<TabNewsEntry> list, int reqType) {
        handleLoadResult(list, reqType);
    }

    @Override
    public void showError(int type, int code) {
        handleLoadError(type, code);
    }

    /**
     * The parameter type is Object, so every event posted to the bus reaches this method. When the
     * list is empty, the redraw is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (newsList.size() > 0)
            adapter.notifyDataSetChanged();
    }

}
