/*
 * Serves a task and sign-in screen through separate requests for sign-in ads, task lists, task
 * rewards, task start, the sign-in record, share configuration and the sign-in itself, each
 * reporting to its own TaskView methods. Requests built on OnNetCallBackImpl2 get the stored
 * context and receive errors as Strings. The OnNetCallBack ones get a Throwable and pass on its
 * message. The only shared state is that context, and no method depends on another having run.
 * receiveTaskReward also clears a stored finish flag in AppPrefs.
 */
package com.bridevia.news.presenter;

import android.content.Context;
import android.util.Log;

import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.app.App;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.TaskView;
import com.bridevia.news.model.AdBean;
import com.bridevia.news.model.ReceiveTaskRewardEntry;
import com.bridevia.news.model.ShareResponseEntry;
import com.bridevia.news.model.SignInRecordEntry;
import com.bridevia.news.model.TaskEntry;

import java.util.List;

public class TaskPresenter extends BasePresenter<TaskView> {
    /**
     * Passed to every OnNetCallBackImpl2 created here: in loadTasks, receiveTaskReward,
     * loadShareConfig and signIn. The flag removal uses the application context from App instead.
     */
    private Context context;

    public TaskPresenter(Context context, TaskView taskView) {
        super(taskView);
        this.context = context;
    }

    /**
     * Sends maxCount with an empty first argument. An exception's message can reach
     * showSignInAdsError as null.
     */
    public void loadSignInAds(int maxCount) {
        NetRequest.getSignInAds("", maxCount, new OnNetCallBack() {
            // The list goes to showSignInAds as cast from the payload, with no null check before
            // the view.
            public void onSignInAdsLoaded(List<AdBean> list) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInAds(list);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInAdsError(throwable.getMessage());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInAdsError(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                onSignInAdsLoaded((List) data);
            }
        });
    }

    /**
     * taskType selects the task group. 1 routes every outcome to showTasks or showTasksError, and
     * any other value goes to the "other" methods. taskClass is passed back to the view unchanged.
     */
    public void loadTasks(final int taskType, final int taskClass) {
        // Only taskType is sent, after an empty first argument, and taskClass never reaches the
        // server.
        NetRequest.getTask("", taskType, new OnNetCallBackImpl2(this.context) {
            public void onTasksLoaded(List<TaskEntry> list) {
                // A null list reports an error with a null message to the group's error method,
                // while any non-null list, even an empty one, is shown. Example: taskType 2 with
                // an empty list calls showOtherTasks with that list.
                if (list == null || list.size() < 0) {
                    if (taskType == 1) {
                        if (TaskPresenter.this.getView() != null) {
                            TaskPresenter.this.getView().showTasksError(null);
                        }
                    } else if (TaskPresenter.this.getView() != null) {
                        // showOtherTasksError can therefore receive null as well as a server
                        // message.
                        TaskPresenter.this.getView().showOtherTasksError(null);
                    }
                } else if (taskType == 1) {
                    if (TaskPresenter.this.getView() != null) {
                        TaskPresenter.this.getView().showTasks(list, taskClass);
                    }
                } else if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showOtherTasks(list, taskClass);
                }
            }

            // Error and failure messages follow the same taskType split as the list, and the error
            // code is dropped.
            public void onError(String error) {
                if (taskType == 1) {
                    if (TaskPresenter.this.getView() != null) {
                        TaskPresenter.this.getView().showTasksError(error);
                    }
                } else if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showOtherTasksError(error);
                }
            }

            public void onFail2(int errorCode, String errorMsg) {
                if (taskType == 1) {
                    if (TaskPresenter.this.getView() != null) {
                        TaskPresenter.this.getView().showTasksError(errorMsg);
                    }
                } else if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showOtherTasksError(errorMsg);
                }
            }

            public void onSuccess(Object data) {
                onTasksLoaded((List) data);
            }
        });
    }

    /**
     * taskClass is sent to the server and also picks which stored finish flag to clear once the
     * reward arrives.
     */
    public void receiveTaskReward(final int taskClass) {
        NetRequest.receiveTaskReward(taskClass, new OnNetCallBackImpl2(this.context) {
            // An error or failure only reaches showRewardError, and no finish flag is cleared
            // unless the reward succeeds.
            public void onError(String error) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showRewardError(error);
                }
            }

            public void onFail2(int errorCode, String errorMsg) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showRewardError(errorMsg);
                }
            }

            // The payload is cast to ReceiveTaskRewardEntry and passed on without a null check.
            public void onRewardReceived(ReceiveTaskRewardEntry receiveTaskRewardEntry) {
                // Only 1, 2 and 3 clear a flag. The taskClass <= 3 test also lets 0 and negative
                // values through, but they match no branch.
                if (taskClass <= 3) {
                    if (taskClass == 1) {
                        // Example: taskClass 1 clears task_type_read_artical_finish, 2 the
                        // watch-video flag and 3 the bind flag, while 4 passes straight to the
                        // view.
                        AppPrefs.removePref(App.getInstance().getApplicationContext(), "task_type_read_artical_finish");
                    } else if (taskClass == 2) {
                        AppPrefs.removePref(App.getInstance().getApplicationContext(), "task_type_watch_video_finish");
                    } else if (taskClass == 3) {
                        AppPrefs.removePref(App.getInstance().getApplicationContext(), "task_type_bind_zhifubao_finish");
                    }
                }
                if (TaskPresenter.this.getView() != null) {
                    // The flag is removed before the view is told, and taskClass is handed back so
                    // the view knows which task paid out.
                    TaskPresenter.this.getView().showRewardReceived(receiveTaskRewardEntry, taskClass);
                }
            }

            public void onSuccess(Object data) {
                onRewardReceived((ReceiveTaskRewardEntry) data);
            }
        });
    }

    /**
     * Sends taskClass with an empty first argument. On success the raw payload plus taskClass and
     * second go to showTaskStarted.
     */
    public void startTask(final int taskClass, final int second) {
        // second is not sent with the request. The callback keeps it and returns it to the view
        // with the result.
        NetRequest.startTask("", taskClass, new OnNetCallBack<Object>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showStartTaskError(errorMsg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (TaskPresenter.this.getView() != null) {
                    // For a start failure, getMessage() may give null, which showStartTaskError
                    // then receives.
                    TaskPresenter.this.getView().showStartTaskError(throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(Object data) {
                // Success reaches the view even when data is null.
                if (TaskPresenter.this.getView() != null) {
                    // data is passed on as the raw Object, without a cast.
                    TaskPresenter.this.getView().showTaskStarted(data, taskClass, second);
                }
            }
        });
    }

    public void loadSignInRecord() {
        // Sends an empty argument, and the record arrives cast to SignInRecordEntry and goes to
        // the view with no null check.
        NetRequest.getSignInRecord("", new OnNetCallBack() {
            public void onRecordLoaded(SignInRecordEntry signInRecordEntry) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInRecord(signInRecordEntry);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (TaskPresenter.this.getView() != null) {
                    // getMessage() may be null, so showSignInRecordError can receive null.
                    TaskPresenter.this.getView().showSignInRecordError(throwable.getMessage());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInRecordError(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                onRecordLoaded((SignInRecordEntry) data);
            }
        });
    }

    /**
     * shareChannel and shareSource are forwarded unchanged.
     */
    public void loadShareConfig(int shareChannel, int shareSource) {
        NetRequest.getShareConfig(shareChannel, shareSource, new OnNetCallBackImpl2(this.context) {
            // An error reaches showShareConfigError as a String with no code.
            public void onError(String error) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showShareConfigError(error);
                }
            }

            public void onFail2(int errorCode, String errorMsg) {
                // A failure is logged at error level before the view is told, while onError is not
                // logged.
                Log.e("vvvvvv", "onFail2()-------" + errorMsg);
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showShareConfigError(errorMsg);
                }
            }

            public void onShareConfigLoaded(ShareResponseEntry shareResponseEntry) {
                // A null entry is neither shown nor reported, so the view hears nothing in that
                // case.
                if (shareResponseEntry != null && TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showShareConfig(shareResponseEntry);
                }
            }

            public void onSuccess(Object data) {
                onShareConfigLoaded((ShareResponseEntry) data);
            }
        });
    }

    public void signIn() {
        // Sends an empty argument, and the success payload is a String named coins that goes to
        // showSignedIn as is.
        NetRequest.userSignIn("", new OnNetCallBackImpl2(this.context) {
            public void onError(String error) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInError(error);
                }
            }

            // The failure's errorCode is not passed on, so showSignInError gets the message alone,
            // as it does for an error.
            public void onFail2(int errorCode, String errorMsg) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInError(errorMsg);
                }
            }

            public void onSignedIn(String coins) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignedIn(coins);
                }
            }

            public void onSuccess(Object data) {
                onSignedIn((String) data);
            }
        });
    }
}
