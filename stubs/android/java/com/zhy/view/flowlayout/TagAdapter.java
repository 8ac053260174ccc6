// Stand-in for hongyang's TagAdapter (com.zhy.view.flowlayout), which no registry here serves.
// It reads the list it was given; notifyDataChanged makes the TagFlowLayout rebuild its tags.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The library's adapter also has selection methods such as setSelectedList and onSelected, which
 * are not declared here.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
