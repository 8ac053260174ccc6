/*
 * Hosts a web vote page in a WebView created at runtime and lets that page trigger native sharing
 * of a brand. The page calls the JavaScript bridge exposed as "android" to read a channel value
 * and the last known city, to close the screen, or to hand over an ad code and a vote code through
 * shareToVote, which opens the share popup. When the user picks a target in the popup, onData
 * passes the stored codes and the share type to the BrandInfoPresenter. showBrandInfo then builds
 * a share link and title and sends them to QQ, Qzone or WeChat, loading the brand image as a
 * bitmap first for the WeChat targets. Bridge methods that return data answer only while the
 * current page is on the vote page's https host.
 */
package com.bridevia.news.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.listener.DataCallback;
import com.bridevia.news.listener.ResultCallback;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.data.LocationManager;
import com.bridevia.news.model.BrandInfo;
import com.bridevia.news.model.enums.SHARE_TYPE;
import com.bridevia.news.presenter.BrandInfoPresenter;
import com.bridevia.news.ui.view.SharePopLayout;
import com.bridevia.news.util.ShareHelper;
import com.bridevia.news.util.image.ImageLoader;
import com.bridevia.news.view.BrandShareView;

import java.lang.ref.WeakReference;

public class VoteWebActivity extends BaseMvpActivity implements DataCallback<SHARE_TYPE>, BrandShareView {
    @BindView(R.id.rl_container)
    RelativeLayout container;
    @BindView(R.id.share_pop)
    SharePopLayout sharepop;
    private String className = VoteWebActivity.class.getSimpleName();
    private WebView webView;
    private String voteCode;
    private String adCodeId;
    private Bitmap shareBitmap;
    private WeakReference<Activity> activityRef;
    private static final String VOTE_PAGE_URL = "https://dl.newsapp.example/resources/vote.html";
    /**
     * Written by onPageStarted on the UI thread and read by bridge methods, which the WebView
     * calls on its own background thread; volatile makes the latest URL visible to those reads.
     */
    private volatile String currentPageUrl;
    /**
     * Has two placeholders, filled in showBrandInfo with the brand name and then the brand id.
     */
    String shareTextTemplate = "%s参与全国品牌价值评选，大家支持下—%s";

    protected BrandInfoPresenter newPresenter() {
        return new BrandInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_web;
    }

    @Override
    protected void initData() {
        // The popup reports the chosen share type back to this activity through onData.
        sharepop.init();
        sharepop.setViewCallBack(this);
        // The WebView is built in code and added to the container so that onDestroy can destroy it
        // and remove it again.
        webView = new WebView(this);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        container.addView(webView);
        WebSettings ws = webView.getSettings();
        // JavaScript must be on for the page to reach the bridge registered below.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http sub-resources in the WebView's compatibility mode; this
            // setting exists only from Lollipop on.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Exposes JsBridge to page scripts as window.android; it is added before loadUrl so the
        // first page can already see it.
        webView.addJavascriptInterface(new JsBridge(), "android");
        webView.setWebViewClient(new VoteWebViewClient());
        webView.loadUrl(VOTE_PAGE_URL);
    }

    /**
     * True only when the page that last started uses https and its host equals the host of
     * VOTE_PAGE_URL, compared without case; a page on the same host over plain http fails on the
     * scheme, and an empty or unset URL gives false.
     */
    private boolean isVotePage() {
        String url = currentPageUrl;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = Uri.parse(VOTE_PAGE_URL).getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null && host.equalsIgnoreCase(uri.getHost());
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    private class VoteWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets this WebView load every navigated URL itself instead of handing
            // it to another app.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded as the page starts loading, so isVotePage judges the page that is now
            // loading rather than the previous one.
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible share popup, then steps back in the web history, and only
        // after that leaves the screen.
        if (sharepop != null && sharepop.dismissIfVisible()) {
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        try {
            if (webView != null) {
                // The WebView is destroyed and removed before super.onDestroy; any exception here
                // is printed so that teardown still reaches the superclass.
                webView.destroy();
            }
            container.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        try {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class JsBridge {

        @JavascriptInterface
        public String getUserToken() {
            if (!isVotePage()) {
                return null;
            }
            // Returns the ChannelInfo channel value, and null to any page that isVotePage rejects.
            return ChannelInfo.getInstance().getChannel();
        }

        @JavascriptInterface
        public void onBackPress() {
            VoteWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void shareToVote(final String adCode, final String vote) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stored on the UI thread, where onData later reads both; they stay set for
                    // later shares until the page sends new ones.
                    adCodeId = adCode;
                    voteCode = vote;
                    sharepop.toggle();
                }
            });
        }

        @JavascriptInterface
        public String getCityInfo() {
            if (!isVotePage()) {
                return null;
            }
            // Returns "cityCode,district" from the last AMap location, or null when there is no
            // location, when either part is empty, or when the page is not the vote page.
            AMapLocation aMapLocation = LocationManager.getInstance().getLastLocation();
            if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCityCode()) && !TextUtils.isEmpty(aMapLocation.getDistrict())) {
                return aMapLocation.getCityCode() + "," + aMapLocation.getDistrict();
            }
            return null;
        }
    }

    @Override
    public void showBrandInfo(BrandInfo brandInfo, SHARE_TYPE share_type) {
        try {
            // The share link carries the stored adCodeId, the brand id, and the ChannelInfo token
            // as inviteCode.
            String url = "https://dl.newsapp.example/resources/votDH5.html?adCodeId=" + adCodeId
                    + "&brandId=" + brandInfo.getBrand_id() + "&inviteCode=" + ChannelInfo.getInstance().getToken();
            String title = String.format(shareTextTemplate, brandInfo.getBrand_name(),brandInfo.getBrand_id());
            // QQ and Qzone take the image URL directly, while the WeChat targets need a decoded
            // bitmap and so go through shareWithBitmap; other share types do nothing.
            switch (share_type) {
                case SHARE_ZONE:
                case SHARE_QQ:
                    shareByType(title, brandInfo.getBrand_img(), url, share_type);
                    break;
                case SHARE_CICLE:
                case SHARE_WX:
                    shareWithBitmap(title, brandInfo.getBrand_img(), url, share_type);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareWithBitmap(final String title, String icon, final String url, final SHARE_TYPE share_type) {
        // Created once and then reused, so the image callback can tell whether the activity is
        // still reachable.
        if (activityRef == null) {
            activityRef = new WeakReference<Activity>(this);
        }

        ImageLoader.loadBitmap(this, icon, new ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap bitmap) {
                // Drops the share if the activity is gone or the image failed to load; otherwise
                // the bitmap is kept in shareBitmap, which shareByType reads for the WeChat cases,
                // and the icon URL is passed as null.
                if (activityRef.get() == null || bitmap == null) {
                    return;
                }
                shareBitmap = bitmap;
                if (shareBitmap == null) {
                    return;
                }
                if (activityRef.get() == null) {
                    return;
                }
                shareByType(title, null, url, share_type);
            }
        });
    }

    private void shareByType(String title, String icon, String url, SHARE_TYPE share_type) {
        try {
            switch (share_type) {
                case SHARE_QQ:
                    ShareHelper.getInstance().shareWebToQQ(this, title, "", icon, url);
                    break;
                case SHARE_ZONE:
                    ShareHelper.getInstance().shareWebToQzone(this, title, "", icon, url);
                    break;
                case SHARE_CICLE:
                    // The two WeChat cases differ only in the fifth argument, which is false here
                    // for SHARE_CICLE and true for SHARE_WX.
                    ShareHelper.getInstance().shareToWx(title, "", shareBitmap,
                            url, false, true);
                    break;
                case SHARE_WX:
                    ShareHelper.getInstance().shareToWx(title, "", shareBitmap, url, true, true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onData(SHARE_TYPE share_type) {
        // Ignores a share choice until the page has supplied both codes through shareToVote;
        // otherwise the popup is toggled and the presenter is asked for the brand info for that
        // share type.
        if (TextUtils.isEmpty(adCodeId) || TextUtils.isEmpty(voteCode)) {
            return;
        }
        sharepop.toggle();
        ((BrandInfoPresenter) presenter).loadBrandInfo(adCodeId, voteCode, share_type);
    }
}
