/*
 * Butter Knife binding for TaskRecordActivity. The constructor fills the tab layout, pager and
 * back-button fields from the given root and wires the back button to OnClick through a debouncing
 * listener. unbind nulls those fields, detaches the listener and throws IllegalStateException if
 * the bindings have already been cleared.
 */
package com.bridevia.news.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bridevia.news.R;

public class TaskRecordActivity_ViewBinding implements Unbinder {
  private TaskRecordActivity target;
  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View viewBack;

  public TaskRecordActivity_ViewBinding(TaskRecordActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Forwards through the debouncing listener, so a quick double tap on back calls OnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind call fails at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivBack = null;

    // The listener references the activity, so it is removed before the view reference is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
