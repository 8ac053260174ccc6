package com.bridevia.news.listener;

/**
 * 刷新接口
 */

public interface Refreshable {

    /** 执行刷新 */
    void onRefresh();

}
