/*
 * Binds the reward TextView of WalkMakeMoneyActivity and routes its clicks to clickViews, then
 * undoes both on unbind.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class WalkMakeMoneyActivity_ViewBinding implements Unbinder {
    private WalkMakeMoneyActivity target;

    private View tvGetRewardView;

    public WalkMakeMoneyActivity_ViewBinding(final WalkMakeMoneyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_getreward, "field 'tvGetReward' and method 'clickViews'");
        target.tvGetReward = Utils.castView(view, R.id.tv_getreward, "field 'tvGetReward'", TextView.class);
        tvGetRewardView = view;
        // Clicks pass through ButterKnife's DebouncingOnClickListener, which filters rapid repeat
        // clicks, before reaching clickViews.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
    }

    @Override
    public void unbind() {
        WalkMakeMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGetReward = null;

        // The view is kept in a field only so that its listener can be removed here, leaving the
        // view with no reference back to the activity.
        tvGetRewardView.setOnClickListener(null);
        tvGetRewardView = null;
    }
}
