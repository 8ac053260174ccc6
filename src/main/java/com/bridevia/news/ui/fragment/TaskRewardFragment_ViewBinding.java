/*
 * Connects a TaskRewardFragment to its inflated layout. The constructor looks up each view by id,
 * checks its type and stores it in the fragment's fields, and routes clicks on the target label to
 * the fragment's onClick. unbind reverses this once, clearing the fields and the click listener;
 * the label's view is kept in a field here so that its listener can be removed.
 */
package com.bridevia.news.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class TaskRewardFragment_ViewBinding implements Unbinder {
    private TaskRewardFragment target;

    private View tvTargetView;

    public TaskRewardFragment_ViewBinding(final TaskRewardFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name if the layout has no view with that id or
        // the view is of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tvmsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvmsg'", TextView.class);
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_target, "field 'tvTarget' and method 'onClick'");
        target.tvTarget = Utils.castView(view, R.id.tv_target, "field 'tvTarget'", TextView.class);
        tvTargetView = view;
        // The debouncing listener drops rapid repeat clicks, so one quick double tap does not
        // toggle the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'title'", TextView.class);
        target.timeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'timeType'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskRewardFragment target = this.target;
        // A second call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvmsg = null;
        target.tvReward = null;
        target.tvDuration = null;
        target.tvTarget = null;
        target.title = null;
        target.timeType = null;

        tvTargetView.setOnClickListener(null);
        tvTargetView = null;
    }
}
