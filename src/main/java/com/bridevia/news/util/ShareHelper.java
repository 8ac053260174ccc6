/*
 * Wraps the WeChat IWXAPI and the QQ Tencent SDK behind one lazily created instance. init(context)
 * must run before any share or query call, because it creates both APIs and stores the context
 * that later methods read. WeChat shares wrap a media object in a WXMediaMessage inside a
 * SendMessageToWX.Req, and the scene flag picks between chat and Moments. QQ and Qzone shares fill
 * a Bundle with keyed values for shareToQQ or shareToQzone. Every QQ result goes to
 * ShareUiListener, which ignores it.
 */
package com.bridevia.news.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.bridevia.news.R;
import com.bridevia.news.model.ShareBean;
import com.bridevia.news.model.ShareResponseEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 用于微信、QQ、QQ空间分享
 */
public class ShareHelper {

    /**
     * Static, while tencent belongs to the instance. init creates each one only while it is still
     * null, so repeated init calls keep the first APIs but replace context.
     */
    private static IWXAPI wxApi;
    private Tencent tencent;
    private static ShareHelper instance;

    /**
     * Set by init, and the last call wins. Read by shareResponseEntry, getQzoneIconPath and
     * isQqInstalled.
     */
    private Context context;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public Tencent getTencent() {
        return tencent;
    }

    public void shareWebToQQ(Activity activity, String title, String desc, String thumbImgUrl, String shareUrl) {
        final Bundle params = new Bundle();
        params.putString("title", title); // 分享的标题
        params.putString("summary", desc); // 分享的描述
        params.putString("imageUrl", thumbImgUrl);// 分享的缩略图URL
        params.putString("targetUrl", shareUrl); //分享后跳转的页面URL
        params.putInt("req_type", 1);
        // The share URL is sent both as targetUrl and as audio_url.
        params.putString("audio_url", shareUrl);

        // tencent stays null until init has run.
        tencent.shareToQQ(activity, params, new ShareUiListener());
    }

    public void init(Context context) {
        this.context = context;
        //init IWXAPI
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        }

        //init Tencent
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }
    }

    public void shareImageToQQ(Context context, Bitmap bitmap) {
        Bundle params = new Bundle();
        // Writes the bitmap to a file first, because QQ receives a local path here rather than the
        // bitmap. An empty path ends the call with no share.
        String imagePath = ShareImageUtil.saveBitmap(context, bitmap);

        if (TextUtils.isEmpty(imagePath)) return;

        File imageFile = new File(imagePath);
        // If the saved file is missing, the share still goes out, just without imageLocalUrl.
        if (imageFile.exists()) {
            params.putString("imageLocalUrl", imageFile.getAbsolutePath());
        }
        params.putString("appName", "示例新闻");
        params.putInt("req_type", 5);
        // The cast means context must be an Activity.
        tencent.shareToQQ((Activity) context, params, new ShareUiListener());
    }

    public void shareBeanToQQ(Context context, ShareBean bean) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", bean.getTitle());
        // Empty or null content becomes a single space instead of being left out.
        params.putString("summary", TextUtils.isEmpty(bean.getContent()) ? " " : bean.getContent());
        params.putString("targetUrl", bean.getJump_url());
        if (!TextUtils.isEmpty(bean.getImg_url())) {
            params.putString("imageUrl", bean.getImg_url());
        }
        params.putString("appName", "示例新闻");
        tencent.shareToQQ((Activity) context, params, new ShareUiListener());

    }

    public void shareImageToWxSession(Bitmap bitmap) {
        sendImageToWx(bitmap, true);
    }

    public void shareResponseEntry(ShareResponseEntry entry, boolean isSession) {
        String title = entry.getShare_content();
        // Session shares get an empty description, which sendWebpageToWx then leaves unset.
        // Timeline shares repeat the share text as the description.
        String description = isSession ? "" : entry.getShare_content();
        // Decoded from resources on every call, using the context stored by init.
        Bitmap shareBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_icon);
        sendWebpageToWx(title, description, shareBitmap, entry.getShare_link(), isSession);
    }

    /**
     * @param webpageUrl 分享链接
     */
    public void sendWebpageToWx(String title, String description, Bitmap thumbBitmap, String webpageUrl, boolean isSession) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;

        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = title;
        // An empty description is not set on the message at all.
        if (!TextUtils.isEmpty(description)) {
            mediaMessage.description = description;
        }
        mediaMessage.thumbData = ShareImageUtil.bitmapToBytes(thumbBitmap, 70, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives each request its own id, the word "webpage" followed by the current milliseconds.
        req.transaction = appendTimestamp("webpage");
        req.message = mediaMessage;
        // Session sends to a WeChat chat, and timeline posts to Moments.
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        wxApi.sendReq(req);
    }

    public void shareToWx(String title, String description, Bitmap thumbBitmap, String webpageUrl, boolean isSession, boolean isWebpage) {
        if (isWebpage) {
            sendWebpageToWx(title, description, thumbBitmap, webpageUrl, isSession);
        } else {
            // In the non-webpage case, the URL argument becomes the video URL.
            sendVideoToWx(title, description, thumbBitmap, webpageUrl, isSession);
        }
    }

    /**
     * @param url 视频地址
     */
    public void sendVideoToWx(String title, String description, Bitmap thumbBitmap, String url, boolean isSession) {
        WXVideoObject videoObject = new WXVideoObject();
        videoObject.videoUrl = url;

        WXMediaMessage mediaMessage = new WXMediaMessage(videoObject);
        mediaMessage.title = title;
        // Unlike the webpage share, the description is set even when empty or null.
        mediaMessage.description = description;
        mediaMessage.thumbData = ShareImageUtil.bitmapToBytes(thumbBitmap, 70, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("video");
        req.message = mediaMessage;
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    public void shareWebToQzone(Activity activity, String title, String desc, String thumbImgUrl, String shareUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", shareUrl);
        // Qzone takes a list of image URLs, so a non-null thumbnail is sent as a one-element list.
        // A null thumbnail sends no image key.
        if (thumbImgUrl != null) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(thumbImgUrl);
            params.putStringArrayList("imageUrl", imageUrls);
        }

        tencent.shareToQzone(activity, params, new ShareUiListener());
    }


    public void shareImageToWxTimeline(Bitmap bitmap) {
        sendImageToWx(bitmap, false);
    }

    /**
     * Unlike shareImageToQQ, this stops when the saved file does not exist. It then shares through
     * shareToQQ with cflag set, not through shareToQzone.
     */
    public void shareImageToQzone(Context context, Bitmap bitmap) {

        String shareImagePath = ShareImageUtil.saveBitmap(context, bitmap);
        if (TextUtils.isEmpty(shareImagePath)) {
            return;
        }

        File imageFile = new File(shareImagePath);
        if (!imageFile.exists()) {
            return;
        }

        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", imageFile.getAbsolutePath());
        params.putString("appName", "示例新闻");
        params.putInt("cflag", 1);

        tencent.shareToQQ((Activity) context, params, new ShareUiListener());
    }

    public void shareBeanToQzone(Context context, ShareBean bean) {
        Bundle params = new Bundle();
        // req_type is 0 here, while shareWebToQzone sends 1.
        params.putInt("req_type", 0);
        params.putString("title", bean.getTitle());
        params.putString("summary", TextUtils.isEmpty(bean.getContent()) ? " " : bean.getContent());
        params.putString("targetUrl", bean.getJump_url());
        ArrayList<String> imageUrls = new ArrayList<>();
        // Without an image URL, the bundled share icon is written to the cache and its path is
        // used. If that write fails, the list holds an empty string.
        imageUrls.add(TextUtils.isEmpty(bean.getImg_url()) ? getQzoneIconPath() : bean.getImg_url());
        params.putStringArrayList("imageUrl", imageUrls);

        tencent.shareToQzone((Activity) context, params, new ShareUiListener());
    }

    public boolean isWxInstalled() {
        // Goes through getInstance, which is the same object when this class is used as the
        // singleton.
        return getInstance().getWxApi().isWXAppInstalled();
    }

    public boolean isQqInstalled() {
        // Uses the context stored by init.
        return getInstance().getTencent().isQQInstalled(context);
    }

    /**
     * All three callbacks are empty, so share results, errors and cancels have no effect.
     */
    class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Decodes the share icon, writes it as JPEG at quality 100 to a fixed file in the external
     * cache directory, and returns its absolute path. Each call overwrites that file. Any
     * exception leaves the returned path empty.
     */
    public String getQzoneIconPath() {
        String iconPath = "";
        File file;

        Bitmap shareBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_icon);
        file = new File(context.getExternalCacheDir(), "qq_zone_share.jpg");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file.getAbsoluteFile());
            shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            iconPath = file.getAbsolutePath();
        } catch (Exception e) {

        }

        return iconPath;
    }

    private void sendImageToWx(Bitmap bitmap, boolean isSession) {
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The bitmap is recycled right after the image object is built from it, so callers cannot
        // use it after shareImageToWxSession or shareImageToWxTimeline.
        bitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fixed transaction id, unlike the timestamped ids the webpage and video shares use.
        req.transaction = "shareWx";
        req.message = msg;
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    private String appendTimestamp(String prefix) {
        // A null prefix yields only the millisecond count.
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }
}
