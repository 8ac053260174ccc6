/*
 * FragmentActivity base that does all setup inline in onCreate: it sets the layout, binds views,
 * creates the presenter and attaches this activity to it, then calls initData, so initData can use
 * both views and presenter. onDestroy detaches the presenter before releasing the binding. A null
 * presenter is skipped.
 */
package com.bridevia.news.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseMvpFragmentActivity<P extends BasePresenter> extends FragmentActivity {
    protected P presenter;

    private Unbinder unbinder;

    protected abstract int getLayoutId();


    protected abstract P createPresenter();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (null != presenter) {
            presenter.setView(this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter)
            presenter.releaseView();
        if (unbinder != null)
            unbinder.unbind();
    }

}
