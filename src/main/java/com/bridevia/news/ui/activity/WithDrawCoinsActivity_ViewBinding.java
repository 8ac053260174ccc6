/*
 * Binds the views of WithDrawCoinsActivity by id when constructed and undoes the binding on
 * unbind. Nine fields are filled, and each lookup fails if the view is missing or of the wrong
 * type. Four views get debounced click listeners: the two channel rows, the withdraw button and
 * the subtitle. All four call clickViews, which tells them apart by view id. unbind nulls the
 * fields and detaches those listeners.
 */
package com.bridevia.news.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.widget.CommonTitleBarView;

public class WithDrawCoinsActivity_ViewBinding implements Unbinder {
    private WithDrawCoinsActivity target;

    /**
     * The four clickable views are held only so that unbind can remove their listeners.
     */
    private View rlWechatView;

    private View tvWithdrawView;

    private View rlZhifubaoView;

    private View tvSubTitleView;

    public WithDrawCoinsActivity_ViewBinding(final WithDrawCoinsActivity target, View source) {
        this.target = target;

        View view;
        // The title bar is bound as a field only; its close action is wired through
        // setOnCloseListener in the activity.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBarView.class);
        view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'clickViews'");
        target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        rlWechatView = view;
        // Each DebouncingOnClickListener filters rapid repeat clicks before forwarding them to
        // clickViews.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
        target.ivCheckWechat = Utils.findRequiredViewAsType(source, R.id.iv_check_wechat, "field 'ivCheckWechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'clickViews'");
        target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
        rlZhifubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
        target.ivCheckZfb = Utils.findRequiredViewAsType(source, R.id.iv_check_zfb, "field 'ivCheckZfb'", ImageView.class);
        target.tvAccountCoins = Utils.findRequiredViewAsType(source, R.id.tv_account_coins, "field 'tvAccountCoins'", TextView.class);
        target.tvCoins2Money = Utils.findRequiredViewAsType(source, R.id.tv_coins2_money, "field 'tvCoins2Money'", TextView.class);
        target.rvChoices = Utils.findRequiredViewAsType(source, R.id.rv_choices, "field 'rvChoices'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'clickViews'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
        // tv_sub_title has no field in the activity; it is looked up only to attach the click
        // handler, and this throws if the view is absent from the source view.
        view = Utils.findRequiredView(source, R.id.tv_sub_title, "method 'clickViews'");
        tvSubTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
    }

    @Override
    public void unbind() {
        WithDrawCoinsActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.rlWechat = null;
        target.ivCheckWechat = null;
        target.rlZhifubao = null;
        target.ivCheckZfb = null;
        target.tvAccountCoins = null;
        target.tvCoins2Money = null;
        target.rvChoices = null;
        target.tvWithdraw = null;

        // Detaching the listeners drops their references to the activity, so the views no longer
        // call into it.
        rlWechatView.setOnClickListener(null);
        rlWechatView = null;
        rlZhifubaoView.setOnClickListener(null);
        rlZhifubaoView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
        tvSubTitleView.setOnClickListener(null);
        tvSubTitleView = null;
    }
}
