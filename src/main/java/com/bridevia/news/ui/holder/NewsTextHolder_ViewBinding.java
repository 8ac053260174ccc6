/*
 * Extends the base news binder with the llTop view. The constructor binds the base fields first,
 * then ll_top_pin. unbind clears llTop and then hands the base fields to super.unbind.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.bridevia.news.R;

public class NewsTextHolder_ViewBinding extends BaseNewsHolder_ViewBinding {
  private NewsTextHolder target;

  public NewsTextHolder_ViewBinding(NewsTextHolder target, View source) {
    super(target, source);

    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top_pin, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;

    super.unbind();
  }
}
