/*
 * Holds one article or news list item, and the whole object can be serialized. Besides plain
 * accessors, getSourceType derives an int layout code from content_type, top_status, css and the
 * image list. isChecked carries a selection flag that two pairs of accessors read and write.
 */
package com.bridevia.news.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 文章/新闻列表Model
 *
 */
public class ArticleBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class changes, as long as the
     * fields remain compatible.
     */
    private static final long serialVersionUID = -1089119586804962471L;
    /**
     * Serializable requires the runtime value of every non-transient field to be serializable too,
     * so the lists placed in cats and image_list must be serializable list types, or writeObject
     * fails.
     */
    private List<String> cats;

    private String code;

    private int content_type;
    private String css;
    private String detail_url;
    private List<String> image_list;
    /**
     * Defaults to false; getIsChecked and isChecked both read this field, and setIsChecked and
     * setChecked both write it, so the two pairs can be used interchangeably.
     */
    private boolean isChecked = false;
    private long publish_time;
    private int read_count;
    private String share_url;

    private String source;
    private String title;
    private int top_status;
    private int video_duration;
    private String video_url;

    private String passCatName;

    private Long _id;

    public List<String> getCats() {
        return cats;
    }

    public String getCode() {
        return code;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getCss() {
        return css;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public List<String> getImage_list() {
        return image_list;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public String getPassCatName() {
        return passCatName;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public int getRead_count() {
        return read_count;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSource() {
        return source;
    }

    /**
     * Any content_type other than 1 returns 8 at once. For content_type 1, a pinned item
     * (top_status 1) returns 1 before css or images are looked at. Otherwise css exactly "103"
     * gives 9, then three or more images give 3, one or two give 2, and none or a null list give
     * 1. Example: content_type 1, top_status 0, css null and two images lead to 2.
     */
    public int getSourceType() {
        int type = 1;
        if (content_type == 1) {
            if (isTopPinned()) {
                type = 1;
            } else {
                // TextUtils.isEmpty catches the null case first, so css.equals is never called on
                // null.
                if (!TextUtils.isEmpty(css) && css.equals("103")) {
                    type = 9;
                } else {
                    List<String> imgList = getImage_list();
                    if (imgList != null) {
                        int imgCount = imgList.size();
                        if (imgCount >= 3) {
                            type = 3;
                        } else if (imgCount >= 1) {
                            type = 2;
                        } else {
                            type = 1;
                        }
                    } else {
                        type = 1;
                    }
                }
            }
        } else {
            type = 8;
        }
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getTop_status() {
        return top_status;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public String getVideo_url() {
        return video_url;
    }

    public Long get_id() {
        return this._id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isTopPinned() {
        return top_status == 1;
    }

    public void setCats(List<String> cats) {
        this.cats = cats;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setCss(String css) {
        this.css = css;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public void setImage_list(List<String> image_list) {
        this.image_list = image_list;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setPassCatName(String passCatName) {
        this.passCatName = passCatName;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_status(int top_status) {
        this.top_status = top_status;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
