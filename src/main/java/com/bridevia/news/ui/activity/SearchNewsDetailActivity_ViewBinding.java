/*
 * Connects a SearchNewsDetailActivity to its layout by filling the search bar, recycler view and
 * status view fields from the source view; it attaches no listeners. unbind nulls the three
 * fields, and a second call throws because the target reference is cleared already.
 */
package com.bridevia.news.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.SearchTopView;
import com.bridevia.news.ui.view.StatusFrontView;

public class SearchNewsDetailActivity_ViewBinding implements Unbinder {
  private SearchNewsDetailActivity target;

  public SearchNewsDetailActivity_ViewBinding(SearchNewsDetailActivity target, View source) {
    this.target = target;

    target.searchTopView = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTopView'", SearchTopView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", StatusFrontView.class);
  }

  @Override
  public void unbind() {
    SearchNewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTopView = null;
    target.recyclerView = null;
    target.statusView = null;
  }
}
