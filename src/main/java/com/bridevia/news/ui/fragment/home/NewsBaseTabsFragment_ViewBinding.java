/*
 * Fills the four view fields of NewsBaseTabsFragment by id from a source view, failing if any view
 * is missing or has the wrong type. unbind sets those fields back to null. A second unbind throws
 * IllegalStateException because the first call clears target.
 */
package com.bridevia.news.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.StatusFrontView;
import com.bridevia.news.widget.pull.NewsPtrLayout;

public class NewsBaseTabsFragment_ViewBinding implements Unbinder {
    private NewsBaseTabsFragment target;

    public NewsBaseTabsFragment_ViewBinding(NewsBaseTabsFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the message, so a missing or mistyped view reports which
        // field it was meant for.
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", NewsPtrLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tvNewLoad = Utils.findRequiredViewAsType(source, R.id.tv_new_load, "field 'tvNewLoad'", TextView.class);
        target.frontView = Utils.findRequiredViewAsType(source, R.id.front_view, "field 'frontView'", StatusFrontView.class);
    }

    @Override
    public void unbind() {
        NewsBaseTabsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrLayout = null;
        target.recyclerView = null;
        target.tvNewLoad = null;
        target.frontView = null;
    }
}
