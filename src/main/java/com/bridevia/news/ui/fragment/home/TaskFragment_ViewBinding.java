/*
 * Binds the task screen's views for ButterKnife. The constructor looks up each required view in
 * source, writes it into the fragment's fields and routes sign-in clicks to clickViews. unbind
 * reverses this by nulling each field and removing the click listener. It can run only once,
 * because target is cleared on the first call and a second call throws.
 */
package com.bridevia.news.ui.fragment.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.NewSignGrouView;

public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it also serves as the already-unbound
   * marker.
   */
  private TaskFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewSignIn;

  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a mismatched layout fails at bind time.
    target.newRecycler = Utils.findRequiredViewAsType(source, R.id.new_recycle, "field 'newRecycler'", RecyclerView.class);
    target.dayRecycler = Utils.findRequiredViewAsType(source, R.id.day_recycle, "field 'dayRecycler'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btnSignIn' and method 'clickViews'");
    target.btnSignIn = Utils.castView(view, R.id.btn_signin, "field 'btnSignIn'", ImageView.class);
    viewSignIn = view;
    // The debouncing listener drops taps that arrive before the previous one has been processed.
    // This works alongside the disable in clickViews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickViews(clickedView);
      }
    });
    target.signGrouView = Utils.findRequiredViewAsType(source, R.id.signGrouView, "field 'signGrouView'", NewSignGrouView.class);
    target.tv_sign_day_coins = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_coins, "field 'tv_sign_day_coins'", TextView.class);
    target.tv_sign_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tv_sign_day'", TextView.class);
    target.ll_sign_tishi = Utils.findRequiredViewAsType(source, R.id.ll_sign_tishi, "field 'll_sign_tishi'", LinearLayout.class);
    target.task_scollview = Utils.findRequiredViewAsType(source, R.id.task_scollview, "field 'task_scollview'", NestedScrollView.class);
    target.view_statusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'view_statusbar'");
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newRecycler = null;
    target.dayRecycler = null;
    target.rl = null;
    target.btnSignIn = null;
    target.signGrouView = null;
    target.tv_sign_day_coins = null;
    target.tv_sign_day = null;
    target.ll_sign_tishi = null;
    target.task_scollview = null;
    target.view_statusbar = null;

    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
  }
}
