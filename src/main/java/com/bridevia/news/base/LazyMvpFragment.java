package com.bridevia.news.base;

/**
 * Calls loadData once, after both setUserVisibleHint(true) and onStart() have run, in either order.
 */
public abstract class LazyMvpFragment<P extends BasePresenter> extends BaseMvpFragment<P> {
    private boolean isVisibleToUser = false;
    private boolean isStarted = false;
    private boolean isDataLoaded = false;
    private Object lock = new Object();

    // 可见且已启动后只加载一次数据
    private void loadIfReady() {
        // isDataLoaded is never reset, so loadData runs at most once per instance.
        if (!isVisibleToUser || !isStarted || isDataLoaded) return;

        if (!isDataLoaded) {
            synchronized (lock) {
                if (!isDataLoaded) {
                    isDataLoaded = true;
                    loadData();
                }
            }
        }
    }

    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A later setUserVisibleHint(false) does not undo a load that has already happened.
        this.isVisibleToUser  = isVisibleToUser;
        loadIfReady();
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        loadIfReady();
    }
}
