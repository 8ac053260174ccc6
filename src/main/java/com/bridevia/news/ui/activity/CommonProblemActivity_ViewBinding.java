/*
 * Binds CommonProblemActivity's title bar and web container fields to views in a given root view,
 * and nulls them on unbind.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.widget.CommonTitleBarView;

public class CommonProblemActivity_ViewBinding implements Unbinder {
    private CommonProblemActivity target;

    public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
        this.target = target;

        // The lookup throws if the container is missing or is not a FrameLayout.
        target.flWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'flWebView'", FrameLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBarView.class);
    }

    @Override
    public void unbind() {
        CommonProblemActivity target = this.target;
        // Unbinding twice throws, since the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flWebView = null;
        target.titlebar = null;
    }
}
