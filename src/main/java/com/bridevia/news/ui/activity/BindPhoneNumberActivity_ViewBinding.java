/*
 * Binds BindPhoneNumberActivity's titlebar field to the view with the titlebar id in source,
 * failing if that view is missing or not a CommonTitleBarView. unbind releases the field.
 */
package com.bridevia.news.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.widget.CommonTitleBarView;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
    private BindPhoneNumberActivity target;

    public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBarView.class);
    }

    @Override
    public void unbind() {
        BindPhoneNumberActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
    }
}
