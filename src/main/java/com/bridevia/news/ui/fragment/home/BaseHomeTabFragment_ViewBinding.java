/*
 * Connects a BaseHomeTabFragment to its layout: the constructor finds the tab strip, the pager,
 * the arrow icon and its container by id, checks each view's type and stores it in the fragment's
 * fields. The container is also the click target and routes debounced clicks to onInnerClick; its
 * view is kept in a field so unbind can remove that listener. unbind clears every field once and
 * throws if it is called again.
 */
package com.bridevia.news.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bridevia.news.R;
import com.bridevia.news.ui.view.TabViewPager;

public class BaseHomeTabFragment_ViewBinding implements Unbinder {
    private BaseHomeTabFragment target;

    private View drawerView;

    public BaseHomeTabFragment_ViewBinding(final BaseHomeTabFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", TabViewPager.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more_new, "field 'ivMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_more_new_container, "field 'drawer' and method 'onInnerClick'");
        target.drawer = Utils.castView(view, R.id.iv_more_new_container, "field 'drawer'", RelativeLayout.class);
        drawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInnerClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseHomeTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.ivMore = null;
        target.drawer = null;

        drawerView.setOnClickListener(null);
        drawerView = null;
    }
}
