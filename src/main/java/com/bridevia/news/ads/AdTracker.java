/*
 * Turns ad impressions and clicks into actions: a click opens the ad's target based on its
 * interaction type, and shows and clicks send the ad's matching track URLs as background HTTP
 * requests. handleAd is the entry point. It calls reportShow or reportClick, which filter the
 * bean's tracks by type and pass each URL to enqueueUpload. Uploads run as UploadTask jobs on one
 * shared fixed pool of five threads, and each request is built by createGetRequest or
 * createPostRequest. Through handleAd, the bean's show and click flags let each kind of report go
 * out at most once per bean.
 */
package com.bridevia.news.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bridevia.news.util.ActivityLauncher;
import com.bridevia.news.model.AdBean;
import com.bridevia.news.util.NetworkUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//供联盟bean用于统计和广告点击处理
public class AdTracker {
    /**
     * Size of the upload pool, also used when enqueueUpload re-creates the pool.
     */
    private static int threadCount = 5;
    /**
     * Created at class load and shared by every upload, whichever bean it comes from.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(threadCount);

    /**
     * With click false, only the show tracks are sent. With click true, the target is opened first
     * and the click tracks are sent afterwards. Any exception, including one thrown while starting
     * an activity, is printed and swallowed, so callers never see a failure.
     */
    public static void handleAd(Context context, AdBean adBean, boolean click) {
        try {
            if (!click) {
                if (!adBean.isShowUploaded()) {
                    AdTracker.reportShow(adBean);
                    adBean.setShowUploaded(true);
                }
            } else {
                String url = adBean.getClickUrl();
                int interactionType = adBean.getInteractionType();
                // Type 1 opens the click URL in the app's ad detail screen, 2 hands it to a
                // browser and 3 tries a deep link. Any other type opens nothing but still reports
                // the click.
                switch (interactionType) {
                    case 1: {
                        ActivityLauncher.openAdDetail(context, url);
                        break;
                    }
                    case 3: {
                        AdBean.DeeplinkBean deeplink = adBean.getDeeplink();
                        String deeplinkUrl = deeplink.getDeeplink_url();
                        String packageName = adBean.getPackageName();
                        String fallBackUrl = deeplink.getFallback_url();

                        // Returning here, or below when the fallback is missing, also skips the
                        // click report, because that report comes after the switch.
                        if (TextUtils.isEmpty(deeplinkUrl) || TextUtils.isEmpty(packageName)) {
                            return;
                        }

                        String uriStr = url;
                        // If the app is installed, the deep link is opened; otherwise the fallback
                        // URL is used. Example: the package is not installed and a fallback is
                        // set, so uriStr becomes the fallback.
                        boolean installed = NetworkUtils.isAppInstalled(context, packageName);
                        if (!installed) {
                            if (TextUtils.isEmpty(fallBackUrl)) {
                                return;
                            } else {
                                uriStr = fallBackUrl;
                            }
                        } else {
                            uriStr = deeplinkUrl;
                        }

                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(uriStr));
                        // NEW_TASK lets the activity start from a non-Activity context such as the
                        // application context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    }
                    case 2: {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    }
                    default: {
                        break;
                    }
                }

                if (!adBean.isClickUploaded()) {
                    AdTracker.reportClick(adBean);
                    adBean.setClickUploaded(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportShow(AdBean adBean) {
        reportTracks(adBean, 1);
    }

    /**
     * Type 1 marks show tracks and 2 marks click tracks, as reportShow and reportClick pass them.
     * Every URL of every matching track is queued, so a bean with two show tracks of three URLs
     * each sends six requests. A null track list throws inside the try and is only printed.
     */
    public static void reportTracks(AdBean adBean, int type) {
        try {
            List<AdBean.TracksBean> tracks = adBean.getTracks();
            for (AdBean.TracksBean track : tracks) {
                if (track.getType() == type) {
                    List<String> urls = track.getUrls();
                    for (String url : urls) {
                        reportUrl(url);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportUrl(String url) {
        // Passes isClick false, so UploadTask sends every track URL as a GET, click tracks
        // included.
        enqueueUpload(url, false);
    }

    /**
     * Empty or null URLs are dropped. The null check re-creates the pool under the class lock if
     * the field was ever cleared. Once five tasks are running, further tasks wait in the pool's
     * queue.
     */
    public static void enqueueUpload(String url, boolean isClick) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            if (executor == null) {
                synchronized (AdTracker.class) {
                    if (executor == null) {
                        executor = Executors.newFixedThreadPool(threadCount);
                    }
                }
            }

            UploadTask task = new UploadTask(url, isClick);
            executor.execute(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportClick(AdBean adBean) {
        reportTracks(adBean, 2);
    }

    /**
     * Connect and read timeouts are 8 s each. A non-empty stored user agent replaces User-Agent.
     */
    public static HttpRequest createGetRequest(String url) {
        HttpRequest request = HttpRequest.get(url).enableGzip().setUncompress(true)
                .setConnectTimeout(8 * 1000).setReadTimeout(8 * 1000)
                .setAcceptCharset("UTF-8");
        String userAgent = AppConfig.getInstance().getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            request.setUserAgent(userAgent);
        }
        return request;
    }

    /**
     * Same settings as createGetRequest but with POST. UploadTask uses it for tasks built with
     * isClick true.
     */
    public static HttpRequest createPostRequest(String url) {
        HttpRequest request = HttpRequest.post(url).enableGzip().setUncompress(true)
                .setConnectTimeout(8 * 1000).setReadTimeout(8 * 1000)
                .setAcceptCharset("UTF-8");
        String userAgent = AppConfig.getInstance().getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            request.setUserAgent(userAgent);
        }
        return request;
    }
}
