/*
 * Receives PagingPresenter's page results: onEmpty for an empty first page, and onLoadMore for a
 * short page.
 */
package com.bridevia.news.base.paging;

public interface PagingListener {

    void onLoadMore();
    void onEmpty();

}
