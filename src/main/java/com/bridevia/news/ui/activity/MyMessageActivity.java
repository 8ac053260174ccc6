/*
 * Shows a notices page and a comments page in a ViewPager driven by a SlidingTabLayout. Clicking
 * the back layout finishes the activity, and the onClose callback also finishes it. Titles come
 * from string resources and are paired with the fragments by index in the pager adapter.
 */
package com.bridevia.news.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpFragmentActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.ui.adapter.TabFragmentPagerAdapter;
import com.bridevia.news.ui.fragment.MessageNoticeFragment;
import com.bridevia.news.ui.fragment.MyCommentlFragment;
import com.bridevia.news.widget.CommonTitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseMvpFragmentActivity<BasePresenter> implements CommonTitleBarView.OnCloseListener {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MessageNoticeFragment noticeFragment;
    private MyCommentlFragment commentFragment;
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
        return R.layout.activity_my_message;
    }

    @Override
    protected void initData() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Titles are read in the same order as the fragments added below, notice first and comment
        // second, because the adapter pairs them by index.
        titles = new String[]{getResources().getString(R.string.message_notice),
                getResources().getString(R.string.my_comment)};
        fragments.add(noticeFragment = MessageNoticeFragment.newInstance());
        fragments.add(commentFragment = MyCommentlFragment.newInstance());
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // By this point the pager already has its adapter, which the tab strip reads to build its
        // tabs.
        tabLayout.setViewPager(viewPager);
        // Opens on the notice page.
        tabLayout.setCurrentTab(0);
    }
}
