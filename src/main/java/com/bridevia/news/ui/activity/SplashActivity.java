/*
 * Opens the app. It reports the launch and checks for an update, then sends a user with no saved
 * token to login, or loads a splash ad and verifies the token. Each step starts from the previous
 * step's presenter callback (update check, then ads, then token), so the ad result is known before
 * navigation is scheduled. Navigation is posted on a Handler after 1.5 s, or 3 s when an ad is
 * shown. A mandatory update stops the chain at the update dialog.
 */
package com.bridevia.news.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.ads.AdTracker;
import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.model.AdBean;
import com.bridevia.news.model.UpdateEntry;
import com.bridevia.news.presenter.HomePresenter;
import com.bridevia.news.util.UpdateChecker;
import com.bridevia.news.util.image.ImageLoader;
import com.bridevia.news.view.SplashView;

import java.util.List;

public class SplashActivity extends BaseMvpActivity implements SplashView {


    @BindView(R.id.image)
    ImageView cover;
    /**
     * Created together with the activity on its thread, so posted navigation runs there, and
     * onPause can remove it.
     */
    private Handler handler = new Handler();
    private AdBean adBean;
    /**
     * Set when the ad image is tapped while an ad is loaded and never reset, so every later pause
     * also drops pending navigation.
     */
    private boolean adClicked = false;
    private boolean paused = false;

    /** Null until token verification has answered. */
    private Boolean loggedIn;

    /**
     * Starts LoginActivity and closes the splash after delay milliseconds, unless onPause removes
     * the post first.
     */
    private void navigateToLogin(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(
                    SplashActivity.this, LoginActivity.class));
                finish();
            }
        }, delay);
    }

    private void navigateToMain(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(
                    SplashActivity.this, MainActivity.class));
                finish();
            }
        }, delay);
    }

    private void checkLoginState() {
        String token = AppPrefs.getAccessToken(this);
        // Without a token the ad load and token verification are skipped entirely.
        if (TextUtils.isEmpty(token)) {
            navigateToLogin(1500);
        } else {
            ((HomePresenter) presenter).loadAds();
        }
    }


    protected HomePresenter newPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onUpdateAvailable(UpdateEntry result) {
        if (result != null) {
            AppConfig.getInstance().setUpdateEntry(result);
            // A mandatory update returns before checkLoginState, so neither the ad load nor
            // navigation happens; an optional update is only stored in AppConfig.
            if (result.isMustUpdate()) {
                UpdateChecker.showUpdateDialog(this, result);
                return;
            }
        }
        checkLoginState();
    }

    @Override
    public void onTokenVerified(String token) {
        loggedIn = true;
        ((HomePresenter) presenter).loadMyProfile(this);
        reportDeviceInfo();
        // Example: with an ad loaded, main opens after 3000 ms; without one, after 1500 ms.
        long delay = adBean == null ? 1500 : 3000;
        // Away after an ad tap, onResume posts the navigation instead.
        if (!adClicked || !paused) {
            navigateToMain(delay);
        }
    }

    @Override
    public void onVerifyFailed(String msg, int errorCode) {
        loggedIn = false;
        if (!adClicked || !paused) {
            navigateToLogin(1500);
        }
    }

    @Override
    public void onAdsLoaded(List<AdBean> ads) {
        // Only the first ad is used: it is displayed and passed to AdTracker with false, as
        // opposed to true on a tap.
        if (ads != null && ads.size() > 0) {
            adBean = ads.get(0);
            ImageLoader.loadImage(this, adBean.getImageUrls().get(0), cover);
            AdTracker.handleAd(this, adBean, false);
        }
        // Verification runs whether or not an ad arrived, so the chain still ends in navigation.
        requestAds();
    }

    @Override
    public void onAdsFailed(String msg, int errorCode) {
        // Same continuation as onAdsLoaded, with no ad to show and so the shorter delay.
        requestAds();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onUpdateFailed(String msg, int errorCode) {
        // A failed update check still goes on to the login check.
        checkLoginState();
    }

    @Override
    protected void initData() {
        // The launch is reported before the update check that starts the chain.
        NetRequest.reportOpen(this);
        ((HomePresenter) presenter).checkUpdate();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public void requestAds() {
        ((HomePresenter) presenter).verifyToken(this);
    }


    public void reportDeviceInfo() {
        NetRequest.reportDevice();
    }

    @OnClick({R.id.image})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                // Taps before an ad has loaded do nothing, so they neither set adClicked nor
                // affect navigation.
                if (adBean != null) {
                    adClicked = true;
                    AdTracker.handleAd(this, adBean, true);
                }
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // After an ad tap, every pending navigation is dropped. onResume posts a fresh one after
        // 100 ms, or verification does when it answers later.
        if (adClicked) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing paused lets a verification callback that arrives later navigate directly.
        paused = false;
        if (adClicked && loggedIn != null) {
            // The target depends on whether token verification has succeeded.
            if (loggedIn) {
                navigateToMain(100);
            } else {
                navigateToLogin(100);
            }
        }
    }
}
