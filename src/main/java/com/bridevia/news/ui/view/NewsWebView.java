/*
 * Provides a WebView set up for article pages, plus a teardown that empties its state. The
 * constructor applies the settings. destroy clears caches, history and script, detaches the view,
 * calls the platform destroy, and then resets a window-manager reference through reflection.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Field;

public class NewsWebView extends WebView {

    public static final String TAG = "NewsWebView";

    public NewsWebView(Context context) {
        this(context, null);
    }

    public NewsWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    private void initSettings() {
        // Passing true also drops the disk cache, so each new instance starts with no cached
        // pages.
        clearCache(true);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        // Together with the wide viewport, this fits a page's width to the screen. A text zoom of
        // 100 ignores the system font-size setting.
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setTextZoom(100);
    }

    @Override
    public void destroy() {
        // All cleanup steps share one try, so an exception skips the remaining steps, but
        // super.destroy still runs afterwards.
        try {

            clearCache(true);
            clearFormData();
            clearMatches();
            clearSslPreferences();
            clearDisappearingChildren();
            clearHistory();
            clearAnimation();
            loadUrl("about:blank");
            removeAllViews();
            freeMemory();
            removeJavascriptInterface("android");
            getSettings().setJavaScriptEnabled(false);

            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.destroy();

        try {
            setConfigCallback(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows private fields by name through reflection and, when the static callback object
     * exists, sets its window-manager field to the argument. A missing field throws, and the empty
     * catch then leaves everything unchanged.
     */
    public void setConfigCallback(WindowManager windowManager) {
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);
            if (null == configCallback) {
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (Exception e) {

        }
    }

}
