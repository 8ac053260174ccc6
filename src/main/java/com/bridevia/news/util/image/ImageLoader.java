/*
 * Wraps Glide loads into ImageViews, each with a prebuilt RequestOptions set, plus a loader that
 * hands a decoded Bitmap to a callback. Every option set shares one disk cache strategy. The
 * placeholder-only set serves avatars and caller-chosen placeholders, the center-cropped set with
 * the news placeholder serves news images, and the plain cropped set serves generic images.
 */
package com.bridevia.news.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bridevia.news.R;
import com.bridevia.news.listener.ResultCallback;

public class ImageLoader {
    /**
     * RESOURCE caches only the decoded, transformed result. The same URL requested at another size
     * or transform therefore misses the cache and is loaded from source again.
     */
    private static DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESOURCE;

    /**
     * No cropping and no error drawable. dontAnimate drops the cross-fade, so the image replaces
     * the placeholder at once.
     */
    private static RequestOptions placeholderOptions(int placeHolderId) {
        return new RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .placeholder(placeHolderId)
                .dontAnimate();
    }

    /**
     * 默认的图片缓存策略
     */
    private static RequestOptions defaultImageOptions() {
        // The same news drawable covers both the loading state and the failure state.
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.pic_default_img_news)
                .error(R.drawable.pic_default_img_news)
                .diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Sets neither a placeholder nor an error drawable.
     */
    private static RequestOptions cacheOptions() {
        return new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(diskCacheStrategy);
    }

    public static void loadImageWithPlaceholder(Context context, String url, int placeHolderId, ImageView target) {
        Glide.with(context)
                .load(url)
                .apply(placeholderOptions(placeHolderId))
                .into(target);
    }

    public static void loadImage(Context context, String url, ImageView target) {
        Glide.with(context)
                .load(url)
                .apply(cacheOptions())
                .into(target);
    }

    public static void loadUserHeader(Context context, String url, ImageView target) {
        Glide.with(context)
                .load(url)
                .apply(placeholderOptions(R.drawable.pic_deafult_user_header))
                .into(target);
    }

    public static void loadNewsImage(Context context, String url, ImageView target) {
        Glide.with(context)
                .load(url)
                .apply(defaultImageOptions())
                .into(target);
    }

    /**
     * No options are applied, and a SimpleTarget built without a size loads at the original
     * dimensions. A failed load never calls the callback, because only onResourceReady is handled.
     */
    public static void loadBitmap(Context context, String url, final ResultCallback<Bitmap> resultCallback) {

        Glide.with(context)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resultCallback == null || resource == null) return;

                        // Only BitmapDrawable and GifDrawable resources reach the callback. Any other
                        // drawable type is dropped with no callback.
                        if (resource instanceof BitmapDrawable) {
                            resultCallback.onResult(((BitmapDrawable) resource).getBitmap());
                        } else if (resource instanceof GifDrawable) {
                            //gif 变成 bitmap
                            resultCallback.onResult(((GifDrawable) resource).getFirstFrame());
                        }
                    }
                });
    }
}
