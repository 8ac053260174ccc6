package com.bridevia.news.listener;

import com.bridevia.news.model.SearchEntry;

/**
 * SearchEntry的点击监听接口
 */

public interface SearchEntryListener {

    /**
     * 点击搜索Entity条目
     * @param entry         搜索的实体
     */
    void onSearchEntry(SearchEntry entry);

}
