/*
 * Builds a Toast that shows a custom view inflated from a subclass layout. init inflates the view,
 * lets initView fill it, and applies getDuration and getGravity with no offset. show dereferences
 * the toast, so init or create must have run first.
 */
package com.bridevia.news.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bridevia.news.app.App;

public abstract class BaseToast {

    private Toast toast;

    public abstract int getLayoutId();

    public abstract void initView(View layout);

    public BaseToast init(Context context) {
        // 创建Toast，读取自定义布局，进行样式配置
        toast = new Toast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        int id = getLayoutId();
        View layout = inflater.inflate(id, null);
        initView(layout);
        toast.setView(layout);
        toast.setDuration(getDuration());
        toast.setGravity(getGravity(), 0, 0);
        return this;
    }

    public BaseToast create() {
        // Uses the Context returned by App.getInstance(), so callers can build the toast without
        // passing their own Context.
        return init(App.getInstance());
    }

    /** 默认为时长短 */
    public int getDuration() {
        return Toast.LENGTH_SHORT;
    }

    /** 默认为居中显示 */
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 显示toast
     */
    public void show() {
        toast.show();
    }

}
