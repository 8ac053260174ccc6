/*
 * Binds the invite activity's WebView host, title, back button and no-network view on top of the
 * bindings made by PosterBaseActivity_ViewBinding. Clicks on the back view go to target.clickView.
 * unbind clears this level first and then calls the parent's unbind.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.widget.userinfo.NoNetWorkView;

public class InViteFriendsEarnMoneyActivity_ViewBinding extends PosterBaseActivity_ViewBinding {
    /**
     * Kept apart from the parent's reference, so each level checks and clears its own target.
     */
    private InViteFriendsEarnMoneyActivity target;

    private View llBackView;

    public InViteFriendsEarnMoneyActivity_ViewBinding(final InViteFriendsEarnMoneyActivity target, View source) {
        // The base fields are bound first, so this constructor only handles the fields this
        // subclass declares.
        super(target, source);

        this.target = target;

        View view;
        target.flWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'flWebView'", FrameLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The back view is both a field and a click target, so it is looked up once and cast
        // separately.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'clickView'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        this.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", NoNetWorkView.class);
    }

    @Override
    public void unbind() {
        InViteFriendsEarnMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flWebView = null;
        target.tv_title = null;
        target.ll_back = null;
        target.no_network = null;

        // Detaching the listener releases the anonymous class that holds target.
        llBackView.setOnClickListener(null);
        this.llBackView = null;

        // Runs last, after this level's own check, so a repeated unbind throws here before the
        // parent is touched.
        super.unbind();
    }
}
