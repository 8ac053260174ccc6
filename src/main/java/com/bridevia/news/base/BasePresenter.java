/*
 * Holds its view only through a WeakReference, so getView returns null once the view has been
 * collected or releaseView has run; callers must check for null.
 */
package com.bridevia.news.base;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T> {
    protected WeakReference<T> viewRef;

    public BasePresenter(T view) {
        setView(view);
    }

    public T getView() {
        if (viewRef != null) return viewRef.get();
        return null;
    }

    public void setView(T view) {
        viewRef = new WeakReference<>(view);
    }

    public void releaseView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
