/*
 * Loads one page of the user's own comments for a MyCommentView. Unlike FriendsPresenter, answers
 * for an earlier page are not filtered, so overlapping loads each reach showMyComments in the
 * order they return. Failures of either kind go to showError as text.
 */
package com.bridevia.news.presenter;

import android.content.Context;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.MyCommentView;
import com.bridevia.news.model.MyCommentEntry;

import java.util.List;

public class MyCommentPresenter extends BasePresenter<MyCommentView> {
    private Context context;

    public MyCommentPresenter(MyCommentView view, Context context) {
        super(view);
        this.context = context;
    }

    public void loadMyComments(int page) {
        // The page is sent unchanged. The presenter keeps no page state of its own.
        NetRequest.getMyCommentList(page, new OnNetCallBackImpl2(context) {
            @Override
            public void onFail2(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The payload is cast unchecked to a list of MyCommentEntry.
                handleComments((List<MyCommentEntry>) object);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showError(errorMsg);
                }
            }
        });
    }

    private void handleComments(List<MyCommentEntry> data) {
        if (getView() != null) {
            getView().showMyComments(data);
        }
    }
}
