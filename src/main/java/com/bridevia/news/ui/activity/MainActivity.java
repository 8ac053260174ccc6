/*
 * Hosts the four home pages in one container and switches between them by hiding all of them and
 * showing one. The fragments list and the tabViews list are kept in the same index order: news 0,
 * video 1, task 2, me 3. initData fills both lists, shows page 0, runs the forced-update check and
 * then registers a connectivity receiver whose broadcasts ask the UpdatePresenter to check again.
 * Tab changes arrive two ways: taps routed through OnClick, and TabSwitchEvent posts delivered on
 * the main thread by the event bus. The task and me taps and the login event can send the user to
 * LoginActivity and finish this activity.
 */
package com.bridevia.news.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.base.BaseMvpFragmentActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.listener.Refreshable;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.tab.TabSwitchEvent;
import com.bridevia.news.model.UpdateEntry;
import com.bridevia.news.presenter.UpdatePresenter;
import com.bridevia.news.ui.fragment.home.MeFragment;
import com.bridevia.news.ui.fragment.home.NewsFragment;
import com.bridevia.news.ui.fragment.home.TaskFragment;
import com.bridevia.news.ui.fragment.home.VideoFragment;
import com.bridevia.news.ui.view.HomeTabView;
import com.bridevia.news.util.ActivityLauncher;
import com.bridevia.news.util.IntentUtil;
import com.bridevia.news.util.PlayScreenHelper;
import com.bridevia.news.util.UpdateChecker;
import com.bridevia.news.view.UpdateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpFragmentActivity implements Refreshable, UpdateView {

    @BindView(R.id.fra_container)
    FrameLayout container;
    @BindView(R.id.rb_news_home)
    HomeTabView newsTab;
    @BindView(R.id.rb_video_home)
    HomeTabView videoTab;
    @BindView(R.id.rb_task_home)
    HomeTabView taskTab;
    @BindView(R.id.rb_me_home)
    HomeTabView meTab;
    @BindView(R.id.rl_vote)
    RelativeLayout rlVote;
    private NewsFragment newsFragment;
    private VideoFragment videoFragment;
    private TaskFragment taskFragment;
    private MeFragment meFragment;
    private FragmentManager fragmentManager;

    /**
     * Runs parallel to tabViews, so the fragment at index i belongs to the tab view at index i.
     * switchTab relies on both lists having the same size.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<HomeTabView> tabViews = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always gets the toast.
     */
    private long lastBackPressTime;
    /**
     * Stays null unless registration succeeded, which lets onDestroy skip unregistering.
     */
    private ConnectivityReceiver networkReceiver;

    /**
     * Hides every page and updates each tab's selected state in one loop, then shows only the page
     * at index. index must be 0 to 3 once initData has filled both lists. For index 2, pages 0, 1
     * and 3 are hidden and deselected, and page 2 is shown and selected, all in one transaction.
     */
    private void switchTab(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            ft.hide(fragments.get(i));
            if (i == index) {
                tabViews.get(i).setTabSelected(true);
            } else {
                tabViews.get(i).setTabSelected(false);
            }
        }
        // show comes after the loop has hidden the same fragment inside this transaction, so the
        // chosen page ends up visible.
        ft.show(fragments.get(index)).commit();
    }

    /**
     * Asks PlayScreenHelper to show its screen after a 300 ms delay.
     */
    private void showPlayScreenDelayed() {
        PlayScreenHelper.showPlayScreenDelayed(this, 300L);
    }

    private void registerNetworkReceiver() {
        // Any failure while registering is printed and swallowed, which leaves networkReceiver
        // null.
        try {
            ConnectivityReceiver receiver = new ConnectivityReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(receiver, filter);
            // Assigned only after registerReceiver returns, so the field never holds a receiver
            // that was not registered.
            networkReceiver = receiver;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the four tab views and the vote entry. The generated binding sends all of their
     * clicks here through debouncing listeners.
     */
    @OnClick({R.id.rb_news_home, R.id.rb_video_home, R.id.rb_task_home, R.id.rb_me_home,R.id.rl_vote})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.rb_news_home:
                switchTab(0);
                MarkDot.markButtonItemDot(4, 1);
                break;
            case R.id.rb_video_home:
                switchTab(1);
                MarkDot.markButtonItemDot(3, 1);
                break;
            case R.id.rb_task_home:
                MarkDot.markButtonItemDot(2, 1);
                // With no stored access token the task page is not shown. Instead the login screen
                // opens and this activity finishes.
                if (TextUtils.isEmpty(AppPrefs.getAccessToken(MainActivity.this))) {
                    IntentUtil.startActivity(this, LoginActivity.class);
                    finish();
                    return;
                }
                switchTab(2);
                break;
            case R.id.rb_me_home:
                MarkDot.markButtonItemDot(1, 1);
                // Same token gate as the task tab, applied to the me page.
                if (TextUtils.isEmpty(AppPrefs.getAccessToken(MainActivity.this))) {
                    IntentUtil.startActivity(this, LoginActivity.class);
                    finish();
                    return;
                }
                switchTab(3);
                break;
            case R.id.rl_vote:
                ActivityLauncher.openVoteWeb(this);
                break;

        }

    }


    /**
     * Runs on each broadcast that matches the filter while it is registered. Any exception,
     * including one from a null action, is printed and ignored.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // Only the connectivity action leads to an update check.
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ((UpdatePresenter) presenter).checkUpdate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String msg, int code) {

    }

    /**
     * Delegates to newPresenter. Every cast of presenter to UpdatePresenter in this class depends
     * on it returning that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Order matters here. Both the fragment list and the tab list must be filled before
     * switchTab(0), and the EventBus registration made here is undone in onDestroy. All four
     * fragments are added in one commitAllowingStateLoss transaction, so the commit does not throw
     * if state was already saved.
     */
    @Override
    protected void initData() {
        ((UpdatePresenter) presenter).checkVote();
        // TaskManager is initialised with the application context before its reward config is
        // loaded.
        TaskManager.getInstance().init(getApplicationContext());
        TaskManager.getInstance().loadRewardConfig();

        EventBusUtil.register(this);

        fragmentManager = getSupportFragmentManager();
        // Clearing first keeps each list at four entries if initData runs again.
        fragments.clear();
        fragments.add(newsFragment = NewsFragment.newInstance());
        fragments.add(videoFragment = VideoFragment.newInstance());
        fragments.add(taskFragment = TaskFragment.newInstance());
        fragments.add(meFragment = MeFragment.newInstance());
        fragmentManager.beginTransaction()
                .add(R.id.fra_container, newsFragment)
                .add(R.id.fra_container, videoFragment)
                .add(R.id.fra_container, taskFragment)
                .add(R.id.fra_container, meFragment)
                .commitAllowingStateLoss();

        tabViews.clear();
        tabViews.add(newsTab);
        tabViews.add(videoTab);
        tabViews.add(taskTab);
        tabViews.add(meTab);

        // The news page is shown first. The other three stay added but hidden.
        switchTab(0);

        // The play screen is shown only when there is no update entry or forceUpdate returns
        // false. A true result skips it.
        UpdateEntry updateEntry = AppConfig.getInstance().getUpdateEntry();
        if (updateEntry == null || !UpdateChecker.forceUpdate(MainActivity.this, updateEntry, MainActivity.this)) {
            showPlayScreenDelayed();
        }
        // Registered last, so connectivity broadcasts trigger update checks only after the pages
        // exist.
        registerNetworkReceiver();
    }

    /**
     * Refreshable callback. All it does is schedule the play screen again.
     */
    @Override
    public void onRefresh() {
        showPlayScreenDelayed();
    }

    /**
     * Protected so a subclass can supply its own presenter, but the casts in this class need an
     * UpdatePresenter.
     */
    protected UpdatePresenter newPresenter() {
        return new UpdatePresenter(this);
    }

    /**
     * Makes the vote entry visible. A click on it is handled by OnClick, which opens the vote web
     * page.
     */
    @Override
    public void onVoteOpened() {
        rlVote.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only on an entry marked must-update and ignores null or optional entries. It starts
     * MainActivity again and then calls the two-argument forceUpdate, not the three-argument form
     * used in initData.
     */
    @Override
    public void showUpdate(UpdateEntry entry) {
        if (entry != null && entry.isMustUpdate()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            UpdateChecker.forceUpdate(MainActivity.this, entry);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Undoes the registrations made in initData. The receiver is unregistered only when
     * networkReceiver was set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }


    /**
     * Delivered on the main thread, so switchTab can touch views directly. Each switch value maps
     * to the page index shared by fragments and tabViews. Unlike OnClick, the task and me values
     * switch without checking the access token. SWITCH_LOGIN opens the login screen and finishes,
     * and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSwitchEvent tabEvent) {
        int index;
        switch (tabEvent.tab) {
            case SWITCH_NEWS: {
                index = 0;
            }
            break;
            case SWITCH_VIDEO: {
                index = 1;
            }
            break;
            case SWITCH_TASK: {
                index = 2;
            }
            break;
            case SWITCH_ME: {
                index = 3;
            }
            break;
            case SWITCH_LOGIN: {
                IntentUtil.startActivity(this, LoginActivity.class);
                finish();
                return;
            }
            default:
                return;
        }
        switchTab(index);
    }


    /**
     * Example: a first press at 5000 ms with lastBackPressTime 0 gives 5000, which is above 1000,
     * so the toast shows and 5000 is stored. A press at 5600 gives 600, which is not above 1000,
     * so the process is killed. A press at 6200 instead would show the toast again. Both branches
     * return true, so the superclass never sees the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 1000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                // Ends the whole app process directly instead of finishing the activity.
                android.os.Process.killProcess(android.os.Process.myPid());
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
