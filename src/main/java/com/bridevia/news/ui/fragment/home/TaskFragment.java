/*
 * Drives the task screen: a sign-in panel plus two task lists, each filled through TaskPresenter
 * view callbacks. Showing the fragment requests the sign-in record once and both task lists every
 * time. Tapping sign-in leads to showSignedIn, which reloads the record and requests an ad for the
 * reward popup. Started tasks go to TaskManager, or for class 6 into a share flow whose success
 * sets needRefreshOnResume so that onResume claims reward 6. Main-thread TaskEvents record
 * finished tasks and claim rewards, and each claimed reward reloads both lists so a repeatable
 * task is queued again.
 */
package com.bridevia.news.ui.fragment.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.base.BaseMvpFragment;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.event.task.TaskEvent;
import com.bridevia.news.model.AdBean;
import com.bridevia.news.model.ReceiveTaskRewardEntry;
import com.bridevia.news.model.ShareResponseEntry;
import com.bridevia.news.model.SignInRecordEntry;
import com.bridevia.news.model.TaskDetail;
import com.bridevia.news.model.TaskEntry;
import com.bridevia.news.presenter.TaskPresenter;
import com.bridevia.news.ui.adapter.TaskAdapter;
import com.bridevia.news.ui.view.NewSignGrouView;
import com.bridevia.news.ui.view.TaskCoinToast;
import com.bridevia.news.util.ShareHelper;
import com.bridevia.news.util.ShareImageUtil;
import com.bridevia.news.util.StatusBarUtils;
import com.bridevia.news.view.TaskView;
import com.bridevia.news.widget.userinfo.SignSuccessPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseMvpFragment implements TaskView, TaskAdapter.TaskActionListener {

    @BindView(R.id.new_recycle)
    RecyclerView newRecycler;
    @BindView(R.id.day_recycle)
    RecyclerView dayRecycler;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.btn_signin)
    ImageView btnSignIn;
    @BindView(R.id.signGrouView)
    NewSignGrouView signGrouView;
    @BindView(R.id.tv_sign_day_coins)
    TextView tv_sign_day_coins;
    @BindView(R.id.tv_sign_day)
    TextView tv_sign_day;
    @BindView(R.id.ll_sign_tishi)
    LinearLayout ll_sign_tishi;
    /**
     * Sign-in reward popup. It is created and attached on the first successful sign-in and reused
     * after that.
     */
    private SignSuccessPop signInAdHelper;
    @BindView(R.id.task_scollview)
    NestedScrollView task_scollview;
    @BindView(R.id.view_statusbar)
    View view_statusbar;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    /**
     * Rebuilds the second list from scratch. The entries are copied, a header row carrying the
     * finished-to-total count is put at index 0, and the adapter is given the rebuilt list. For
     * example, 5 entries with 2 finished give a header reading 2/5.
     */
    @Override
    public void showOtherTasks(List<TaskEntry> entries, int taskClass) {
        dayTasks.clear();
        dayTasks.addAll(entries);
        int num = 0;
        for (int i = 0; i < dayTasks.size(); i++) {
            if (dayTasks.get(i).isHas_finish()) {
                num++;
            }
        }
        dayTasks.add(0, new TaskEntry("日常任务", num + "/" + entries.size()));
        dayTaskAdapter.setItems(dayTasks);
        dayRecycler.setVisibility(View.VISIBLE);
        // taskClass is -1 on plain refreshes. showRewardReceived passes the rewarded class
        // instead, and any matching row that allows more completions than it has done is queued
        // again in TaskManager with its second value times 1000, so 30 becomes 30000.
        if (taskClass != -1) {
            if (dayTasks != null && dayTasks.size() > 0) {
                for (int i = 0; i < dayTasks.size(); i++) {
                    if (taskClass == dayTasks.get(i).getTask_class()) {
                        if (dayTasks.get(i).getAllow_finish_num() > dayTasks.get(i).getFinish_count()) {
                            TaskManager.getInstance().addTask(new TaskDetail(taskClass, dayTasks.get(i).getSecond() * 1000));
                        }
                    }
                }
            }
        }
    }

    /**
     * Same rebuild as showOtherTasks, but for the first list, and here the list is hidden when
     * nothing but the header is left.
     */
    @Override
    public void showTasks(List<TaskEntry> entries, int taskClass) {
        newTasks.clear();
        newTasks.addAll(entries);
        int num = 0;
        for (int i = 0; i < newTasks.size(); i++) {
            if (newTasks.get(i).isHas_finish()) {
                num++;
            }
        }
        newTasks.add(0, new TaskEntry("新手任务", num + "/" + entries.size()));
        // A size of 1 means entries was empty, so only the header row was added.
        if (newTasks.size() == 1) {
            newRecycler.setVisibility(View.GONE);
        } else {
            newRecycler.setVisibility(View.VISIBLE);
        }
        newTaskAdapter.setItems(newTasks);
        if (taskClass != -1) {
            if (newTasks != null && newTasks.size() > 0) {
                for (int i = 0; i < newTasks.size(); i++) {
                    if (taskClass == newTasks.get(i).getTask_class()) {
                        if (newTasks.get(i).getAllow_finish_num() > newTasks.get(i).getFinish_count()) {
                            Log.e("vvvvvv", "onReceiveTaskRewardSuccess()---接着发任务1");
                            TaskManager.getInstance().addTask(new TaskDetail(taskClass, newTasks.get(i).getSecond() * 1000));
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing needRefreshOnResume first stops onResume from claiming reward 6 again after this
     * claim. Only classes 1, 2, 3, 7 and 8 show a coin toast. Every other class goes straight on
     * to the reload below.
     */
    @Override
    public void showRewardReceived(ReceiveTaskRewardEntry receiveTaskRewardEntry, int taskClass) {
        needRefreshOnResume = false;
        switch (taskClass) {
            //首次浏览一篇新闻
            case 1:
                new TaskCoinToast().asTaskCoinToast().bindTask(receiveTaskRewardEntry.getGoldCoinCount(), "完成新手任务", "看新闻").show();
                break;
            //首次浏览一段视频
            case 2:
                new TaskCoinToast().asTaskCoinToast().bindTask(receiveTaskRewardEntry.getGoldCoinCount(), "完成新手任务", "看视频").show();
                break;
            case 3:
                new TaskCoinToast().asTaskCoinToast().bindTask(receiveTaskRewardEntry.getGoldCoinCount(), "完成新手任务任务", "绑定支付宝").show();
                break;
            case 7:
                new TaskCoinToast().asTaskCoinToast().bindTask(receiveTaskRewardEntry.getGoldCoinCount(), "完成日常任务", "看新闻").show();
                break;
            case 8:
                new TaskCoinToast().asTaskCoinToast().bindTask(receiveTaskRewardEntry.getGoldCoinCount(), "完成日常任务", "看视频").show();
                break;
            default:
                break;
        }
        // Both lists are reloaded with the rewarded class, so that if that task may still be done
        // again, showTasks or showOtherTasks queues it in TaskManager once more.
        MarkDot.markTaskComplete(taskClass, true);
        ((TaskPresenter) presenter).loadTasks(1, taskClass);
        ((TaskPresenter) presenter).loadTasks(2, taskClass);
    }

    @Override
    public void showSignInRecord(SignInRecordEntry signInRecordEntry) {
        // A streak of 0 or less hides the tip row.
        if (signInRecordEntry.getMax_sign() > 0) {
            ll_sign_tishi.setVisibility(View.VISIBLE);
            // The coin value comes from the record for the current day of a 7-day cycle. A streak
            // of 9 gives 9 % 7 = 2, so records index 1 is read. A streak of 14 gives 0, which is
            // handled as index 6, the seventh record.
            if (signInRecordEntry.getMax_sign() % 7 == 0) {
                tv_sign_day_coins.setText(signInRecordEntry.getRecords().get(6).getGold_coin() + "");
            } else {
                tv_sign_day_coins.setText(signInRecordEntry.getRecords().get(signInRecordEntry.getMax_sign() % 7 - 1).getGold_coin() + "");
            }
            tv_sign_day.setText(signInRecordEntry.getMax_sign() + "天");
        } else {
            ll_sign_tishi.setVisibility(View.GONE);
        }
        // State 1 shows the has-signed image and disables the button, and state 2 shows the sign
        // image and enables it. Any other value leaves the button as initData left it: disabled.
        if (signInRecordEntry.getToday_is_sign() == 1) {
            btnSignIn.setImageResource(R.drawable.pic_has_sign_btn_1);
            btnSignIn.setEnabled(false);
        } else if (signInRecordEntry.getToday_is_sign() == 2) {
            btnSignIn.setImageResource(R.drawable.pic_sign_btn_1);
            btnSignIn.setEnabled(true);
        }
        signGrouView.bindRecords(signInRecordEntry);
    }

    /**
     * Only taskClass is forwarded to the presenter. position and second are not used here.
     */
    @Override
    public void onTaskReward(int position, int taskClass, int second) {
        ((TaskPresenter) presenter).receiveTaskReward(taskClass);
    }

    /**
     * Both the class and the second value are passed on. showTaskStarted receives the same pair
     * and uses the second value for the TaskManager run.
     */
    @Override
    public void onTaskStart(int position, int taskClass, int second) {
        ((TaskPresenter) presenter).startTask(taskClass, second);
    }


    //微信分享邀请码
    private void shareInvite() {

        String shareLink = "https://share.example/static/share.html?inviteCode=" + ChannelInfo.getInstance().getToken();

        // When isWxInstalled reports false, only a toast is shown and nothing is requested.
        // Otherwise the share config is loaded, and sharing continues in showShareConfig.
        if (!ShareHelper.getInstance().isWxInstalled()) {
            Toast.makeText(getActivity(), "请先安装微信", Toast.LENGTH_SHORT).show();
        } else {
            ((TaskPresenter) presenter).loadShareConfig(1, 2);
        }
    }


    /**
     * Class 6 goes into the invite-sharing flow instead of the timed TaskManager run that every
     * other class gets.
     */
    @Override
    public void showTaskStarted(Object data, int taskClass, int second) {
        if (taskClass == 6) {
            shareInvite();
        } else {
            TaskManager.getInstance().triggerTask(taskClass, second);
        }
    }

    @Override
    public void showRewardError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both backing lists are handed to their adapters in initData and then refilled in place by
     * showTasks and showOtherTasks. After each load they hold a header row at index 0.
     */
    private TaskAdapter newTaskAdapter;
    private List<TaskEntry> newTasks = new ArrayList<>();

    private List<TaskEntry> dayTasks = new ArrayList<>();
    private TaskAdapter dayTaskAdapter;

    /**
     * Limits the sign-in record request to the first time the fragment is shown.
     */
    private boolean hasRequestedSignIn = false;
    private String coinName;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_task_home;
    }

    /**
     * Sizes the status-bar spacer, wires its fade, registers for events and sets up both lists.
     * The sign-in button starts disabled until showSignInRecord enables it.
     */
    @Override
    protected void initData() {
        ShareHelper.getInstance().init(getActivity());
        final int height = StatusBarUtils.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams layoutParams = view_statusbar.getLayoutParams();
        layoutParams.height = height;
        view_statusbar.setLayoutParams(layoutParams);
        task_scollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A height of 0 would make the alpha expression divide by zero, so the fade is
                // skipped for non-positive heights.
                if (height <= 0)
                    return;
                float alpha = 0;
                // Alpha grows linearly over the first height pixels of scroll and stays at 255
                // beyond that. With a height of 60, a scrollY of 30 gives 255 * 30 / 60 = 127
                // after integer division.
                if (scrollY >= 0 && scrollY <= height) {
                    alpha = 255 * scrollY / height;
                } else if (scrollY > height) {
                    alpha = 255;
                }
                view_statusbar.setBackgroundColor(Color.argb((int) alpha, 128, 128, 128));
            }
        });

        // Registered here and unregistered in onDestroy, so events stop once onDestroy has run.
        EventBusUtil.register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        newRecycler.setLayoutManager(linearLayoutManager);
        newTaskAdapter = new TaskAdapter(getActivity(), newTasks, this);
        newRecycler.setAdapter(newTaskAdapter);
        // Nested scrolling is turned off so the enclosing NestedScrollView scrolls both lists as
        // one page.
        newRecycler.setNestedScrollingEnabled(false);

        LinearLayoutManager dayLinearLayoutManager = new LinearLayoutManager(getContext());
        dayRecycler.setLayoutManager(dayLinearLayoutManager);
        // Both adapters report row actions to this fragment, so onTaskStart and onTaskReward serve
        // both lists alike.
        dayTaskAdapter = new TaskAdapter(getActivity(), dayTasks, this);
        dayRecycler.setAdapter(dayTaskAdapter);
        dayRecycler.setNestedScrollingEnabled(false);

        btnSignIn.setEnabled(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createTaskPresenter();
    }

    /**
     * Every presenter call in this class casts presenter to TaskPresenter. An override of this
     * factory must therefore keep returning a TaskPresenter.
     */
    protected TaskPresenter createTaskPresenter() {
        return new TaskPresenter(getActivity(), this);
    }

    /**
     * Runs on both show and hide, and only a show triggers loads. Both lists reload each time with
     * -1, so that refresh never queues a task again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!hasRequestedSignIn) {
                ((TaskPresenter) presenter).loadSignInRecord();
                hasRequestedSignIn = true;
                MarkDot.markButtonItemDot(5, 2);
            }
            ((TaskPresenter) presenter).loadTasks(1, -1);
            ((TaskPresenter) presenter).loadTasks(2, -1);
        }
    }

    /**
     * Reloads the record so the streak and day grid update, and locks the button against a second
     * sign-in.
     */
    @Override
    public void showSignedIn(String coinCount) {
        ((TaskPresenter) presenter).loadSignInRecord();
        btnSignIn.setImageResource(R.drawable.pic_has_sign_btn_1);
        btnSignIn.setEnabled(false);
        if (signInAdHelper == null) {
            signInAdHelper = new SignSuccessPop();
            signInAdHelper.attach(getActivity());
        }
        // Stored before the ad request because showSignInAds and showSignInAdsError read it.
        coinName = coinCount;
        ((TaskPresenter) presenter).loadSignInAds(10);
    }

    /**
     * Restores the button that clickViews disabled, so the user can try again.
     */
    @Override
    public void showSignInError(String message) {
        btnSignIn.setEnabled(true);
        btnSignIn.setImageResource(R.drawable.pic_sign_btn_1);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

    }

    /**
     * An empty message hides the list without a toast.
     */
    @Override
    public void showOtherTasksError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
        dayRecycler.setVisibility(View.GONE);
    }

    /**
     * Same handling as showOtherTasksError, applied to the first list.
     */
    @Override
    public void showTasksError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
        newRecycler.setVisibility(View.GONE);
    }

    @Override
    public void showSignInRecordError(String message) {

    }

    @Override
    public void showShareConfigError(String warning) {

    }

    @Override
    public void showShareConfig(ShareResponseEntry entry) {
        // Type 1 shares a generated image. Any other type shares the link. A successful share sets
        // the flag that lets onResume claim reward 6.
        if (entry.getShare_type() == 1) {
            String url = entry.getShare_link() + "?inviteCode=" + ChannelInfo.getInstance().getToken();
            String imgUrl = entry.getImg_address();
            // The callback treats a null bitmap like a failure. needRefreshOnResume is set only
            // after a bitmap has been handed to ShareHelper.
            ShareImageUtil.createShareImage(getActivity(), imgUrl, url, new ShareImageUtil.ShareImageListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (null == bitmap) {
                        Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                    } else {
                        ShareHelper.getInstance().shareImageToWxSession(bitmap);
                        needRefreshOnResume = true;
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The invite token is appended to the entry's own link, which changes the entry in
            // place before it is shared.
            entry.setShare_link(entry.getShare_link() + "?inviteCode=" + ChannelInfo.getInstance().getToken());
            ShareHelper.getInstance().shareResponseEntry(entry, true);
            needRefreshOnResume = true;
        }
    }


    @OnClick({R.id.btn_signin})
    void clickViews(View view) {
        MarkDot.markButtonItemDot(5, 1);
        // Disabled before the request to block a second submission. showSignInError re-enables it.
        btnSignIn.setEnabled(false);
        ((TaskPresenter) presenter).signIn();
    }

    @Override
    public void showSignInAds(List<AdBean> adBeans) {
        // Without a first ad that has images, a plain toast is shown instead. Only the first ad is
        // used. The popup exists because showSignedIn creates it before requesting ads.
        if (adBeans == null || adBeans.size() <= 0 || adBeans.get(0).getImageUrls() == null || adBeans.get(0).getImageUrls().size() <= 0) {
            Toast.makeText(getActivity(), "签到成功,获得" + coinName + "金币", Toast.LENGTH_SHORT).show();
        } else {
            signInAdHelper.showReward(coinName, adBeans.get(0));
            signInAdHelper.toggle();
            MarkDot.markButtonItemDot(6, 2);
        }
    }

    @Override
    public void showStartTaskError(String message) {
        Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSignInAdsError(String msg) {
        Toast.makeText(getActivity(), "签到成功,获得" + coinName + "金币", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only state 1 events act. Types 1 and 2 store a finished flag in AppPrefs and reload the
     * first list without claiming a reward. Type 3 stores its flag and then claims. Types 0 and
     * below return without doing anything, and types above 3 are claimed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaskEvent taskEvent) {
        if (taskEvent.getState() == 1) {
            if (taskEvent.getTaskType() <= 3) {
                Log.e("vvvvvv", "onEventMainThread()------" + taskEvent.getTaskType());
                if (taskEvent.getTaskType() == 1) {
                    AppPrefs.setFlag(getActivity().getApplicationContext(), "task_type_read_artical_finish", true);
                    ((TaskPresenter) presenter).loadTasks(1, -1);
                    return;
                } else if (taskEvent.getTaskType() == 2) {
                    AppPrefs.setFlag(getActivity().getApplicationContext(), "task_type_watch_video_finish", true);
                    ((TaskPresenter) presenter).loadTasks(1, -1);
                    return;
                } else if (taskEvent.getTaskType() == 3) {
                    AppPrefs.setFlag(getActivity().getApplicationContext(), "task_type_bind_zhifubao_finish", true);
                } else {
                    return;
                }
            }
            ((TaskPresenter) presenter).receiveTaskReward(taskEvent.getTaskType());
        }
    }

    /**
     * Set after a share is sent and cleared by showRewardReceived. While it is set, every onResume
     * asks for reward 6, so a claim that did not succeed is asked for again on the next resume.
     */
    private boolean needRefreshOnResume = false;

    @Override
    public void onResume() {
        super.onResume();
        Log.e("vvvvvv", "TaskFragment------onResume()------" + needRefreshOnResume);
        if (needRefreshOnResume) {
            ((TaskPresenter) presenter).receiveTaskReward(6);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }


}
