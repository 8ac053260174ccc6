/*
 * Builds a PopupWindow from a subclass layout, anchored on the activity's decor view, and dims the
 * activity while the popup is open. attach must run first: it inflates the layout, lets initView
 * set it up, then creates a focusable popup and two 350 ms animators that move the window alpha
 * from 1 to 0.5 and back. toggle either dismisses the popup or calls the subclass's showPopup and
 * starts the dimming. Every dismissal reaches onDismiss, which runs the restoring fade.
 */
package com.bridevia.news.base.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 基础弹出框
 */
public abstract class BasePopup implements ValueAnimator.AnimatorUpdateListener, PopupWindow.OnDismissListener {

    protected Activity activity;
    protected PopupWindow popupWindow;
    protected View anchorView;

    protected final int animDuration = 350;
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;

    /**
     * 系统activity与popupWindow锚定<br>
     *     同时将popup的渐变动画加上进去
     * @param activity                系统activity
     * @return                        为了便于链式调用，直接返回弹出框本体
     */
    public BasePopup attach(Activity activity) {
        this.activity = activity;
        // The decor view is the anchor that BottomPopup and CenterPopup pass to showAtLocation.
        this.anchorView = activity.getWindow().getDecorView();

        // Inflated with a null parent, so the size comes from the width and height chosen here,
        // not from the layout root's own layout params.
        View contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // isMatchWidth defaults to true and isMatchHeight to false, which gives a full-width popup
        // as tall as its content unless a subclass overrides them.
        int width = isMatchWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = isMatchHeight() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;

        initView(contentView);

        // 创建popupWindow并设置可获焦，点击屏幕其他地方弹出框消失
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(this);

        // The animated values are the activity window's alpha: opening fades it to half opacity,
        // and closing brings it back to fully opaque.
        showAnimator = ValueAnimator.ofFloat(1f, 0.5f);
        hideAnimator = ValueAnimator.ofFloat(0.5f, 1f);
        showAnimator.setDuration(animDuration);
        hideAnimator.setDuration(animDuration);
        showAnimator.addUpdateListener(this);
        hideAnimator.addUpdateListener(this);

        return this;
    }

    /**
     * 获取popupWindow的布局id
     * @return int                              布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件，主要是设置监听，或者获取值
     * @param view                     为getLayoutId()所对应的view
     */
    protected abstract void initView(View view);

    /**
     * popup是否宽度占满
     */
    protected boolean isMatchWidth() {
        return true;
    }

    /**
     * popup是否高度占满
     */
    protected boolean isMatchHeight() {
        return false;
    }

    /**
     * 背景是否添加昏暗
     */
    protected boolean isDimBackground() {
        return true;
    }

    /**
     * 根据弹出框的情况切换开合状态
     */
    public void toggle() {
        // Cancelling first stops a fade that is still running from overwriting the alpha set by
        // the animator about to start.
        cancelAnimators();
        if (popupWindow.isShowing()) {
            // This does not start the restoring fade directly; PopupWindow calls onDismiss, which
            // does.
            popupWindow.dismiss();
        } else {
            showPopup();
            showAnimator.start();
        }
    }

    /**
     * 添加popupWindow至指定位置<br>
     * 一般显示在指定anchorView的左下方<br>
     * 但是如果要上（下）对接，则需要设置动画<br>
     * 例如底部对接，使用
     *      <li>popupWindow.setAnimationStyle(R.style.pop_bottom_to_up);</li>
     */
    protected abstract void showPopup();

    /**
     * 取消动画<br>
     *     在改变状态时执行取消动画
     */
    private void cancelAnimators() {
        try {
            showAnimator.cancel();
            hideAnimator.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改activity的透明度
     * @param alpha                  透明度
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (isDimBackground()) {
            // When isDimBackground returns false, updates are skipped in both directions and the
            // activity stays fully opaque.
            setWindowAlpha((float) animation.getAnimatedValue());
        }
    }

    @Override
    public void onDismiss() {
        cancelAnimators();
        hideAnimator.start();
    }
}
