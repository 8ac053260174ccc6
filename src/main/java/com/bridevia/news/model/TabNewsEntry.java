/*
 * Wraps one feed item that is either an article or a list of ads, chosen by dataType: 1 selects
 * the article, any other value selects the first ad. The derived getters follow that choice and
 * return a default when the chosen object is missing. exposureMarked and clickMarked are plain
 * flags that callers set and read.
 */
package com.bridevia.news.model;

import java.util.List;

public class TabNewsEntry {

    private ArticleBean article;
    private List<AdBean> ads;
    private int dataType;
    private int sourceType;
    private boolean isTopPined;
    private boolean exposureMarked;
    private boolean clickMarked;

    public List<AdBean> getAds() {
        return ads;
    }

    public ArticleBean getArticle() {
        return article;
    }

    /**
     * Throws if ads is null or empty, because nothing guards get(0).
     */
    public AdBean getChildAd(){
        return ads.get(0);
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * A null article, or a null or empty ads list, throws inside the try and yields -1. For
     * example, dataType 2 with an empty ads list gives -1. The sourceType field is not read here.
     */
    public int getSourceType() {
        try {
            if(dataType==1){
                return article.getSourceType();
            }
            else{
                return ads.get(0).getSourceType();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    public boolean isClickMarked() {
        return clickMarked;
    }

    public boolean isExposureMarked() {
        return exposureMarked;
    }

    /**
     * Only article items can report pinned: any dataType other than 1, or a null article, gives
     * false.
     */
    public boolean isTopPinned() {
        try {
            if(dataType==1){
                return article.isTopPinned();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public void setAds(List<AdBean> ads) {
        this.ads = ads;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public void setClickMarked(boolean clickMarked) {
        this.clickMarked = clickMarked;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setExposureMarked(boolean exposureMarked) {
        this.exposureMarked = exposureMarked;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
