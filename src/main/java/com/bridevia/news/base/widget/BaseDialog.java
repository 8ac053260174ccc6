/*
 * Wraps an Android Dialog for subclasses that supply a layout id and their own view setup. create
 * builds the dialog with the base style. configDialog then sets the content and cancel behaviour,
 * initViews runs on the populated dialog, and setupWindow stretches the window to full width. show
 * and dismiss do nothing until create has run.
 */
package com.bridevia.news.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import com.bridevia.news.R;

/**
 * 定制化Dialog的基类<br>
 * <br>
 * 步骤描述：<br>
 * 1、在类的上下文获取它所属的Activity，用于加载页面布局<br>
 * 2、加载Dialog，定制窗体风格，默认为无标题栏<br>
 * 3、定位Dialog窗口的位置，默认宽度占满<br>
 * 4、设置Dialog的基本属性<br>
 * 5、加载Dialog的布局文件
 */
public abstract class BaseDialog {

    protected Activity activity;    // 所处Activity
    private Dialog dialog;          // Dialog控件

    /**
     * 创建对话框
     * @param activity        依附于哪个Activity
     * @return                链式调用，返回本体
     */
    public BaseDialog create(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.dialog_base);
        // configDialog must run before initViews because it sets the content view that initViews
        // works on.
        configDialog(dialog);
        initViews(dialog);
        setupWindow(dialog);
        return this;
    }

    /**
     * 初始化Dialog窗体布局与初始数据
     */
    protected abstract void initViews(Dialog dialog);

    /**
     * 获取对话框布局的id
     * @return int              布局id
     */
    protected abstract int getLayoutId();

    /**
     * 配置Dialog的基本参数
     * @param dialog          对话框
     */
    protected void configDialog(Dialog dialog) {
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutId());
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
    }

    /**
     * 定位对话框窗口的位置
     * @param dialog          对话框
     */
    private void setupWindow(Dialog dialog) {
        // 定位Dialog窗口的位置
        Window window = dialog.getWindow();
        // Clearing the decor view's padding keeps the MATCH_PARENT width set below from being
        // inset at the sides.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 点击空白处关闭
     * @return                默认为true
     */
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * 点击返回键关闭
     * @return               默认为true
     */
    protected boolean isCancelable() {
        return true;
    }

    /**
     * 显示对话框
     */
    public void show() {
        // dialog stays null until create runs, so calling show early is a silent no-op rather than
        // a crash.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
