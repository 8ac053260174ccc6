/*
 * A RelativeLayout overlay that shows subclass content over a container that fades in and out.
 * init must be called first: it inflates the shared frame, makes a click on the container close
 * the pop, inflates the subclass layout, and lets initLayout place it and initContent wire it up.
 * toggle starts the matching fade, calls onShow or onHide for the subclass's own motion, and locks
 * or unlocks the attached SlidrInterface. The animating and visible flags change only in animator
 * callbacks, so visible updates when a fade ends.
 */
package com.bridevia.news.base.widget.other;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.r0adkll.slidr.model.SlidrInterface;
import com.bridevia.news.R;

public abstract class BaseCPop extends RelativeLayout implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, View.OnClickListener {

    protected final int animDuration = 350;
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;

    protected View contentView;
    protected RelativeLayout container;

    /**
     * Locked while the pop opens and unlocked as it closes; it may be null, and then both calls
     * are skipped.
     */
    private SlidrInterface listener;
    private boolean animating = false;
    private boolean visible = false;

    public BaseCPop(Context context) {
        this(context, null);
    }

    public BaseCPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化pop父容器的布局，包括底部弹出还是居中弹出
     */
    protected abstract void initLayout();

    /**
     * 初始化pop内容布局，点击后不会关闭弹窗，反而是点击父容器会关闭
     * @param contentView              pop内容view实例
     */
    protected abstract void initContent(View contentView);

    public void setListener(SlidrInterface listener) {
        this.listener = listener;
    }

    /**
     * 必须在popup开启时执行的函数
     */
    protected abstract void onShow();

    /**
     * 必须在popup关闭时执行的函数
     */
    protected abstract void onHide();

    public BaseCPop init() {
        // 初始化主要视图
        LayoutInflater.from(getContext()).inflate(R.layout.layout_basec_pop, this, true);

        container = (RelativeLayout) findViewById(R.id.container);
        container.setClickable(true);
        container.setOnClickListener(this);

        // 填充内容view
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        initLayout();
        initContent(contentView);

        // 初始化两个动画值为从0-1，和从1-0
        showAnimator = ValueAnimator.ofFloat(0f, 1f);
        hideAnimator = ValueAnimator.ofFloat(1f, 0f);
        showAnimator.setDuration(animDuration);
        showAnimator.addUpdateListener(this);
        hideAnimator.addUpdateListener(this);
        showAnimator.addListener(this);
        hideAnimator.addListener(this);
        return this;
    }

    /**
     * 是否宽度占满屏幕
     */
    protected boolean isMatchWidth() {
        return false;
    }

    /**
     * 点击外部是否允许关闭
     */
    protected boolean isDismissible() {
        return true;
    }

    /**
     * 获取pop的布局
     */
    protected abstract int getLayoutId();

    /**
     * 根据当前状态切换位置，但要考虑过渡动画
     */
    public void toggle() {
        // Calls made while a fade is running are ignored, so rapid taps cannot start opposite
        // animations at the same time.
        if (!animating) {
            if (visible) {
                cancelAnimators();
                hideAnimator.start();
                onHide();
                if (listener != null) {
                    listener.unlock();
                }
            } else {
                // The overlay is made visible before the fade-in so it is drawn during the
                // animation; switching back to GONE waits for onAnimationEnd.
                setVisibility(VISIBLE);
                contentView.setVisibility(VISIBLE);
                cancelAnimators();
                showAnimator.start();
                onShow();
                if (listener != null) {
                    listener.lock();
                }
            }
        }
    }

    /**
     * 如果存在窗口显示，则解散
     */
    public boolean dismissIfVisible() {
        // A true result only means the pop was visible: toggle may still ignore the call if a fade
        // is under way.
        if (visible) {
            toggle();
            return true;
        } else {
            return false;
        }
    }

    protected void cancelAnimators() {
        try {
            showAnimator.cancel();
            hideAnimator.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animating = false;
        // The end state is read from the container's alpha: the show fade ends at 1, so visible
        // becomes true; the hide fade ends at 0, so visible becomes false and the overlay turns
        // GONE.
        visible = container.getAlpha() == 1.0f;
        // 关闭动画结束掉后，将窗口隐藏
        if (!visible) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 设置容器的透明度
        container.setAlpha((float) animation.getAnimatedValue());
    }

    @Override
    public void onClick(View v) {
        // 当点击父容器时关闭pop-up窗口
        if (v.getId() == R.id.container && visible && isDismissible()) {
            toggle();
        }
    }
}
