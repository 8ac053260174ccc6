/*
 * Shows one of two fixed web pages inside the activity with AgentWeb, chosen by whether a title
 * arrives in the DATA extra. initData picks the title and address, loads the page into the
 * FrameLayout placeholder and tunes the WebView settings. Back presses walk the web history first.
 * Pause, resume and destroy are passed on to AgentWeb's web lifecycle.
 */
package com.bridevia.news.ui.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.bridevia.news.R;
import com.bridevia.news.base.BaseActivity;
import com.bridevia.news.widget.CommonTitleBarView;

public class CommonProblemActivity extends BaseActivity implements CommonTitleBarView.OnCloseListener {

    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;
    @BindView(R.id.web_view)
    FrameLayout flWebView;
    private AgentWeb agentWeb;
    private String url;
    String title;

    @Override
    public void onClose() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initData() {
        titlebar.setOnCloseListener(this);
        title = getIntent().getStringExtra("DATA");
        // A non-empty title selects the first page and is shown as given. A missing or empty extra
        // falls back to the built-in title and the second page.
        if (!TextUtils.isEmpty(title)) {
            titlebar.setCommonTitleBarTitle(title);
            url = "https://dl.newsapp.example/static/useAgr.html";
        } else {
            titlebar.setCommonTitleBarTitle("常见问题");
            url = "https://dl.newsapp.example/static/comPro.html";
        }
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(flWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        WebView webView = agentWeb.getWebCreator().getWebView();
        WebSettings webSettings = webView.getSettings();
        //支持JS
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        // Every load bypasses the WebView cache, so each visit fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //隐藏原声缩放控件
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    public void onBackPressed() {
        // back() reports whether it could step back in the page history; the activity closes only
        // when it could not.
        if (!agentWeb.back()){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // AgentWeb is notified before the activity's own teardown runs.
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
        super.onResume();
    }
}
