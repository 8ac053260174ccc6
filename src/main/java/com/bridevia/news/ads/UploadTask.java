package com.bridevia.news.ads;

import com.bridevia.news.util.LogUtil;

public class UploadTask implements Runnable {

    private String url;
    private boolean isClick;

    public UploadTask(String url, boolean isClick) {
        this.url = url;
        this.isClick = isClick;
    }

    @Override
    public void run() {
        try {
            // Click tasks are POSTed and all others use GET. The request goes out when
            // getResponseCode is called, and a failure is printed only, never retried.
            HttpRequest request = (isClick) ? AdTracker.createPostRequest(url)
                    : AdTracker.createGetRequest(url);
            int code = request.getResponseCode();
            LogUtil.logError("upload ", url+"  "+code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
