/*
 * Fills SearchDetailFragment's list and status-view fields with views found by id in the given
 * root, and unbind clears them. The footer is built in code, so only these two fields are bound.
 */
package com.bridevia.news.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.StatusFrontView;

public class SearchDetailFragment_ViewBinding implements Unbinder {
  private SearchDetailFragment target;

  public SearchDetailFragment_ViewBinding(SearchDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.frontView = Utils.findRequiredViewAsType(source, R.id.front_view, "field 'frontView'", StatusFrontView.class);
  }

  @Override
  public void unbind() {
    SearchDetailFragment target = this.target;
    // Throws on a second unbind, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.frontView = null;
  }
}
