/*
 * Fills MyCommentlFragment's four view fields with views found by id in the given root: the list,
 * the load-more layout, the swipe layout and the empty-state layout. unbind clears all four. Each
 * lookup throws when the id is absent or the view has a different type, and the error message
 * names the field.
 */
package com.bridevia.news.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridevia.news.R;

public class MyCommentlFragment_ViewBinding implements Unbinder {
  private MyCommentlFragment target;

  public MyCommentlFragment_ViewBinding(MyCommentlFragment target, View source) {
    this.target = target;

    target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rvMessages'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Both refresh controls are bound here. The fragment attaches their listeners later, in
    // initData.
    target.swipreshLayout = Utils.findRequiredViewAsType(source, R.id.swipreshLayout, "field 'swipreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty_records = Utils.findRequiredViewAsType(source, R.id.ll_empty_records, "field 'll_empty_records'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentlFragment target = this.target;
    // target is set to null just below, so a second unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessages = null;
    target.refreshLayout = null;
    target.swipreshLayout = null;
    target.ll_empty_records = null;
  }
}
