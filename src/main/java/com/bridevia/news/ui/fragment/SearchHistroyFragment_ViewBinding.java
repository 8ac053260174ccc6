/*
 * Fills SearchHistroyFragment's two grid fields with views found by id and wires the clear button
 * to the fragment's onClick. unbind clears the fields and removes the listener. The clear view is
 * kept in a field so unbind can detach the listener set here.
 */
package com.bridevia.news.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class SearchHistroyFragment_ViewBinding implements Unbinder {
  private SearchHistroyFragment target;

  private View clearView;

  public SearchHistroyFragment_ViewBinding(final SearchHistroyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycle, "field 'searchRecyclerView'", RecyclerView.class);
    // The error message names the method rather than a field, because this view only feeds a click
    // handler.
    View view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    clearView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly, then
    // passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHistroyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchRecyclerView = null;

    // Removing the listener drops the listener's reference to target, so the view no longer calls
    // the fragment after unbind.
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
