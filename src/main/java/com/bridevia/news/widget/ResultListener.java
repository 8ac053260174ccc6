package com.bridevia.news.widget;

/**
 * Receives either a link string through onResult or a cancellation through onCancel.
 */
public interface ResultListener {
    void onResult(String link);

    void onCancel();
}
