/*
 * Video home tab. initData fits the status-bar spacer, runs the base setup and then asks
 * ChannelListPresenter for categories. A successful load is passed to handleCategories, and a
 * failure falls back to loadLocalCategories. Each category is shown in a CategoryNewsFragment
 * built by createFragment.
 */
package com.bridevia.news.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.model.CategoryEntry;
import com.bridevia.news.presenter.channel.ChannelListPresenter;
import com.bridevia.news.util.StatusBarUtils;
import com.bridevia.news.view.channel.VideoView;

import java.util.List;

public class VideoFragment extends BaseHomeTabFragment implements VideoView {

    /**
     * The arguments bundle stays empty because this tab reads no parameters.
     */
    public static VideoFragment newInstance() {
        Bundle args = new Bundle();


        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.base_tab_top_container)
    LinearLayout ll;
    @BindView(R.id.base_status_view)
    View statusView;

    /**
     * Tells the base class which kind of categories this tab holds.
     */
    @Override
    protected int getTabType() {
        return CategoryEntry.TYPE_TAB_VIDEOS;
    }

    @Override
    public void showCategories(List<CategoryEntry> categories) {
        handleCategories(categories);
    }

    protected ChannelListPresenter createVideoPresenter() {
        return new ChannelListPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createVideoPresenter();
    }

    /**
     * No error detail is used here; the local categories are loaded instead.
     */
    @Override
    public void showError() {
        loadLocalCategories();
    }


    @Override
    protected void initData() {
        // Fitting happens before super.initData, and the category request after it.
        StatusBarUtils.fitStatusBar(getActivity(), statusView);
        super.initData();
        ((ChannelListPresenter) presenter).loadCategories();
    }

    @Override
    public NewsBaseTabsFragment createFragment(CategoryEntry entry) {
        return CategoryNewsFragment.newInstance(entry);
    }
}
