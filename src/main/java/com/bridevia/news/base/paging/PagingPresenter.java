/*
 * Tracks page-by-page loading state for a presenter. setPaging, or the defaults, fix the first
 * page and the page size. loadNextPage advances currentPage and sets the loading flag. Subclasses
 * report each fetched page through onDataLoaded, which decides whether more pages remain and
 * notifies the weakly held PagingListener.
 */
package com.bridevia.news.base.paging;

import com.bridevia.news.base.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class PagingPresenter<P, M> extends BasePresenter<P> {

    protected int initialPage = 1;   // 初始页，默认为1
    protected int pageSize = 20;     // 每页数量，默认为20
    protected int currentPage = 1;   // 当前页

    private boolean loading = false;   // 正在加载数据
    private boolean hasMore = false;   // 剩余数据

    /**
     * Held weakly so the presenter does not keep the listener alive; both notify methods skip the
     * call once the listener has been collected.
     */
    protected WeakReference<PagingListener> listenerRef;

    public PagingPresenter(P view) {
        super(view);
    }

    public PagingPresenter(P view, PagingListener listener) {
        super(view);
        listenerRef = new WeakReference<>(listener);
    }

    protected void setPaging(int page, int max) {
        this.initialPage = page;
        this.currentPage = page;
        this.pageSize = max;
    }

    protected void onDataLoaded(List<M> data) {
        if (data != null) {
            // A page counts as full only when it has at least pageSize items: with pageSize 20, a
            // page of 20 sets hasMore, while a page of 7 or 0 clears it.
            if (!(data.size() == 0 || data.size() < pageSize)) {
                hasMore = true;
            } else {
                hasMore = false;
                // onEmpty fires only for an empty first page; a short first page, or any short or
                // empty later page, calls onLoadMore instead.
                if (currentPage == initialPage && data.size() == 0) {
                    notifyEmpty();
                } else {
                    notifyLoadMore();
                }
            }
        }
        // Cleared even when data is null, so a null report leaves hasMore unchanged but still lets
        // the next loadNextPage run.
        loading = false;
    }

    public void loadNextPage() {
        // Does nothing unless the last page was full and no load is in progress; it only moves the
        // page counter and does not fetch data itself.
        if (hasMore && !loading) {
            loading = true;
            currentPage++;
            markLoading();
        }
    }

    protected synchronized void markLoading() {
        this.loading = true;
    }

    protected void clearLoading() {
        loading = false;
    }

    public void reset() {
        currentPage = initialPage;
        loading = false;
        hasMore = false;
    }

    protected void notifyLoadMore() {
        if (listenerRef != null && listenerRef.get() != null)
            listenerRef.get().onLoadMore();
    }

    protected void notifyEmpty() {
        if (listenerRef != null && listenerRef.get() != null)
            listenerRef.get().onEmpty();
    }

}
