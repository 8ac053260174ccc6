/*
 * News tab for one category. newInstance stores the CategoryEntry under the DATA argument.
 * ArticlePresenter supplies results through showNews and showError, and both are passed unchanged
 * to the base class's load handlers. The list is drawn by an ExposureNewsAdapter built over the
 * base class's newsList, and posted events make that adapter redraw.
 */
package com.bridevia.news.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.model.CategoryEntry;
import com.bridevia.news.model.TabNewsEntry;
import com.bridevia.news.presenter.article.ArticlePresenter;
import com.bridevia.news.ui.adapter.ExposureNewsAdapter;
import com.bridevia.news.ui.view.TabFootView;
import com.bridevia.news.view.article.NewsTabView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsTabFragment extends NewsBaseTabsFragment implements NewsTabView, TabFootView.FootCallBack {

    public static NewsTabFragment newInstance(CategoryEntry categoryEntry) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", categoryEntry);
        NewsTabFragment fragment = new NewsTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overridable factory that createPresenter delegates to, so a subclass can swap the presenter
     * without touching createPresenter.
     */
    protected ArticlePresenter newPresenter() {
        return new ArticlePresenter(this);
    }

    @Override
    public void showNews(List<TabNewsEntry> news, int type) {
        handleLoadResult(news, type);
    }

    @Override
    public void showError(int type, int code) {
        handleLoadError(type, code);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected int getListType() {
        return 1;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return newAdapter();
    }

    /**
     * Declared for Object, so it is not tied to one event class. It only redraws the rows, and it
     * skips even that while newsList is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        if (newsList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Overridable factory called by createAdapter. It hands the adapter the base class's newsList
     * and dotCategoryCode.
     */
    protected ExposureNewsAdapter newAdapter() {
        return new ExposureNewsAdapter(getActivity(), newsList, 1, dotCategoryCode);
    }

}
