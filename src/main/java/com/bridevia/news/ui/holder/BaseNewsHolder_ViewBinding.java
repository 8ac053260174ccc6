/*
 * Extends the title binding with the source, read-count, time and divider views. The super
 * constructor binds the title first. unbind clears these four fields and then lets the parent
 * clear the title.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bridevia.news.R;

public class BaseNewsHolder_ViewBinding extends BaseHolder_ViewBinding {
  private BaseNewsHolder target;

  public BaseNewsHolder_ViewBinding(BaseNewsHolder target, View source) {
    super(target, source);

    this.target = target;

    target.from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'from'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'comment'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    // The divider is looked up as a plain View, so any view type with id line is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    BaseNewsHolder target = this.target;
    // This level keeps its own target copy, separate from the parent's, so each level checks for a
    // repeated unbind on its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.from = null;
    target.comment = null;
    target.time = null;
    target.line = null;

    super.unbind();
  }
}
