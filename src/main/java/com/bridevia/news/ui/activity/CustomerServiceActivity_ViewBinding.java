/*
 * Binds CustomerServiceActivity's title bar and name text view to views found by id in a given
 * root view, and nulls both on unbind.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.widget.CommonTitleBarView;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBarView.class);
        // Both lookups are required ones and throw if the id is missing or the view has another
        // type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // A repeated unbind throws, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tvName = null;
    }
}
