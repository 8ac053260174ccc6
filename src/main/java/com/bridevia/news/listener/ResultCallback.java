/*
 * Callback that passes one result of type T to onResult.
 */
package com.bridevia.news.listener;

public interface ResultCallback<T> {

    void onResult(T result);

}
