/*
 * Binds CardAdHolder's cover image after BaseAdHolder_ViewBinding has bound time and line. Unbind
 * clears the cover before the parent clears its fields.
 */
package com.bridevia.news.ui.holder.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.bridevia.news.R;

public class CardAdHolder_ViewBinding extends BaseAdHolder_ViewBinding {
  private CardAdHolder target;

  public CardAdHolder_ViewBinding(CardAdHolder target, View source) {
    super(target, source);

    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardAdHolder target = this.target;
    // Only the first unbind succeeds, because it nulls target and later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;

    super.unbind();
  }
}
