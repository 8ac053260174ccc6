package com.bridevia.news.base;

/**
 * Adds a presenter to BaseCompatActivity. initView creates it and attaches this activity as its
 * view, and onDestroy detaches it. A null from createPresenter is skipped in both places.
 */
public abstract class BaseMvpCompatActivity<P extends BasePresenter> extends BaseCompatActivity {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void initView() {
        presenter = createPresenter();
        if (null != presenter) {
            presenter.setView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter)
            presenter.releaseView();
    }
}
