/*
 * Binds NewsFragment's own views after the parent binding has bound the inherited ones, and routes
 * clicks on the search text view to onClick through a debouncing listener. unbind clears this
 * class's fields and the click listener before calling the parent unbind. A second call throws
 * because target is already null.
 */
package com.bridevia.news.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.FloatLayout;
import com.bridevia.news.ui.view.FloatScreenView;

public class NewsFragment_ViewBinding extends BaseHomeTabFragment_ViewBinding {
    private NewsFragment target;
    private View viewTvToSearch;

    public NewsFragment_ViewBinding(final NewsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.topLin = Utils.findRequiredViewAsType(source, R.id.ll_title_main, "field 'topLin'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_to_search, "field 'tvToSearch' and method 'onClick'");
        target.tvToSearch = Utils.castView(view, R.id.tv_to_search, "field 'tvToSearch'", TextView.class);
        // The view is kept so unbind can detach its listener after the field has been nulled.
        viewTvToSearch = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.statusView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusView'");
        target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatlayout, "field 'floatLayout'", FloatLayout.class);
        target.screenView = Utils.findRequiredViewAsType(source, R.id.screen_float, "field 'screenView'", FloatScreenView.class);
        target.tvHongbaoCount = Utils.findRequiredViewAsType(source, R.id.tv_hb_count, "field 'tvHongbaoCount'", TextView.class);
        target.llHbContaienr = Utils.findRequiredViewAsType(source, R.id.ll_hb_container, "field 'llHbContaienr'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.topLin = null;
        target.tvToSearch = null;
        target.statusView = null;
        target.floatLayout = null;
        target.screenView = null;
        target.tvHongbaoCount = null;
        target.llHbContaienr = null;

        // The listener holds the fragment, so detaching it stops the view from referring to the
        // fragment after unbind.
        viewTvToSearch.setOnClickListener(null);
        viewTvToSearch = null;

        // Inherited fields are cleared last, after this class's own.
        super.unbind();
    }
}
