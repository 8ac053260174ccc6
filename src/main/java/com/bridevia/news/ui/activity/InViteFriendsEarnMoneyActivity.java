/*
 * Hosts an invite page in an AgentWeb WebView placed inside flWebView, and ties it to the
 * poster-sharing hooks of PosterBaseActivity. The page calls into JsInterface under the name
 * "android" to read the channel, set the title and open the share dialog. Activity lifecycle
 * events are forwarded to AgentWeb, and shareSource from the intent decides the share statistics
 * and the dialog position.
 */
package com.bridevia.news.ui.activity;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.widget.userinfo.NoNetWorkView;
import com.bridevia.news.widget.userinfo.SharePopupDialog;

public class InViteFriendsEarnMoneyActivity extends PosterBaseActivity<BasePresenter> {
    @BindView(R.id.web_view)
    FrameLayout flWebView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.no_network)
    NoNetWorkView no_network;
    private AgentWeb agentWeb;
    /**
     * Loaded both by go(url) in initData and again on each onResume.
     */
    private String url = "https://dl.example/static/invit.html";
    private WebView webView;
    /**
     * From the intent extra "DATA", or -1 when it is absent.
     */
    private int shareSource;

    @Override
    public boolean interceptItemClick(int position) {
        // Items 0 and 1 defer to the base handler; any other position returns false.
        switch (position) {
            case 0:
            case 1:
                return super.interceptItemClick(position);
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_vite_friends_earn_money;
    }

    @OnClick(R.id.ll_back)
    void clickView(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // Assigned before super.initData(), so shareSource is ready if the base setup reaches the
        // overridden hooks that read it.
        shareSource = getIntent().getIntExtra("DATA", -1);
        super.initData();
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(flWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

        webView = agentWeb.getWebCreator().getWebView();
        WebSettings mWebSettings = webView.getSettings();
        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A fixed 100 percent text zoom keeps page text from following the system font-size
        // setting.
        mWebSettings.setTextZoom(100);
        //如果支持js，让WebView支持js
        mWebSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network on each load.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available without showing the on-screen zoom buttons.
        mWebSettings.setDisplayZoomControls(false);
        // Together with overview mode, the page is laid out at its wide viewport and scaled to fit
        // the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
        });
        // A failed page shows the no-network overlay; a failed image or script of it does not.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    no_network.setVisibility(View.VISIBLE);
                }
            }
        });
        // Registered under the same name that addJsInterface uses on the base class's wb_view, so
        // both pages see one API.
        webView.addJavascriptInterface(new JsInterface(), "android");
        MarkDot.markShareLinkDot(MarkDot.getShareSourceTypeFromActivity(shareSource),0,1,2);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected String getPosterFileName() {
        return "invitefriend_share.jpg";
    }

    @Override
    protected void addJsInterface() {
        // wb_view comes from PosterBaseActivity; the poster page gets the same bridge as the
        // invite page.
        wb_view.addJavascriptInterface(new JsInterface(), "android");
    }

    // exposed to the page's JavaScript as "android"
    class JsInterface {
        @JavascriptInterface
        public String getUserToken() {
            Log.e("vvvvvv", "getUserToken()------" + ChannelInfo.getInstance().getChannel());
            return ChannelInfo.getInstance().getChannel();
        }

        @JavascriptInterface
        public void setInviteTitle(final String msg) {
            // JavascriptInterface calls arrive off the UI thread, so the view update is posted
            // back to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_title.setText(msg);
                }
            });
        }

        @JavascriptInterface
        public void showPop() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // shareDialog is the one built in setupShareDialog.
                    shareDialog.show();
                }
            });
        }
    }

    @Override
    protected int getShareSourceType() {
        return MarkDot.getShareSourceTypeFromActivity(shareSource);
    }

    @Override
    protected String getPageUrl() {
        // The poster page loaded for sharing, as opposed to the invite page in url.
        return "https://dl.example/static/shaPos.html";
    }

    @Override
    protected void setupShareDialog() {
        shareDialog = new SharePopupDialog(this, 1);
        shareDialog.attachBottom(this);
        shareDialog.setSharePosition(shareSource);
        shareDialog.setItemClickListener(this);
    }

    @Override
    protected void showShareDialog() {
        shareDialog.shareInviteImage(sharePosition);
    }

    @Override
    public void onBackPressed() {
        // agentWeb.back() returns false when there is no page history to go back to, and then the
        // activity closes.
        if (!agentWeb.back()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the activity's own onDestroy.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        // Reloads url on every resume, including the first one right after go(url) in initData.
        webView.loadUrl(url);
        super.onResume();
    }
}
