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

/**
 * Presenter for the task screen. The stored context is handed to each OnNetCallBackImpl2 it
 * creates.
 */
public class TaskPresenter extends BasePresenter<TaskView> {
    private Context context;

    public TaskPresenter(Context context2, TaskView taskView) {
        super(taskView);
        this.context = context2;
    }

    /**
     * Sends i with an empty first argument. An exception's message can reach showSignInAdsError as
     * null.
     */
    public void loadSignInAds(int i) {
        NetRequest.getSignInAds("", i, new OnNetCallBack() {
            public void onSignInAdsLoaded(List<AdBean> list) {
                if (TaskPresenter.this.getView() != null) {
                    ((TaskView) TaskPresenter.this.getView()).showSignInAds(list);
                }
            }

            @Override
            public void onError(Throwable th) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInAdsError(th.getMessage());
                }
            }

            @Override
            public void onFail(int i, String str) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInAdsError(str);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                onSignInAdsLoaded((List) obj);
            }
        });
    }

    /**
     * i selects the task group. 1 routes every outcome to showTasks or showTasksError, and any
     * other value goes to the "other" methods. i2 is passed back to the view unchanged.
     */
    public void loadTasks(final int i, final int i2) {
        NetRequest.getTask("", i, new OnNetCallBackImpl2(this.context) {
            public void onTasksLoaded(List<TaskEntry> list) {
                // A null list is reported as an error with a null message. An empty list still
                // goes to the show path.
                if (list == null || list.size() < 0) {
                    if (i == 1) {
                        if (TaskPresenter.this.getView() != null) {
                            TaskPresenter.this.getView().showTasksError(null);
                        }
                    } else if (TaskPresenter.this.getView() != null) {
                        TaskPresenter.this.getView().showOtherTasksError(null);
                    }
                } else if (i == 1) {
                    if (TaskPresenter.this.getView() != null) {
                        ((TaskView) TaskPresenter.this.getView()).showTasks(list, i2);
                    }
                } else if (TaskPresenter.this.getView() != null) {
                    ((TaskView) TaskPresenter.this.getView()).showOtherTasks(list, i2);
                }
            }

            public void onError(String str) {
                if (i == 1) {
                    if (TaskPresenter.this.getView() != null) {
                        TaskPresenter.this.getView().showTasksError(str);
                    }
                } else if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showOtherTasksError(str);
                }
            }

            // The parameter is named code rather than i, so the i checks below still mean the
            // outer task group. Naming it i would make them compare the failure code instead.
            public void onFail2(int code, String str) {
                if (i == 1) {
                    if (TaskPresenter.this.getView() != null) {
                        TaskPresenter.this.getView().showTasksError(str);
                    }
                } else if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showOtherTasksError(str);
                }
            }

            public void onSuccess(Object obj) {
                onTasksLoaded((List) obj);
            }
        });
    }

    /**
     * i is sent to the server and also picks which stored finish flag to clear once the reward
     * arrives.
     */
    public void receiveTaskReward(final int i) {
        NetRequest.receiveTaskReward(i, new OnNetCallBackImpl2(this.context) {
            public void onError(String str) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showRewardError(str);
                }
            }

            // This parameter i shadows the outer i only inside this method. onRewardReceived still
            // sees the captured value.
            public void onFail2(int i, String str) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showRewardError(str);
                }
            }

            public void onRewardReceived(ReceiveTaskRewardEntry receiveTaskRewardEntry) {
                // Only 1, 2 and 3 clear a flag. The outer i <= 3 test also lets 0 and negative
                // values through, but they match no branch.
                if (i <= 3) {
                    if (i == 1) {
                        // Uses the application context from App, not the context this presenter
                        // was given.
                        AppPrefs.removePref(App.getInstance().getApplicationContext(), "task_type_read_artical_finish");
                    } else if (i == 2) {
                        AppPrefs.removePref(App.getInstance().getApplicationContext(), "task_type_watch_video_finish");
                    } else if (i == 3) {
                        AppPrefs.removePref(App.getInstance().getApplicationContext(), "task_type_bind_zhifubao_finish");
                    }
                }
                if (TaskPresenter.this.getView() != null) {
                    // The flag is removed before the view is told, and i is handed back so the
                    // view knows which task paid out.
                    TaskPresenter.this.getView().showRewardReceived(receiveTaskRewardEntry, i);
                }
            }

            public void onSuccess(Object obj) {
                onRewardReceived((ReceiveTaskRewardEntry) obj);
            }
        });
    }

    /**
     * Sends i with an empty first argument. On success the raw payload plus i and i2 go to
     * showTaskStarted.
     */
    public void startTask(final int i, final int i2) {
        NetRequest.startTask("", i, new OnNetCallBack<Object>() {
            // This parameter i shadows the outer i within onFail only. onSuccess uses the captured
            // values.
            @Override
            public void onFail(int i, String str) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showStartTaskError(str);
                }
            }

            @Override
            public void onError(Throwable th) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showStartTaskError(th.getMessage());
                }
            }

            @Override
            public void onSuccess(Object obj) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showTaskStarted(obj, i, i2);
                }
            }
        });
    }

    /**
     * Success and failure both reach the view. An exception's message may be null.
     */
    public void loadSignInRecord() {
        NetRequest.getSignInRecord("", new OnNetCallBack() {
            public void onRecordLoaded(SignInRecordEntry signInRecordEntry) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInRecord(signInRecordEntry);
                }
            }

            @Override
            public void onError(Throwable th) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInRecordError(th.getMessage());
                }
            }

            @Override
            public void onFail(int i, String str) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInRecordError(str);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                onRecordLoaded((SignInRecordEntry) obj);
            }
        });
    }

    /**
     * i and i2 are forwarded unchanged.
     */
    public void loadShareConfig(int i, int i2) {
        NetRequest.getShareConfig(i, i2, new OnNetCallBackImpl2(this.context) {
            public void onError(String str) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showShareConfigError(str);
                }
            }

            public void onFail2(int i, String str) {
                // Only this presenter's share-config failures are written to the log, at error
                // level.
                Log.e("vvvvvv", "onFail2()-------" + str);
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showShareConfigError(str);
                }
            }

            public void onShareConfigLoaded(ShareResponseEntry shareResponseEntry) {
                // A null entry is dropped silently; neither showShareConfig nor an error call is
                // made.
                if (shareResponseEntry != null && TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showShareConfig(shareResponseEntry);
                }
            }

            public void onSuccess(Object obj) {
                onShareConfigLoaded((ShareResponseEntry) obj);
            }
        });
    }

    /**
     * Sends an empty first argument. The server's string goes to showSignedIn, and the cast throws
     * if it is not a String.
     */
    public void signIn() {
        NetRequest.userSignIn("", new OnNetCallBackImpl2(this.context) {
            public void onError(String str) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInError(str);
                }
            }

            public void onFail2(int i, String str) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignInError(str);
                }
            }

            public void onSignedIn(String str) {
                if (TaskPresenter.this.getView() != null) {
                    TaskPresenter.this.getView().showSignedIn(str);
                }
            }

            public void onSuccess(Object obj) {
                onSignedIn((String) obj);
            }
        });
    }
}
