/*
 * Draws a progress ring: a faint full-circle track, a translucent disc and a red arc whose length
 * is set from outside. onSizeChanged squares the view and derives the radius and arc rectangle.
 * onDraw paints the three layers in order, and setSwipAngle stores the arc length in degrees.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bridevia.news.R;
import com.bridevia.news.util.DensityUtil;

public class RingProgressView extends View {

    private Paint trackPaint; //环形轨道画笔
    private Paint progressPaint;  //进度条画笔
    private Paint centerPaint;   //水濂圆中心画笔
    private Paint backgroundPaint; //外部背景画笔
    private Paint ringPaint; //轮廓画笔
    private int viewWidth;
    private int viewHeight;
    private int radius;
    private int inset;
    private int strokeWidth;
    private Rect bounds;
    private int strokePadding;
    private RectF arcRect;
    // 控件起始位置 (从最高点开始)
    private final int startAngle = -90;
    // 起始角度偏移
    private final int startOffset = 0;
    private final int totalSweep = 360;

    private int sweepAngle = 0;
    private static final String TAG = "RingProgressView";

    public RingProgressView(Context context) {
        this(context, null);
    }

    public RingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    private void initPaints() {
        // The ring thickness comes from a dimension resource. The inset is a further 3 dp gap
        // between the ring's outer edge and the view's edge.
        strokeWidth = (int) getResources().getDimension(R.dimen.ring_stroke_width);
        inset = DensityUtil.dp2px(getContext(), 3.0F);
        strokePadding = DensityUtil.dp2px(getContext(), 0.0F);

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokePadding);
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setColor(getResources().getColor(R.color.txt_main));

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#33ffffff"));
        backgroundPaint.setDither(true);
        backgroundPaint.setAntiAlias(true);

        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#33ff0000"));
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        // Round caps give both ends of the arc a rounded shape.
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setColor(Color.RED);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        centerPaint = new Paint();
        centerPaint.setColor(Color.WHITE);
        centerPaint.setDither(true);
        centerPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The translucent disc is laid over the track, and the progress arc is drawn last, so it
        // sits on top of both.
        canvas.drawArc(arcRect, 0, 360, false, trackPaint);
        canvas.drawCircle(radius, radius, radius, backgroundPaint);


        // The arc starts at -90 degrees, the top of the circle, and sweeps clockwise. A sweep of
        // 90 ends at the right-hand side, and 360 closes the ring.
        canvas.drawArc(arcRect, startAngle + startOffset, sweepAngle, false, progressPaint);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Squares the view to its smaller side, so 200 by 160 becomes 160 with a radius of 80.
        // With a 12 px stroke and a 9 px inset, the arc rectangle runs from 15 to 145 on both
        // axes, which keeps the whole stroke inside the view.
        if (viewWidth != viewHeight) {
            viewWidth = Math.min(viewWidth, viewHeight);
            viewHeight = viewWidth;

            setMeasuredDimension(viewWidth, viewHeight);
        }

        radius = viewWidth / 2;


        bounds = new Rect(0, 0, viewWidth, viewHeight);

        arcRect = new RectF(strokeWidth / 2 + inset,
                strokeWidth / 2 + inset,
                viewWidth - strokeWidth / 2 - inset,
                viewHeight - strokeWidth / 2 - inset);
    }

    /**
     * Only stores the angle and does not redraw, so the new arc appears at the next draw pass.
     */
    public void setSwipAngle(int swipAngle) {
        this.sweepAngle = swipAngle;
    }

}
