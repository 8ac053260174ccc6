/*
 * Connects a SearchNewActivity to its layout. The constructor looks up five views under the source
 * view by id, stores them in the activity's fields and sends clicks on the cancel view to the
 * activity's onClick. unbind undoes both, and it clears the target first, so a second call throws.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class SearchNewActivity_ViewBinding implements Unbinder {
  private SearchNewActivity target;

  private View viewCancel;

  public SearchNewActivity_ViewBinding(final SearchNewActivity target, View source) {
    this.target = target;

    View view;
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'titleContainer'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvHbNum = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_num, "field 'tvHbNum'", TextView.class);
    // The cancel view is fetched once as a plain View so that the same instance can be cast into
    // searchOrCancel and also kept in viewCancel, where unbind uses it to detach the listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'searchOrCancel' and method 'onClick'");
    target.searchOrCancel = Utils.castView(view, R.id.cancel, "field 'searchOrCancel'", TextView.class);
    viewCancel = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fra_container, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContainer = null;
    target.etSearch = null;
    target.tvHbNum = null;
    target.searchOrCancel = null;
    target.frameLayout = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
