/*
 * Adds 1 dp gaps between the cells of a two-column grid: each cell's left and right insets are
 * split so both columns lose the same width, and every row after the first gets the gap on top.
 */
package com.bridevia.news.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridevia.news.app.App;
import com.bridevia.news.util.DensityUtil;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;//间距
    private int spanCount = 2;//每行Item数

    public GridSpacingDecoration() {
        spacing = DensityUtil.dp2px(App.getInstance(), 1.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect,
               View view,
               RecyclerView parent,
               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        outRect.top = 0;
        outRect.right = 0;
        outRect.bottom = 0;
        outRect.left = 0;
        // With spacing 4 px, column 0 gets left 0 and right 4 - 4 / 2 = 2, and column 1 gets left
        // 2 and right 0, so the gap between them is 4.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
