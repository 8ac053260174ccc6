/*
 * Links the image view and four text views of a friend row to the holder's fields, and clears them
 * again on unbind. Each lookup by id fails with IllegalStateException naming the field if the row
 * layout lacks that id. unbind may run only once: it nulls target before clearing the fields, so a
 * second call throws "Bindings already cleared." and every field is null afterwards.
 */
package com.bridevia.news.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class FriendsShipAdapter$FriendsShipViewHolder_ViewBinding implements Unbinder {
  private FriendsShipAdapter.FriendsShipViewHolder target;

  public FriendsShipAdapter$FriendsShipViewHolder_ViewBinding(FriendsShipAdapter.FriendsShipViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_friend_name = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tv_friend_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_friend_coins1 = Utils.findRequiredViewAsType(source, R.id.tv_friend_coins1, "field 'tv_friend_coins1'", TextView.class);
    target.tv_friend_coins2 = Utils.findRequiredViewAsType(source, R.id.tv_friend_coins2, "field 'tv_friend_coins2'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendsShipAdapter.FriendsShipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_friend_name = null;
    target.tv_time = null;
    target.tv_friend_coins1 = null;
    target.tv_friend_coins2 = null;
  }
}
