/*
 * Connects a SplashActivity to its layout. The ad image view fills cover, and its clicks go
 * through a debouncing listener to the activity's onClick. unbind nulls cover and removes that
 * listener; the target is cleared first, so a second call throws IllegalStateException.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewImage;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The same view instance is kept in viewImage so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.image, "field 'cover' and method 'onClick'");
    target.cover = Utils.castView(view, R.id.image, "field 'cover'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;

    viewImage.setOnClickListener(null);
    viewImage = null;
  }
}
