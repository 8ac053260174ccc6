/*
 * Binds the title bar, list, both refresh layouts and the empty-records view of
 * FriendsShipActivity to its fields, and unbind clears them. No click listeners are set, so unbind
 * only has to null fields.
 */
package com.bridevia.news.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridevia.news.R;
import com.bridevia.news.widget.CommonTitleBarView;

public class FriendsShipActivity_ViewBinding implements Unbinder {
    private FriendsShipActivity target;

    /**
     * Each lookup throws if its id is absent or its view has a different type, so a layout change
     * breaks here rather than later.
     */
    public FriendsShipActivity_ViewBinding(FriendsShipActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBarView.class);
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.swipreshLayout = Utils.findRequiredViewAsType(source, R.id.swipreshLayout, "field 'swipreshLayout'", SwipeRefreshLayout.class);
        target.ll_empty_records = Utils.findRequiredViewAsType(source, R.id.ll_empty_records, "field 'll_empty_records'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FriendsShipActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object lives on.
        target.titlebar = null;
        target.rvFriends = null;
        target.refreshLayout = null;
        target.swipreshLayout = null;
        target.ll_empty_records = null;
    }
}
