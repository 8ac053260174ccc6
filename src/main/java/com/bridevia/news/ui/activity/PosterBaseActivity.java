/*
 * Base for screens that render a share poster in a WebView, capture it as a JPEG in the cache
 * directory and hand it to a SharePopupDialog. initData reads the page URL, builds the dialog,
 * then sets up and loads the WebView. Picking a share item reloads the page with share parameters.
 * onPageFinished sees shareRequested, waits 500 ms, saves the capture and opens the local-image
 * share for the chosen position. Subclasses can override the URL, file name, source type, dialog
 * setup and JS bridge.
 */
package com.bridevia.news.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.util.LogUtil;
import com.bridevia.news.widget.userinfo.SharePopupDialog;

import java.io.File;
import java.io.FileOutputStream;

public abstract class PosterBaseActivity<P extends BasePresenter> extends BaseMvpActivity<P> implements SharePopupDialog.ShareItemInterceptor {
    @BindView(R.id.wb_view)
    protected WebView wb_view;
    private WebSettings webSettings;

    protected SharePopupDialog shareDialog;

    protected boolean shareRequested = false;
    protected boolean pageLoaded = false;
    protected int sharePosition;
    private String pageUrl;

    /**
     * Exposed to page script as window.android by addJsInterface. getUserToken returns the channel
     * string from ChannelInfo.
     */
    class UserTokenBridge {
        @JavascriptInterface
        public String getUserToken() {
            return ChannelInfo.getInstance().getChannel();
        }
    }

    private void setupWebView() {
        webSettings = wb_view.getSettings();
        webSettings.setTextZoom(100);
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        wb_view.setWebChromeClient(new WebChromeClient());
        // Fires for the initial load and for each share reload. Only a reload started by
        // interceptItemClick has shareRequested set, so the first load captures nothing.
        wb_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
                if (shareRequested) {
                    // Cleared before the delayed capture is scheduled, so a later page-finished
                    // event does not queue a second capture.
                    shareRequested = false;
                    // Give the page a moment to render before capturing it as the poster
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String path = savePosterImage();
                            // An empty path means writing the file threw, and in that case no
                            // share dialog is opened.
                            if (!TextUtils.isEmpty(path)) {
                                showShareDialog();
                            }
                        }
                    }, 500);
                }
            }
        });

        // Sizes the WebView to the screen and measures and lays it out by hand, giving it a
        // drawing size before the normal layout pass. savePosterImage captures a bitmap of this
        // size.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        wb_view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        wb_view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        wb_view.layout(0, 0, wb_view.getMeasuredWidth(), wb_view.getMeasuredHeight());

        addJsInterface();

        wb_view.loadUrl(pageUrl);
    }

    /**
     * Instead of sharing immediately, reloads the poster with query parameters and defers sharing
     * to onPageFinished, returning true to the dialog. Example: with the default source type 4 the
     * URL becomes getPageUrl() + "?share_source_type=4&share_channel_type=" followed by MarkDot's
     * value for the position. Because "?" is appended directly, getPageUrl must not already carry
     * a query string.
     */
    @Override
    public boolean interceptItemClick(int sharePosition) {
        pageLoaded = false;
        shareRequested = true;
        this.sharePosition = sharePosition;

        String targetUrl = getPageUrl() + "?share_source_type=" + getShareSourceType() + "&share_channel_type=" + MarkDot.getShareTypeFromPosition(sharePosition);
        wb_view.loadUrl(targetUrl);

        LogUtil.logError(IncomeDetailActivity.class.getSimpleName(), "invite poster url " + targetUrl);

        shareDialog.close();

        return true;
    }

    @Override
    protected void initData() {

        pageUrl = getPageUrl();

        setupShareDialog();

        setupWebView();
    }

    protected String getPosterFileName() {
        return "earnmoney_share.jpg";
    }

    protected void addJsInterface() {
        wb_view.addJavascriptInterface(new UserTokenBridge(), "android");
    }

    protected int getShareSourceType() {
        return 4;
    }

    protected String getPageUrl() {
        return "https://dl.poster.example/static/incPos.html";
    }

    /**
     * Registers this activity as the dialog's item listener, so item clicks arrive at
     * interceptItemClick.
     */
    protected void setupShareDialog() {
        shareDialog = new SharePopupDialog(this, 4);
        shareDialog.attachBottom(this);
        shareDialog.setSharePosition(4);
        shareDialog.setItemClickListener(this);
    }

    protected void showShareDialog() {
        shareDialog.shareLocalImage(sharePosition);
    }

    /**
     * Copies the drawing cache into a new bitmap before disabling the cache, since disabling it
     * releases the cached bitmap. The copy is written as JPEG at quality 90 into the cache
     * directory, replacing any earlier file of the same name. Returns the absolute path, or an
     * empty string if opening or writing the file throws.
     */
    public String savePosterImage() {
        wb_view.setDrawingCacheEnabled(true);
        wb_view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(wb_view.getDrawingCache());
        wb_view.setDrawingCacheEnabled(false);

        String fileName = getPosterFileName();
        File file = new File(getCacheDir(), fileName);
        String path = file.getAbsolutePath();
        try {
            FileOutputStream stream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();

        } catch (Exception e) {
            path = "";
        }
        return path;
    }

    /**
     * Clears any pending share and opens the share dialog, where an item starts the poster capture.
     */
    public void resetShareState() {
        pageLoaded = false;
        shareRequested = false;

        shareDialog.show();
    }
}
