/*
 * Binds BaseAdHolder's time TextView and line view by id on top of the parent binding, and nulls
 * both on unbind before the parent clears its own fields.
 */
package com.bridevia.news.ui.holder.ad;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.holder.BaseHolder_ViewBinding;

public class BaseAdHolder_ViewBinding extends BaseHolder_ViewBinding {
  private BaseAdHolder target;

  public BaseAdHolder_ViewBinding(BaseAdHolder target, View source) {
    super(target, source);

    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    // line is fetched as a plain View, with no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    BaseAdHolder target = this.target;
    // target is nulled by the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.line = null;

    super.unbind();
  }
}
