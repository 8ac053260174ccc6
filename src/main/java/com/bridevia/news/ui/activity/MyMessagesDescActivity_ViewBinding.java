/*
 * Binds the frame that hosts the web view by id, throwing if it is missing or not a FrameLayout.
 * unbind clears it once and throws on a second call.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class MyMessagesDescActivity_ViewBinding implements Unbinder {
  private MyMessagesDescActivity target;

  public MyMessagesDescActivity_ViewBinding(MyMessagesDescActivity target, View source) {
    this.target = target;

    target.flWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'flWebView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyMessagesDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flWebView = null;
  }
}
