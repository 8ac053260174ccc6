/*
 * Base fragment that spreads setup over the fragment lifecycle. initView runs from onCreate,
 * before onCreateView has inflated or bound any view, so it must not touch bound fields. initData
 * runs from onActivityCreated, after binding, and can use them.
 */
package com.bridevia.news.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {


    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initView() {

    }

    protected abstract void initData();

    /**
     * Only binds views; initView runs from onCreate, initData from onActivityCreated, and onDestroy
     * releases the binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
