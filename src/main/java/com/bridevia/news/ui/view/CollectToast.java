/*
 * Toast whose layout holds an icon and a title; initView binds both to public fields, which
 * callers set directly because the class has no setters.
 */
package com.bridevia.news.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.base.widget.BaseToast;

public class CollectToast extends BaseToast {
    public ImageView icon;
    public TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.layout_toast_collect;
    }

    @Override
    public void initView(View rootView) {
        icon = (ImageView) rootView.findViewById(R.id.iv_icon);
        title = (TextView) rootView.findViewById(R.id.tv_title);
    }
}
