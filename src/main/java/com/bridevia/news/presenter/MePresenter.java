/*
 * Backs a screen that loads the user's MeEntry and binds a friend relation by invite code,
 * reporting each result to a MeView. Both requests use an OnNetCallBackImpl2 made with the stored
 * Context. For each request, server failures and errors go to the same view method as a text
 * message. Each view call is skipped when getView() returns null.
 */
package com.bridevia.news.presenter;

import android.content.Context;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.MeView;
import com.bridevia.news.model.MeEntry;

public class MePresenter extends BasePresenter<MeView> {
    private Context context;

    public MePresenter(MeView view, Context context) {
        super(view);
        this.context = context;
    }

    public void bindFriend(String inviteCode) {
        NetRequest.bindFriendRelationShip(inviteCode, new OnNetCallBackImpl2(context) {
            @Override
            public void onFail2(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showBindError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The answer is cast to String and passed to onFriendBound as the message.
                handleBind((String) object);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showBindError(errorMsg);
                }
            }
        });
    }

    private void handleBind(String msg) {
        if (getView() != null) {
            getView().onFriendBound(msg);
        }
    }

    public void loadMe() {
        // clickMySelf receives an empty string as its first argument on every call.
        NetRequest.clickMySelf("", new OnNetCallBackImpl2(context) {
            @Override
            public void onFail2(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showLoadError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The payload is cast to MeEntry. A null payload reaches showMe as null.
                handleMe((MeEntry) object);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showLoadError(errorMsg);
                }
            }
        });
    }

    private void handleMe(MeEntry me) {
        if (getView() != null) {
            getView().showMe(me);
        }
    }
}
