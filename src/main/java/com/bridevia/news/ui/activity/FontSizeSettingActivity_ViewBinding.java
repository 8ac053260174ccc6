/*
 * Binds FontSizeSettingActivity's title bar, font selector and two sample text views to views
 * found by id in a given root view, and nulls all four on unbind.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.widget.CommonTitleBarView;
import com.bridevia.news.widget.FontSelectView;

public class FontSizeSettingActivity_ViewBinding implements Unbinder {
    private FontSizeSettingActivity target;

    public FontSizeSettingActivity_ViewBinding(FontSizeSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the named type, so the
        // layout must contain all four views.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBarView.class);
        target.fontSelectView = Utils.findRequiredViewAsType(source, R.id.font_select_view, "field 'fontSelectView'", FontSelectView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    }

    @Override
    public void unbind() {
        FontSizeSettingActivity target = this.target;
        // Calling unbind a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.fontSelectView = null;
        target.tvContent2 = null;
        target.tvContent1 = null;
    }
}
