/*
 * Holds one brand's id, image, name, synopsis, national and provincial ranking and vote count as
 * plain properties with no logic.
 */
package com.bridevia.news.model;

/**
 * 品牌Model
 *
 */
public class BrandInfo {

    /**
     * These fields have package-private access, so classes in com.bridevia.news.model can read and
     * write them directly without the setters; int fields default to 0 and strings to null until
     * set.
     */
    int brand_id;
    String brand_img;
    String brand_name;
    String brand_synopsis;
    int country_ranking;
    int province_ranking;
    int vote_num;

    public int getBrand_id() {
        return brand_id;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_synopsis() {
        return brand_synopsis;
    }

    public int getCountry_ranking() {
        return country_ranking;
    }

    public int getProvince_ranking() {
        return province_ranking;
    }

    public int getVote_num() {
        return vote_num;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_img(String brand_img) {
        this.brand_img = brand_img;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setBrand_synopsis(String brand_synopsis) {
        this.brand_synopsis = brand_synopsis;
    }

    public void setCountry_ranking(int country_ranking) {
        this.country_ranking = country_ranking;
    }

    public void setProvince_ranking(int province_ranking) {
        this.province_ranking = province_ranking;
    }

    public void setVote_num(int vote_num) {
        this.vote_num = vote_num;
    }
}
