/*
 * Moves a channel between the top group (TYPE_CHANNEL_MY) and the other group (TYPE_CHANNEL_OTHER)
 * of a grid, with a flying-snapshot animation. onMoveToTop and onMoveToBottom find the group
 * boundary by scanning entry types, change the entry's type, and give the listener the from/to
 * positions. When the target cell is on screen, they also copy the source view into an ImageView
 * in the RecyclerView's parent and slide it to that cell. The snapshot is tagged with its source
 * view, which stays invisible until the animation ends or removeFlyImage shows it again.
 */
package com.bridevia.news.widget.channel;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bridevia.news.model.CategoryEntry;

import java.util.List;

public class ChannelMoveHelper {
    private static int ANIM_DURATION = 360;

    public static int countTopItems(List<CategoryEntry> data) {
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == CategoryEntry.TYPE_CHANNEL_MY)
                count++;
        }
        return count;
    }

    private static TranslateAnimation createTranslateAnimation(float toXDelta,
                                                               float toYDelta) {
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.ABSOLUTE, toXDelta,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.ABSOLUTE, toYDelta);
        localTranslateAnimation.setDuration(ANIM_DURATION);
        // Both fills keep the offsets applied at the edges of the 360 ms run, so the snapshot does
        // not snap back before it is removed.
        localTranslateAnimation.setFillBefore(true);
        localTranslateAnimation.setFillAfter(true);
        return localTranslateAnimation;
    }

    private static ImageView createFlyImage(RecyclerView mRv, ViewGroup content, View originView) {
        // Clearing and then re-enabling the drawing cache makes it render the view as it looks
        // now; the bitmap is made before the cache is switched off.
        originView.destroyDrawingCache();
        originView.setDrawingCacheEnabled(true);
        ImageView flyImage = new ImageView(originView.getContext());
        Bitmap cache = Bitmap.createBitmap(originView.getDrawingCache());
        flyImage.setImageBitmap(cache);
        originView.setDrawingCacheEnabled(false);

        int[] location = new int[2];
        originView.getLocationOnScreen(location);
        int[] csLocation = new int[2];
        mRv.getLocationOnScreen(csLocation);

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(cache.getWidth(), cache.getHeight());
        // Left margin is the view's screen x; top margin is its screen y less the RecyclerView's,
        // which places the snapshot over the view.
        p.setMargins(location[0], location[1] - csLocation[1], 0, 0);
        content.addView(flyImage, p);
        return flyImage;
    }

    /**
     * Removes the first child of the RecyclerView's parent whose tag is a View, which is the
     * snapshot set up in startFlyAnimation, and shows that view again; any exception is printed
     * and ignored.
     */
    public static void removeFlyImage(RecyclerView mRv) {
        try {
            ViewGroup content = (ViewGroup) mRv.getParent();
            for (int i = 0; i < content.getChildCount(); i++) {
                View child = content.getChildAt(i);
                if (child.getTag() instanceof View) {
                    View originView = (View) child.getTag();
                    content.removeView(child);
                    originView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //add to top
    public static void onMoveToTop(RecyclerView mRv, RecyclerView.ViewHolder viewHolder, List<CategoryEntry> mDatas, ChannelEventListener listener) {
        int lastTopIndex = findLastTopIndex(mDatas);
        int src = viewHolder.getAdapterPosition();
        View toRect = mRv.getLayoutManager().findViewByPosition(lastTopIndex);
        View originView = mRv.getLayoutManager().findViewByPosition(src);
        CategoryEntry entry = mDatas.get(src);
        // When no view is laid out at that position (toRect null) or there is no top entry, the
        // type changes and the listener is told, with no animation.
        if (mRv.indexOfChild(toRect) < 0 || lastTopIndex == -1) {
            entry.setType(CategoryEntry.TYPE_CHANNEL_MY);
            int anchorIndex;
            // No top entries gives anchor 0 and target 1; otherwise the target is the slot after
            // the last top entry.
            if (lastTopIndex == -1)
                anchorIndex = 0;
            else
                anchorIndex = lastTopIndex;
            if (listener != null)
                listener.onItemPinned(src, anchorIndex + 1);
            return;
        }
        GridLayoutManager manager = ((GridLayoutManager) mRv.getLayoutManager());
        int column = manager.getSpanCount();
        int x = toRect.getLeft() + toRect.getWidth();
        int y = toRect.getTop();
        // Counted before entry's type changes. Example: 4 columns and 8 top items fill two rows,
        // so the item goes to the start of row three.
        if (countTopItems(mDatas) % column == 0) {
            // the last row is full: fly below the first item of that row
            View rowStart = mRv.getLayoutManager().findViewByPosition(findLastTopIndex(mDatas) - (column - 1));
            x = rowStart.getLeft();
            y = rowStart.getTop() + rowStart.getHeight();
        }
        entry.setType(CategoryEntry.TYPE_CHANNEL_MY);
        if (listener != null)
            listener.onItemPinned(src, lastTopIndex + 1);
        startFlyAnimation(mRv, originView, x, y);
    }

    private static int findLastTopIndex(List<CategoryEntry> data) {
        for (int i = data.size() - 1; i > -1; i--) {
            if (CategoryEntry.TYPE_CHANNEL_MY == data.get(i).getType()) {
                return i;
            }
        }
        return -1;
    }

    //add to bottom
    public static void onMoveToBottom(final RecyclerView mRv, RecyclerView.ViewHolder viewHolder, List<CategoryEntry> mDatas, final ChannelEventListener listener) {
        int nearIndex = findFirstBottomIndex(mDatas);
        int src = viewHolder.getAdapterPosition();
        final CategoryEntry entry = mDatas.get(src);
        // Pinned entries stay in the top group: nothing changes and the listener is not called.
        if (entry.isPinned()) {
            return;
        }
        if (nearIndex == -1) {
            // With no other entries the target is the end of the list; no view is laid out there,
            // so the branch below moves the item without animation.
            nearIndex = mDatas.size();
        }
        View toRect = mRv.getLayoutManager().findViewByPosition(nearIndex);
        View originView = mRv.getLayoutManager().findViewByPosition(src);
        if (mRv.indexOfChild(toRect) < 0 || nearIndex == -1) {
            entry.setType(CategoryEntry.TYPE_CHANNEL_OTHER);
            int anchorIndex;
            if (nearIndex == -1)
                anchorIndex = mDatas.size();
            else
                anchorIndex = nearIndex;
            if (listener != null)
                listener.onItemUnpinned(src, anchorIndex - 1);
            return;
        }
        GridLayoutManager manager = ((GridLayoutManager) mRv.getLayoutManager());
        int column = manager.getSpanCount();
        int x = toRect.getLeft();
        int y = toRect.getTop();
        // Counted while entry is still type 2. Example: column 4 and 5 type-2 items leave 4, so one
        // top row goes and the target ends one item height higher.
        if (countTopItems(mDatas) % column == 1) {
            y -= toRect.getHeight();
        }
        entry.setType(CategoryEntry.TYPE_CHANNEL_OTHER);
        if (listener != null)
            listener.onItemUnpinned(src, nearIndex - 1);
        startFlyAnimation(mRv, originView, x, y);
    }


    /**
     * The snapshot is tagged with its view so removeFlyImage can find it; the deltas from the
     * view's left and top are in RecyclerView coordinates, like toX and toY.
     */
    private static void startFlyAnimation(RecyclerView mRv, final View originView, int toX, int toY) {
        final ViewGroup content = (ViewGroup) mRv.getParent();
        final ImageView flyImg = createFlyImage(mRv, content, originView);
        flyImg.setTag(originView);

        TranslateAnimation flyAnim = createTranslateAnimation(
                toX - originView.getLeft(),
                toY - originView.getTop());
        originView.setVisibility(View.INVISIBLE);
        flyImg.startAnimation(flyAnim);
        flyAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Hidden again when the animation actually begins, in case the view was shown in
                // between.
                originView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content.removeView(flyImg);
                // Only an invisible view is restored, so one made GONE in the meantime stays
                // hidden.
                if (originView.getVisibility() == View.INVISIBLE) {
                    originView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private static int findFirstBottomIndex(List<CategoryEntry> data) {
        for (int i = 0; i < data.size(); i++) {
            if (CategoryEntry.TYPE_CHANNEL_OTHER == data.get(i).getType()) {
                return i;
            }
        }
        return -1;
    }
}
