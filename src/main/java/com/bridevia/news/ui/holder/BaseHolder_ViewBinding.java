/*
 * Assigns the holder's title from the row view by id and clears it again on unbind; the required
 * lookup throws if tv_title is missing or is not a TextView.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class BaseHolder_ViewBinding implements Unbinder {
  private BaseHolder target;

  public BaseHolder_ViewBinding(BaseHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseHolder target = this.target;
    // The target is dropped on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
