/*
 * Loads an address passed in the DATA extra into an AgentWeb view placed inside a frame layout.
 * Pause, resume and destroy are forwarded to AgentWeb's lifecycle. Back steps through the web
 * history and finishes the activity only when there is no page to go back to.
 */
package com.bridevia.news.ui.activity;

import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.bridevia.news.R;
import com.bridevia.news.base.BaseActivity;

public class MyMessagesDescActivity extends BaseActivity {
    @BindView(R.id.web_view)
    FrameLayout flWebView;
    private AgentWeb agentWeb;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_messages_desc;
    }

    @Override
    protected void initData() {
        // The extra must be present, because startsWith is called on it directly. An address
        // starting with www gets the http scheme prepended, and any other address is loaded as
        // given.
        url = getIntent().getStringExtra("DATA");
        if (url.startsWith("www"))
            url = "http://" + url;
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(flWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

        // These settings are applied to the web view after loading has already been started by go.
        WebSettings webSettings = agentWeb.getWebCreator().getWebView().getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when back() returns false.
        if (!agentWeb.back())
            finish();
    }

    @Override
    public void onDestroy() {
        // The web lifecycle is torn down before the superclass's onDestroy runs.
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
