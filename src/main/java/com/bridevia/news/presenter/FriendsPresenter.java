/*
 * Loads the user's friend list one page at a time for a FriendsView. Each load records its page in
 * lastPage, and a successful answer is shown only if its page still equals lastPage. Failures and
 * errors are not filtered this way and reach showError whenever the view exists.
 */
package com.bridevia.news.presenter;

import android.content.Context;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.FriendsView;
import com.bridevia.news.model.FriendsEntry;

import java.util.List;

public class FriendsPresenter extends BasePresenter<FriendsView> {
    private Context context;
    // The page last asked for. A refresh asks for page 1, so an answer still due for a later page
    // is dropped.
    private int lastPage;

    public FriendsPresenter(FriendsView view, Context context) {
        super(view);
        this.context = context;
    }

    public void loadFriends(int page) {
        // lastPage is set before the request goes out, so any answer for an earlier call that is
        // still pending already compares against the new page.
        lastPage = page;
        NetRequest.getFriendsList(page, new OnNetCallBackImpl2(context) {
            @Override
            public void onFail2(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // Example: loadFriends(2) and then loadFriends(1) leave lastPage at 1. If page 2's
                // answer arrives afterwards, 2 != 1 and it is ignored.
                if (page == lastPage) {
                    handleFriends((List<FriendsEntry>) object);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showError(errorMsg);
                }
            }
        });
    }

    private void handleFriends(List<FriendsEntry> data) {
        if (getView() != null) {
            getView().showFriends(data);
        }
    }
}
