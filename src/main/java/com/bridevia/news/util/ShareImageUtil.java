/*
 * Produces a shareable picture by inflating a layout offscreen at screen size, filling one
 * ImageView with a QR code of a link and another with a downloaded background, then snapshotting
 * the view into a Bitmap for the listener. The QR code and layout are done on the caller's thread,
 * the download on a new worker thread, and the snapshot on that worker once the download ends.
 * saveBitmap writes a bitmap to a timestamped JPEG and bitmapToBytes compresses one in memory;
 * neither depends on the share flow.
 */
package com.bridevia.news.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.bridevia.news.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ShareImageUtil {

    /**
     * onSuccess runs on the download thread with the snapshot; onFailure runs on the main thread
     * for download errors, or on createShareImage's calling thread for setup errors.
     */
    public interface ShareImageListener {
        void onSuccess(Bitmap bitmap);

        void onFailure(Throwable e);
    }

    /**
     * Maps each module to one pixel in row-major order, black when set; for width 300 the module
     * at x 5, y 2 lands at offset 605.
     */
    private static Bitmap toBitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] rawData = new int[w * h];

        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                int offset = y * w + x;
                int color = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                rawData[offset] = color;
            }
        }

        // ARGB_4444 keeps two bytes per pixel, enough for pure black and white.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static BitMatrix encodeQrCode(String data) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        // Highest error-correction level, no quiet-zone margin and UTF-8 text; the matrix is
        // requested at 300 by 300.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        return new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 300, 300, hints);
    }

    public static File getShareDir(Context context) {
        File dir;
        boolean permission = false;
        // With storage permission the file goes under the external storage root; otherwise it goes
        // under the app's internal cache directory.
        int result = context.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", Process.myPid(),
                Process.myUid());
        if (result == PackageManager.PERMISSION_GRANTED) {
            permission = true;
        }
        if (permission) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            dir = context.getCacheDir();
        }
        // Despite the method name, the result is a new .jpg File inside a temp folder, not the
        // directory itself.
        return getTempFile(dir);
    }

    private static File getTempFile(File dir) {
        File file = new File(dir, "xktt" + File.separator + "temp");
        if (!file.exists())
            file.mkdirs();
        // The name is the current time in milliseconds, so two calls within the same millisecond
        // get the same file.
        return new File(file, System.currentTimeMillis() + ".jpg");
    }

    /**
     * Returns the JPEG's absolute path, or "" when compression fails or the file cannot be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File f = getShareDir(context);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(f);
            // Quality 100; the stream is closed whether or not compression succeeded.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            if (saved) {
                return f.getAbsolutePath();
            } else {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void createShareImage(Context context, String imgUrl, String webUrl, ShareImageListener listener) {
        try {
            // Uses the full screen size so the inflated layout is measured as if it filled the
            // display.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            View shareView = LayoutInflater.from(context).inflate(R.layout.layout_cache_view_st, null);
            shareView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            int widthMeasureSpec = View.MeasureSpec
                    .makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec
                    .makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            // Measure and layout run by hand because the view is never attached to a window;
            // without them it has zero size and nothing to draw.
            shareView.measure(widthMeasureSpec, heightMeasureSpec);
            shareView.layout(0, 0, shareView.getMeasuredWidth(),
                    shareView.getMeasuredHeight());
            drawShareView(shareView, imgUrl, webUrl, listener);
        } catch (Exception e) {
            // Covers synchronous failures such as QR encoding errors; download failures arrive
            // later through onFail.
            e.printStackTrace();
            if (listener != null)
                listener.onFailure(e);
        }
    }

    private static void drawShareView(final View root, String bgImageUrl, String webUrl,
            final ShareImageListener listener) throws Exception {
        final ImageView bgView = (ImageView) root.findViewById(R.id.iv_share_bg);
        final ImageView qrView = (ImageView) root.findViewById(R.id.iv_invite_code);
        // The QR code encodes webUrl, the link createShareImage was given.
        Bitmap qrMap = toBitmap(encodeQrCode(webUrl));
        if (qrMap != null)
            qrView.setImageBitmap(qrMap);
        // The background loads on a worker thread, so onLoaded and listener.onSuccess run on that
        // thread, not the main thread. A failure is posted to the main thread, where
        // createShareImage also reports its own.
        ShareImageUtil.loadImage(bgImageUrl, new ImageLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                bgView.setImageBitmap(bitmap);
                // The cache bitmap is copied before caching is turned off, because turning it off
                // releases that bitmap.
                root.setDrawingCacheEnabled(true);
                root.buildDrawingCache();
                Bitmap bm = Bitmap.createBitmap(root.getDrawingCache());
                root.setDrawingCacheEnabled(false);
                if (listener != null)
                    listener.onSuccess(bm);
            }

            @Override
            public void onFail(final Throwable e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onFailure(e);
                    }
                });
            }
        });
    }

    /**
     * Starts a new thread per call. An IOException, or data that does not decode as an image,
     * reaches onFail.
     */
    private static void loadImage(final String url, final ImageLoadListener listener) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    InputStream in = new URL(url).openStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    if (bitmap != null) {
                        if (listener != null)
                            listener.onLoaded(bitmap);
                    } else if (listener != null) {
                        // decodeStream returns null for data that is not an image, so that case
                        // becomes an IOException and takes the same failure path.
                        listener.onFail(new IOException("not an image: " + url));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener != null)
                        listener.onFail(e);
                }
            }
        }.start();
    }

    public interface ImageLoadListener {
        void onLoaded(Bitmap bitmap);

        void onFail(Throwable e);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, int quality, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // When needRecycle is true the bitmap is recycled right after compressing, so the caller
        // must not use it afterwards.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        if (needRecycle)
            bitmap.recycle();
        byte[] result = out.toByteArray();
        try {
            // A close failure is only printed; the bytes are already copied into result.
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
