/*
 * Runs four independent start-up requests for a SplashView: token verification, the user's
 * profile, an ad list and an update check. Three of them follow one pattern: onSuccess casts the
 * payload and hands it to a named helper, and errors and failures both reach one view method with
 * a message and a code. An exception reports ErrorCode.EXCEPTION's code, and a server failure
 * reports its own. The profile request never touches the view and, on success, stores the invite
 * code in the ChannelInfo singleton. The methods share no state, so they can be called in any
 * order.
 */
package com.bridevia.news.presenter;

import android.content.Context;

import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.SplashView;
import com.bridevia.news.model.AdBean;
import com.bridevia.news.model.MeEntry;
import com.bridevia.news.model.UpdateEntry;

import java.util.List;

public class HomePresenter extends BasePresenter<SplashView> {
    public HomePresenter(SplashView splashView) {
        super(splashView);
    }

    /**
     * The token sent is the one AppPrefs has stored for this context, and onTokenVerified receives
     * the String the server returns.
     */
    public void verifyToken(Context context) {
        NetRequest.vertifyAccessToken(AppPrefs.getAccessToken(context), new OnNetCallBack() {
            public void onVerified(String token) {
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().onTokenVerified(token);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (HomePresenter.this.getView() != null) {
                    // throwable.toString() includes the exception class name, so the text is never
                    // null even when the message is. The code is always ErrorCode.EXCEPTION's.
                    HomePresenter.this.getView().onVerifyFailed(throwable.toString(), ErrorCode.EXCEPTION.code());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().onVerifyFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Object data) {
                onVerified((String) data);
            }
        });
    }

    /**
     * Sends an empty first argument, and the context goes only to OnNetCallBackImpl2. Errors and
     * failures are swallowed, so a failed call leaves ChannelInfo's token as it was.
     */
    public void loadMyProfile(Context context) {
        NetRequest.clickMySelf("", new OnNetCallBackImpl2(context) {

            public void onError(String error) {
            }

            public void onFail2(int errorCode, String errorMsg) {
            }

            public void onProfileLoaded(MeEntry meEntry) {
                // The invite code from the profile is what gets stored as the ChannelInfo token.
                ChannelInfo.getInstance().setToken(meEntry.getInvite_code());
            }

            public void onSuccess(Object data) {
                onProfileLoaded((MeEntry) data);
            }
        });
    }

    public void loadAds() {
        // The first argument 1 is passed as is, and the list reaches the view without a null or
        // size check.
        NetRequest.getAds(1, new OnNetCallBack() {
            public void onAdsLoaded(List<AdBean> list) {
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().onAdsLoaded(list);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().onAdsFailed(throwable.toString(), ErrorCode.EXCEPTION.code());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().onAdsFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Object data) {
                onAdsLoaded((List) data);
            }
        });
    }

    public void checkUpdate() {
        // Takes no arguments, and the UpdateEntry goes to onUpdateAvailable as received, with no
        // null check here.
        NetRequest.getUpdateVersion(new OnNetCallBack() {
            public void onUpdateLoaded(UpdateEntry updateEntry) {
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().onUpdateAvailable(updateEntry);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().onUpdateFailed(throwable.toString(), ErrorCode.EXCEPTION.code());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().onUpdateFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Object data) {
                onUpdateLoaded((UpdateEntry) data);
            }
        });
    }
}
