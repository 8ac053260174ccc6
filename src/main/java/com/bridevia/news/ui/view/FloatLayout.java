/*
 * Splits a gesture between dragging one of its own children and the views underneath. On down it
 * remembers the topmost visible child under the finger and the raw start point. It takes over the
 * gesture only once the finger travels past the touch slop; from then on, onTouchEvent moves that
 * child within the bounds until up or cancel releases it and unlocks swipe-back. Bounds are zero
 * until setDragBounds converts the dp values.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.bridevia.news.util.DensityUtil;
import com.r0adkll.slidr.model.SlidrInterface;

/**
 * An overlay whose children float over the screen and can be dragged, kept within the drag bounds
 * (dp from each edge). While a child is dragged, the screen's swipe-back is locked. Touches that
 * miss the children go to the views below.
 */
public class FloatLayout extends FrameLayout {

    private SlidrInterface slidr;
    /**
     * Pixel margins kept from each edge; bottomOffset is added to the bottom margin when clamping
     * y.
     */
    private int left, top, right, bottom, bottomOffset;
    private final int touchSlop;
    private View dragged;
    /**
     * The raw screen coordinates of the down event and the child's x and y at that moment; each
     * move applies the finger's travel to these.
     */
    private float downX, downY, startX, startY;
    private boolean dragging;

    public FloatLayout(Context context) {
        this(context, null);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void attachSlidr(SlidrInterface slidr) {
        this.slidr = slidr;
    }

    public void setDragBounds(int left, int top, int right, int bottom) {
        this.left = DensityUtil.dp2px(getContext(), left);
        this.top = DensityUtil.dp2px(getContext(), top);
        this.right = DensityUtil.dp2px(getContext(), right);
        this.bottom = DensityUtil.dp2px(getContext(), bottom);
    }

    public void setBottomDragOffset(int offset) {
        bottomOffset = DensityUtil.dp2px(getContext(), offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down is never intercepted, so the child under the finger still gets its click if
                // the finger doesn't move.
                dragged = childAt(ev.getX(), ev.getY());
                dragging = false;
                downX = ev.getRawX();
                downY = ev.getRawY();
                if (dragged != null) {
                    startX = dragged.getX();
                    startY = dragged.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Slop is measured as straight-line distance: with a slop of 16 px, a move of 10
                // right and 13 down (about 16.4) starts the drag.
                if (dragged != null && !dragging && Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    if (slidr != null) {
                        slidr.lock();
                    }
                }
                break;
        }
        // Returning true only after the slop is passed takes the rest of the gesture from the
        // child, which then receives a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no child under the down point, the layout declines the touch, so the event goes to
        // the views below.
        if (dragged == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The new position is the start plus the finger's travel: a child at x 100 dragged
                // from raw 300 to 350 goes to 150 before clamping.
                float x = startX + ev.getRawX() - downX;
                float y = startY + ev.getRawY() - downY;
                // x is clamped into [left, width - right - child width]; if the child is wider
                // than that room, max wins and the child sits at left.
                dragged.setX(Math.max(left, Math.min(x, getWidth() - right - dragged.getWidth())));
                dragged.setY(Math.max(top, Math.min(y, getHeight() - bottom - bottomOffset - dragged.getHeight())));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel clears the drag and unlocks swipe-back whether or not a drag had
                // locked it.
                dragged = null;
                dragging = false;
                if (slidr != null) {
                    slidr.unlock();
                }
                break;
        }
        return true;
    }

    private View childAt(float x, float y) {
        // Scans from the last child down, so where children overlap the one drawn on top wins. The
        // coordinates are this layout's local ones, matched against each child's translated
        // position.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getX() && x < child.getX() + child.getWidth()
                    && y >= child.getY() && y < child.getY() + child.getHeight()) {
                return child;
            }
        }
        return null;
    }
}
