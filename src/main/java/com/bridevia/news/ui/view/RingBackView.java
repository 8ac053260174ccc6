/*
 * Draws a filled yellow disc sized to the smaller side of the view. onSizeChanged derives the
 * radius, and onDraw paints the disc centred at (radius, radius). In a non-square view the disc
 * therefore sits against the top-left corner.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bridevia.news.util.DensityUtil;

public class RingBackView extends View {


    private Paint strokePaint;
    private int radius;
    private Paint fillPaint;

    private int strokeWidth;

    public RingBackView(Context context) {
        this(context, null);
    }

    public RingBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    private void initPaints() {

        // One dp converted to pixels; for example, 3 px on a 3x-density screen.
        strokeWidth = DensityUtil.dp2px(getContext(), 1.0F);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.YELLOW);

        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#ffe770"));
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(radius, radius, radius, fillPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The smaller side becomes the diameter, so 120 by 80 gives a radius of 40.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width != height) {
            width = Math.min(width, height);
            setMeasuredDimension(width, width);
        }
        radius = width / 2;
    }


}
