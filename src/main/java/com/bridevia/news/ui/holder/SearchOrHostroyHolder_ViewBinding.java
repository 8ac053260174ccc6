/*
 * Resolves title, ivDelete and iv_honebao in a SearchOrHostroyHolder from their ids and clears
 * them in unbind. The field iv_honebao comes from the id iv_hongbao. Any missing id throws during
 * construction, and unbind throws IllegalStateException once the target is already cleared.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class SearchOrHostroyHolder_ViewBinding implements Unbinder {
  private SearchOrHostroyHolder target;

  public SearchOrHostroyHolder_ViewBinding(SearchOrHostroyHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.iv_honebao = Utils.findRequiredViewAsType(source, R.id.iv_hongbao, "field 'iv_honebao'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchOrHostroyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivDelete = null;
    target.iv_honebao = null;
  }
}
