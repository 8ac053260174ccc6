/*
 * Screen with a sliding tab bar over a ViewPager that holds two TaskRewardFragment pages, built
 * with 1 and 2 and titled with the article and video reward strings. It has no presenter and
 * offers only a back button, which finishes it. Its views are bound by
 * TaskRecordActivity_ViewBinding.
 */
package com.bridevia.news.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpCompatActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.ui.adapter.TabFragmentPagerAdapter;
import com.bridevia.news.ui.fragment.TaskRewardFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskRecordActivity extends BaseMvpCompatActivity<BasePresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private TabFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] tabTitles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_record;
    }

    @Override
    protected void initData() {
        // The title order must match the fragment order added below: index 0 is the article title
        // for newInstance(1), index 1 the video title for newInstance(2).
        tabTitles = new String[]{getResources().getString(R.string.reward_artical), getResources().getString(R.string.reward_video)};
        fragmentList.add(TaskRewardFragment.newInstance(1));
        fragmentList.add(TaskRewardFragment.newInstance(2));
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // SlidingTabLayout builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen needs no presenter, so it passes null to the base class.
        return null;
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
