/*
 * Fills MyCollectionFragment's list, refresh layout and empty-state fields with views found by id
 * in the given root, and unbind sets them back to null. Each lookup throws when the id is absent
 * or the view has a different type, and the error message names the field.
 */
package com.bridevia.news.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridevia.news.R;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty_records = Utils.findRequiredViewAsType(source, R.id.ll_empty_records, "field 'll_empty_records'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionFragment target = this.target;
    // target is set to null before the fields are cleared, so a repeat call fails on this check
    // instead of clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_empty_records = null;
  }
}
