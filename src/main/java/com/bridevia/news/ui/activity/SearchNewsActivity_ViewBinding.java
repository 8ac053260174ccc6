/*
 * Connects a SearchNewsActivity to its layout. The constructor fills the search bar, both tag
 * layouts, the clear text and the history container from the source view, and routes clicks on the
 * clear text to the activity's onClick, which empties the history. unbind nulls those fields and
 * detaches the listener; since the target is cleared first, a second call throws.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.SearchTopView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchNewsActivity_ViewBinding implements Unbinder {
  private SearchNewsActivity target;

  private View viewClear;

  public SearchNewsActivity_ViewBinding(final SearchNewsActivity target, View source) {
    this.target = target;

    View view;
    target.searchTopView = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTopView'", SearchTopView.class);
    target.searchTagLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchTagLayout'", TagFlowLayout.class);
    target.histroyTagLayout = Utils.findRequiredViewAsType(source, R.id.histroy_layout, "field 'histroyTagLayout'", TagFlowLayout.class);
    // The clear view is fetched once as a View so that the same instance becomes tvClear and is
    // also kept in viewClear for detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.clear, "field 'tvClear'", TextView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view whose id is missing from the layout, or which has the wrong type, makes the lookup
    // throw with the field name in the message.
    target.llHistroyLayout = Utils.findRequiredViewAsType(source, R.id.ll_histroy_layout, "field 'llHistroyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTopView = null;
    target.searchTagLayout = null;
    target.histroyTagLayout = null;
    target.tvClear = null;
    target.llHistroyLayout = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
