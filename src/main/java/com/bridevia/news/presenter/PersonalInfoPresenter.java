/*
 * Reads and updates the user's profile and loads the interest list for a PersonalInfoView, with a
 * separate error method on the view for each of the three requests. updateUserInfo and
 * loadUserInfo use an OnNetCallBackImpl2 built from the stored Context. loadInterests uses
 * OnNetCallBackImpl, which takes no Context and reports failures through onFail instead of
 * onFail2. Each success hands its payload to the view only while the view exists.
 */
package com.bridevia.news.presenter;

import android.content.Context;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.PersonalInfoView;
import com.bridevia.news.model.InterestEntry;
import com.bridevia.news.model.PersonalInformationEntry;

import java.util.List;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {
    private Context context;

    public PersonalInfoPresenter(PersonalInfoView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * The userInfo object is sent as given. After an update the presenter does not reload the
     * profile, so the view only gets the server's message through onUserInfoUpdated.
     */
    public void updateUserInfo(PersonalInformationEntry.PersonalInformationUserInfoBean userInfo) {
        NetRequest.updateUserMessage(userInfo, new OnNetCallBackImpl2(context) {
            @Override
            public void onFail2(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showUpdateError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The answer is cast to String and passed on as the update message.
                handleUpdate((String) object);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showUpdateError(errorMsg);
                }
            }
        });
    }

    private void handleUpdate(String msg) {
        if (getView() != null) {
            getView().onUserInfoUpdated(msg);
        }
    }

    public void loadUserInfo() {
        NetRequest.getUserMessage(new OnNetCallBackImpl2(context) {
            @Override
            public void onFail2(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showLoadError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The payload is cast to PersonalInformationEntry. A null payload reaches
                // showUserInfo as null.
                handleUserInfo((PersonalInformationEntry) object);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showLoadError(errorMsg);
                }
            }
        });
    }

    private void handleUserInfo(PersonalInformationEntry data) {
        if (getView() != null) {
            getView().showUserInfo(data);
        }
    }

    public void loadInterests() {
        // Unlike the two calls above, this callback is built without the stored Context.
        NetRequest.getInterestList(new OnNetCallBackImpl() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showInterestError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The payload is cast unchecked to a list of InterestEntry.
                handleInterests((List<InterestEntry>) object);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showInterestError(errorMsg);
                }
            }
        });
    }

    private void handleInterests(List<InterestEntry> data) {
        if (getView() != null) {
            getView().showInterests(data);
        }
    }
}
