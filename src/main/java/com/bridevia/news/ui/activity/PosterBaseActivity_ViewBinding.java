/*
 * Binds the wb_view WebView of a PosterBaseActivity from the source view, throwing if the id is
 * missing or is not a WebView. unbind nulls the field again and throws if called a second time.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class PosterBaseActivity_ViewBinding implements Unbinder {
    private PosterBaseActivity target;

    public PosterBaseActivity_ViewBinding(PosterBaseActivity target, View source) {
        this.target = target;

        target.wb_view = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'wb_view'", WebView.class);
    }

    @Override
    public void unbind() {
        PosterBaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wb_view = null;
    }
}
