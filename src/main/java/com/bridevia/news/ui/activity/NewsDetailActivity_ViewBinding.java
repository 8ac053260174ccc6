/*
 * Binds NewsDetailActivity's textSelPop and frontView fields to views in the given source view and
 * routes clicks on the status view to onClick. unbind reverses this and can run only once per
 * binding.
 */
package com.bridevia.news.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.StatusFrontView;
import com.bridevia.news.ui.view.TextSelPop;

public class NewsDetailActivity_ViewBinding extends BaseNVDetailActivity_ViewBinding {
  private NewsDetailActivity target;

  private View frontViewClickView;

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.textSelPop = Utils.findRequiredViewAsType(source, R.id.txt_pop, "field 'textSelPop'", TextSelPop.class);
    View view;
    // One lookup serves both the frontView field and the click handler, and a missing view throws
    // with this description.
    view = Utils.findRequiredView(source, R.id.web_status_view, "field 'frontView' and method 'onClick'");
    target.frontView = Utils.castView(view, R.id.web_status_view, "field 'frontView'", StatusFrontView.class);
    frontViewClickView = view;
    // The debouncing listener ignores rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSelPop = null;
    target.frontView = null;

    // Removing the listener drops the reference the view holds back to the activity.
    frontViewClickView.setOnClickListener(null);
    frontViewClickView = null;

    super.unbind();
  }
}
