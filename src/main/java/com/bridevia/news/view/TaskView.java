/*
 * Every request on the task tab has its own success-and-failure pair, and all the failures carry
 * only a message. Task lists, a claimed reward and a started task also carry the task class they
 * belong to, so a single screen can route new-user answers apart from daily ones. showTaskStarted
 * adds an int named second.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.AdBean;
import com.bridevia.news.model.ReceiveTaskRewardEntry;
import com.bridevia.news.model.ShareResponseEntry;
import com.bridevia.news.model.SignInRecordEntry;
import com.bridevia.news.model.TaskEntry;

import java.util.List;

/**
 * The task tab: the new-user and daily task lists, starting a task and claiming its reward,
 * the daily sign-in with its record and ad, and the invite share's configuration.
 */
public interface TaskView {

    void showTasks(List<TaskEntry> tasks, int taskClass);

    void showTasksError(String msg);

    void showOtherTasks(List<TaskEntry> tasks, int taskClass);

    void showOtherTasksError(String msg);

    void showRewardReceived(ReceiveTaskRewardEntry entry, int taskClass);

    void showRewardError(String msg);

    void showTaskStarted(Object data, int taskClass, int second);

    void showStartTaskError(String msg);

    void showSignInRecord(SignInRecordEntry record);

    void showSignInRecordError(String msg);

    /**
     * The sign-in reward arrives as a string, not as an int.
     */
    void showSignedIn(String coins);

    void showSignInError(String msg);

    void showSignInAds(List<AdBean> ads);

    void showSignInAdsError(String msg);

    void showShareConfig(ShareResponseEntry entry);

    void showShareConfigError(String msg);
}
