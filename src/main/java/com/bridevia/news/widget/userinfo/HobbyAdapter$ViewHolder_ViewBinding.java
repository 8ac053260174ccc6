/*
 * Copies the item view's checkbox into the holder's cb_hobby field and clears that field on
 * unbind. unbind works once: it nulls holder first, so a second call throws IllegalStateException
 * instead of touching a cleared target.
 */
package com.bridevia.news.widget.userinfo;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class HobbyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HobbyAdapter.ViewHolder holder;

  public HobbyAdapter$ViewHolder_ViewBinding(HobbyAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    holder.cb_hobby = Utils.findRequiredViewAsType(view, R.id.cb_hobby, "field 'cb_hobby'", CheckBox.class);
  }

  @Override
  public void unbind() {
    HobbyAdapter.ViewHolder target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.cb_hobby = null;
  }
}
