/*
 * Callback that hands one value of type T to onData.
 */
package com.bridevia.news.listener;

/**
 * 数据回调接口
 */
public interface DataCallback<T> {

    void onData(T data);

}
