package com.bridevia.news.widget;

/**
 * Receives either a message through onResult or a cancellation through onCancel.
 */
public interface ResultListener {
    void onResult(String msg);

    void onCancel();
}
