/*
 * Shows two collection pages in a ViewPager under a TabLayout, with a common title bar whose close
 * callback finishes the activity. Both pages are the same fragment class created with different
 * arguments. The pager adapter pairs fragments and titles by index.
 */
package com.bridevia.news.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpFragmentActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.ui.adapter.TabFragmentPagerAdapter;
import com.bridevia.news.ui.fragment.MyCollectionFragment;
import com.bridevia.news.widget.CommonTitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseMvpFragmentActivity<BasePresenter> implements CommonTitleBarView.OnCloseListener {
    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MyCollectionFragment newsCollectionFragment;
    private MyCollectionFragment videoCollectionFragment;
    private TabFragmentPagerAdapter pagerAdapter;
    private String[] titles;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onClose() {
        finish();
    }

    /**
     * This screen uses no presenter, so it returns null.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    /**
     * titles and fragments must stay the same length and order, because the adapter maps page i to
     * titles[i].
     */
    @Override
    protected void initData() {
        titlebar.setCommonTitleBarTitle("我的收藏");
        titlebar.setOnCloseListener(this);
        titles = new String[]{"新闻", "视频"};
        fragments.add(newsCollectionFragment = MyCollectionFragment.newInstance(1));
        fragments.add(videoCollectionFragment = MyCollectionFragment.newInstance(2));
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Called after the adapter is set, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
