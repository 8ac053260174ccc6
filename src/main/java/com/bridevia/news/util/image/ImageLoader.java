package com.bridevia.news.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e.a.f;
import com.bumptech.glide.e.b.b_2;
import com.bumptech.glide.e.e;
import com.bumptech.glide.load.b.i;
import com.bumptech.glide.load.d.e.c;
import com.bridevia.news.R;
import com.bridevia.news.listener.ResultCallback;

public class ImageLoader {
    /**
     * Shared by every options builder below, so changing it affects all loads.
     */
    private static i diskCacheStrategy = i.d;

    /**
     * The placeholder comes from the caller. loadUserHeader passes a fixed user-header drawable.
     */
    private static e placeholderOptions(int placeHolderId) {
        return new e()
                .b(diskCacheStrategy)
                .a(placeHolderId)
                .h();
    }

    /**
     * 默认的图片缓存策略
     */
    private static e defaultImageOptions() {
        // Both drawable settings use pic_default_img_news.
        return new e()
                .e()
                .a(R.drawable.pic_default_img_news)
                .b(R.drawable.pic_default_img_news)
                .b(diskCacheStrategy);
    }

    private static e cacheOptions() {
        return new e()
                .e()
                .b(diskCacheStrategy);
    }

    /**
     * The public loaders differ only in the options object, which is built fresh on each call.
     */
    public static void loadImageWithPlaceholder(Context context, String url, int placeHolderId, ImageView target) {
        c_2.b(context)
                .a(url)
                .a(placeholderOptions(placeHolderId))
                .a(target);
    }

    public static void loadImage(Context context, String url, ImageView target) {
        c_2.b(context)
                .a(url)
                .a(cacheOptions())
                .a(target);
    }

    public static void loadUserHeader(Context context, String url, ImageView target) {
        c_2.b(context)
                .a(url)
                .a(placeholderOptions(R.drawable.pic_deafult_user_header))
                .a(target);
    }

    public static void loadNewsImage(Context context, String url, ImageView target) {
        c_2.b(context)
                .a(url)
                .a(defaultImageOptions())
                .a(target);
    }

    /**
     * The bitmap is handed over only when both the callback and the resource are non-null.
     */
    public static void loadBitmap(Context context, String url, final ResultCallback<Bitmap> resultCallback) {

        c_2.b(context)
                .a(url)
                .a(new f<Drawable>() {
                    @Override
                    public void a(Drawable resource, b_2<? super Drawable> transition) {
                        if (resultCallback == null || resource == null) return;

                        // Only BitmapDrawable and c resources reach the callback. Any other
                        // drawable type is dropped with no callback.
                        if (resource instanceof BitmapDrawable) {
                            resultCallback.onResult(((BitmapDrawable) resource).getBitmap());
                        } else if (resource instanceof c) {
                            //gif 变成 bitmap
                            resultCallback.onResult(((c) resource).b());
                        }
                    }
                });
    }
}
