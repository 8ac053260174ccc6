/*
 * Tracks daily news and video time and the timed tasks built on it, as one shared instance. onTick
 * is called with the active page type: it resets both day totals when the date changes, adds 1000
 * ms to the news or video total and advances unfinished tasks of that group, posting a TaskEvent
 * when one reaches its target. triggerTask creates those tasks and switches tabs or opens screens.
 * loadRewardConfig and receiveReward talk to the server and feed the results into the
 * RewardLimiter. init must run before onTick or triggerTask, because it sets the date and the
 * context they use.
 */
package com.bridevia.news.data;

import android.content.Context;
import android.content.Intent;

import com.bridevia.news.ads.db.RecordStore;
import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.api.req.OnNetCallBack2;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.tab.TabSwitchEvent;
import com.bridevia.news.event.task.TaskEvent;
import com.bridevia.news.model.ReceiveTaskRewardEntry;
import com.bridevia.news.model.RewardConfigEntry;
import com.bridevia.news.model.TaskDetail;
import com.bridevia.news.ui.activity.SearchNewsActivity;
import com.bridevia.news.ui.activity.ZhiFuBaoSettingActivity;
import com.bridevia.news.ui.view.TaskCoinToast;
import com.bridevia.news.util.LogUtil;
import com.bridevia.news.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskManager {

    private Context context;
    /**
     * 8000 ms, exposed only through getTaskInterval.
     */
    private long taskInterval = 1000 * 8;

    /**
     * Finished tasks stay in the list; nothing in this class removes them, and the loops skip them
     * via isFinish.
     */
    private List<TaskDetail> tasks = new ArrayList<>();
    private long newsDuration;
    private long videoDuration;
    // 新闻页计时的任务类型
    private int firstType = 1;
    private int secondType = 7;
    // 视频页计时的任务类型
    private int thirdType = 2;
    private int fourthType = 8;
    private final int tickMillis = 1000;
    private String today;
    private int newsRewardCount = 0;
    private int videoRewardCount = 0;

    private static TaskManager instance;
    private RewardLimiter rewardLimiter;

    private TaskManager() {
        rewardLimiter = new RewardLimiter();
    }

    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adds duration to an unfinished task and marks it finished once its accumulated time reaches
     * the target, posting TaskEvent(1, type) at that crossing; the finish flag stops a second
     * event from firing. For a 30-second task (30000 ms), the thirtieth 1000 ms tick brings the
     * total to 30000 and finishes it.
     */
    private void advanceTask(TaskDetail task, long duration) {
        if (!task.isFinish()) {
            task.addTaskDuration(duration);
            LogUtil.logError("1234", "addDuration " + task.getCurTaskDuration() + "  " + task.getDuration() + "  " + task.getType());
            if (task.getCurTaskDuration() >= task.getDuration() && !task.isFinish()) {
                task.setFinish(true);
                EventBusUtil.post(new TaskEvent(1, task.getType()));
                LogUtil.logDebug("完成任务 " + task.getType() + "  " + task.getDuration() + "  " + task.getCurTaskDuration());
            }
        }
    }

    /**
     * first selects news types 1 and 7, otherwise video types 2 and 8; tasks of any other type are
     * never advanced. Duplicate tasks of one type each advance and each post their own event.
     */
    private void advanceTasksOfGroup(boolean first, long duration) {
        for (int i = 0; i < tasks.size(); i++) {
            TaskDetail task = tasks.get(i);
            if (!task.isFinish()) {
                int type = task.getType();
                if (first ? (type == firstType || type == secondType) : (type == thirdType || type == fourthType)) {
                    advanceTask(task, duration);
                }
            }
        }
    }

    public void setNewsRewardCount(int newsRewardCount) {
        this.newsRewardCount = newsRewardCount;
    }

    /**
     * rewardCount is the new count. videoType 2 means video and 1 means news; any other value
     * is ignored.
     */
    public void updateReward(int rewardCount, int videoType) {
        if (videoType == 2) {
            setVideoRewardCount(rewardCount);
        } else if (videoType == 1) {
            setNewsRewardCount(rewardCount);
        }
    }

    /**
     * configType 1 sets the first limiter pair and 2 sets the second; any other value is ignored.
     * The limiter's setters drop non-positive values, so the old values stay.
     */
    public void updateRewardLimit(int validTimeLimit, int circleTime, int configType) {
        if (configType == 1) {
            rewardLimiter.setFirstLimit(validTimeLimit);
            rewardLimiter.setFirstWindow(circleTime);
        } else if (configType == 2) {
            rewardLimiter.setSecondLimit(validTimeLimit);
            rewardLimiter.setSecondWindow(circleTime);
        }
    }

    public void addNewsDuration(long duration) {
        this.newsDuration += duration;
    }

    public void init(Context context) {
        this.context = context;
        // The stored durations are multiplied by 1000 so they count in the same units as
        // tickMillis, which onTick adds.
        int newsDuration = RecordStore.getRecordDuration(1);
        int videoDuration = RecordStore.getRecordDuration(2);
        this.newsDuration = newsDuration * 1000;
        this.videoDuration = videoDuration * 1000;
        // today must be set here before onTick runs, because onTick calls equals on it.
        this.today = TimeUtil.formatDate(System.currentTimeMillis());
    }

    public void addTask(TaskDetail detail) {
        LogUtil.logError("1234", "addNewTask  " + detail.getType());
        tasks.add(detail);
    }

    /**
     * Requests the reward configuration; the first result updates limiter pair 1 and the last
     * updates pair 2. Any exception, such as a null model, is caught and printed, so the limiter
     * keeps its current values.
     */
    public void loadRewardConfig() {
        NetRequest.getRewardCoinConfig(new OnNetCallBack2<RewardConfigEntry>() {

            @Override
            public void onSolveFirst(RewardConfigEntry model) {
                applyFirstConfig(model);
            }

            @Override
            public void onSolveLast(RewardConfigEntry model) {
                applyLastConfig(model);
            }

            public void applyFirstConfig(RewardConfigEntry model) {
                try {
                    getInstance().updateRewardLimit(model.getValid_time_limit(), model.getCircle_time(), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void applyLastConfig(RewardConfigEntry model) {
                try {
                    TaskManager.getInstance().updateRewardLimit(model.getValid_time_limit(), model.getCircle_time(), 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setVideoRewardCount(int videoRewardCount) {
        this.videoRewardCount = videoRewardCount;
    }

    public void triggerTask(int type, int duration) {
        // duration is multiplied by 1000 to give the task target; triggerTask(7, 60) makes a 60000
        // ms news task that finishes after 60 news ticks. The detail is built for every type but
        // only stored for types 1, 2, 7 and 8.
        TaskDetail detail = new TaskDetail(type, duration * 1000);
        switch (type) {
            case 1:
                EventBusUtil.post(new TabSwitchEvent(TabSwitchEvent.Tab.SWITCH_NEWS));
                addTask(detail);
                break;
            case 2:
                EventBusUtil.post(new TabSwitchEvent(TabSwitchEvent.Tab.SWITCH_VIDEO));
                addTask(detail);
                break;
            case 7:
                EventBusUtil.post(new TabSwitchEvent(TabSwitchEvent.Tab.SWITCH_NEWS));
                addTask(detail);
                break;
            case 8:
                EventBusUtil.post(new TabSwitchEvent(TabSwitchEvent.Tab.SWITCH_VIDEO));
                addTask(detail);
                break;

            case 3:
                Intent intent = new Intent(context, ZhiFuBaoSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("from_location", 1);
                context.startActivity(intent);
                break;
            case 4:
                // Needs FLAG_ACTIVITY_NEW_TASK like type 3, because the stored context need not be
                // an Activity.
                Intent search = new Intent(context, SearchNewsActivity.class);
                search.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(search);
                break;
            default:
                break;
        }
    }

    public void addVideoDuration(long duration) {
        this.videoDuration += duration;
    }

    public RewardLimiter getRewardLimiter() {
        return rewardLimiter;
    }

    /**
     * videoType 2 counts video time and 1 counts news time; any other value only runs the date
     * check. Each call adds a fixed 1000 ms however much time has really passed, so the totals
     * track real time only if calls come once per second.
     */
    public void onTick(int videoType) {
        String today = TimeUtil.formatDate(System.currentTimeMillis());
        // Only the two day totals reset when the date changes; task progress and reward counts
        // carry over.
        if (!TaskManager.this.today.equals(today)) {
            // 跨天后清零当日时长
            TaskManager.this.videoDuration = 0;
            TaskManager.this.newsDuration = 0;
            TaskManager.this.today = today;
        }
        if (videoType == 2) {
            TaskManager.this.addVideoDuration(tickMillis);
            advanceTasksOfGroup(false, tickMillis);
        } else if (videoType == 1) {
            TaskManager.this.addNewsDuration(tickMillis);
            advanceTasksOfGroup(true, tickMillis);
        }
    }

    public long getTaskInterval() {
        return taskInterval;
    }

    /**
     * Only type 4 has any effect on success or failure; the callbacks read the captured type.
     */
    public void receiveReward(int type) {
        NetRequest.receiveTaskReward(type, new OnNetCallBack<ReceiveTaskRewardEntry>() {

            @Override
            public void onSuccess(ReceiveTaskRewardEntry model) {
                handleRewardSuccess(model);
            }

            public void handleRewardSuccess(ReceiveTaskRewardEntry model) {
                try {
                    if (type == 4) {
                        // A confirmed reward lowers the limiter count by one, never below zero,
                        // and shows a coin toast with the amount granted.
                        TaskManager.getInstance().getRewardLimiter().decrementCount();
                        new TaskCoinToast().asTaskCoinToast().bindTask(model.getGoldCoinCount(), "完成日常任务", "搜索红包").show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                try {
                    if (type == 4) {
                        if (ErrorCode.TASKS_RECEIVED_REWARD.code() == errorCode) {
                            // When the server reports the reward as already received, the count is
                            // reset to 0.
                            TaskManager.getInstance().getRewardLimiter().setCount(0);
                        } else if (ErrorCode.NOT_RECEIVED_TASK.code() == errorCode) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public int getNewsRewardCount() {
        return newsRewardCount;
    }

    public int getVideoRewardCount() {
        return videoRewardCount;
    }

    public long getNewsDuration() {
        return newsDuration;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

}
