package com.bridevia.news.base;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P presenter;
    protected abstract P createPresenter();

    @Override
    protected void initView() {
        // Runs from onCreate, so the presenter exists before initData runs in onActivityCreated.
        presenter = createPresenter();
        if (null != presenter) {
            presenter.setView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter)
            presenter.releaseView();
    }
}
