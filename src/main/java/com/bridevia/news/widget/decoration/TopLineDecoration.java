/*
 * Reserves a 5 dp band above the first adapter item and paints a screen-wide bar in the
 * line_news_tab_home color there.
 */
package com.bridevia.news.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridevia.news.R;
import com.bridevia.news.util.DensityUtil;

/**
 * 分类顶部的分割线ItemDecoration
 *
 */
public class TopLineDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int lineHeight;
    private Rect bounds;

    public TopLineDecoration(Context context) {
        lineHeight = DensityUtil.dp2px(context, 5.0F);
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.line_news_tab_home));
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The rectangle is fixed at the top of the canvas and sized once from the screen width, so
        // it does not follow scrolling.
        bounds = new Rect(0, 0, screenWidth, lineHeight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int firstPosition = parent.getChildAdapterPosition(view);
        if (firstPosition == 0) {
            outRect.top = lineHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // onDrawOver paints after the children, so the bar covers any item scrolled under it and
        // is drawn even when item 0 is off screen.
        c.drawRect(bounds, paint);
    }
}
