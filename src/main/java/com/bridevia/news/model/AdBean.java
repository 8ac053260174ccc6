/*
 * Holds one ad's fields as plain get/set properties, with nested holders for tracking links, video
 * details and a deep link with its fallback. Only getSourceType derives a value: it turns the
 * image count and this ad's own width and height into an int code. showUploaded and clickUploaded
 * start false and change only through their setters, so each instance records separately whether
 * its show and click reports were marked as sent.
 */
package com.bridevia.news.model;

import java.util.List;

/**
 * 广告 Model
 *
 */
@SuppressWarnings("unused")
public class AdBean {

    /**
     * 点击的广告位置
     */
    private int clickPosition;

    /**
     * 点击此广告跳转到的地址
     */
    private String clickUrl;

    private int creativeType;

    private DeeplinkBean deeplink;

    /**
     * 广告描述
     */
    private String desc;

    private int height;

    private String htmlSnippet;
    /**
     * iconUrls is typed List<?>, so callers reading its elements get Object and must cast them to
     * the type they expect.
     */
    private List<?> iconUrls;

    /**
     * 广告图片列表，可能为空
     */
    private List<String> imageUrls;

    private int interactionType;

    /**
     * 广告 app 包名
     */
    private String packageName;

    /**
     * 广告标题
     */
    private String title;

    /**
     * 展示跟踪和点击跟踪链接
     */
    private List<TracksBean> tracks;

    private VideoBean video;

    private int width;

    /**
     * Both flags start false on every new instance, and nothing in this class sets them true; only
     * callers flip them, through setShowUploaded and setClickUploaded.
     */
    private boolean showUploaded = false;
    private boolean clickUploaded = false;

    public int getClickPosition() {
        return clickPosition;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public DeeplinkBean getDeeplink() {
        return deeplink;
    }

    public String getDesc() {
        return desc;
    }

    public int getHeight() {
        return height;
    }

    public String getHtmlSnippet() {
        return htmlSnippet;
    }

    public List<?> getIconUrls() {
        return iconUrls;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Starts from 4 and overrides it only for image counts of exactly one or at least three, so a
     * null list, an empty list and a two-image list all return 4. With one image, the ad's own
     * width and height decide: 640 by 320 passes both limits and gives 10, while 500 by 300 fails
     * the strict width test and gives 5. Three or more images give 6 whatever the size.
     */
    public int getSourceType() {
        int type = 4;
        List<String> imgList = this.getImageUrls();
        if (imgList != null) {
            int count = imgList.size();
            if (count == 1) {
                // Both comparisons are strict, so a width of exactly 500 or a height of exactly
                // 250 falls through to 5.
                if (width > 500 && height > 250) {
                    type = 10;
                } else {
                    type = 5;
                }
            }
            // This is a separate if rather than an else-if, but a count of one and a count of
            // three or more cannot both hold, so the order of the two tests does not change the
            // result.
            if (count >= 3) {
                type = 6;
            }
        }
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<TracksBean> getTracks() {
        return tracks;
    }

    public VideoBean getVideo() {
        return video;
    }

    public int getWidth() {
        return width;
    }

    public boolean isClickUploaded() {
        return clickUploaded;
    }

    public boolean isShowUploaded() {
        return showUploaded;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setClickUploaded(boolean clickUploaded) {
        this.clickUploaded = clickUploaded;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public void setDeeplink(DeeplinkBean deeplink) {
        this.deeplink = deeplink;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHtmlSnippet(String htmlSnippet) {
        this.htmlSnippet = htmlSnippet;
    }

    public void setIconUrls(List<?> iconUrls) {
        this.iconUrls = iconUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setShowUploaded(boolean showUploaded) {
        this.showUploaded = showUploaded;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTracks(List<TracksBean> tracks) {
        this.tracks = tracks;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Pairs an int type with a list of URLs; the int values are not interpreted anywhere in this
     * class.
     */
    public static class TracksBean {
        private int type;
        private List<String> urls;

        public int getType() {
            return type;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }

    /**
     * Width, height, duration and URL of an ad video; the accessors keep the fields' underscore
     * spelling, as in getVideo_duration.
     */
    public static class VideoBean {
        private int height;
        private int video_duration;
        private String video_url;
        private int width;

        public int getHeight() {
            return height;
        }

        public int getVideo_duration() {
            return video_duration;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setVideo_duration(int video_duration) {
            this.video_duration = video_duration;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Deep link target plus a fallback URL and an int fallback type, with comment and rating
     * counts; none of these values are checked or used inside this class.
     */
    public static class DeeplinkBean {
        private int comments;
        private String deeplink_url;
        private int fallback_type;
        private String fallback_url;
        private int rating;

        public int getComments() {
            return comments;
        }

        public String getDeeplink_url() {
            return deeplink_url;
        }

        public int getFallback_type() {
            return fallback_type;
        }

        public String getFallback_url() {
            return fallback_url;
        }

        public int getRating() {
            return rating;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setDeeplink_url(String deeplink_url) {
            this.deeplink_url = deeplink_url;
        }

        public void setFallback_type(int fallback_type) {
            this.fallback_type = fallback_type;
        }

        public void setFallback_url(String fallback_url) {
            this.fallback_url = fallback_url;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }
    }
}
