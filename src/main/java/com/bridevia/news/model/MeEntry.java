/*
 * Holds the current user's profile and coin summary as a Serializable bean: avatar, invite code,
 * nickname and phone as text, and a teacher flag plus several coin counts as ints. Values are only
 * stored and returned. Nothing links the counts, so total_goin is whatever the caller set, not a
 * sum of the day fields.
 */
package com.bridevia.news.model;

import java.io.Serializable;

public class MeEntry implements Serializable {

    private String head_img;
    private String invite_code;
    /**
     * An int flag, not a boolean; this class gives its values no meaning, so callers decide what
     * counts as having one.
     */
    private int isHaveTeacher;
    private int my_goin;
    private String nickname;
    private int perfect_my_data_goin;
    private String phone;
    /**
     * Unset int counts read as 0, which cannot be told apart from a real zero.
     */
    private int today_goin;
    private int total_goin;
    private int yesterday_goin;

    public String getHead_img() {
        return head_img;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getIsHaveTeacher() {
        return isHaveTeacher;
    }

    public int getMy_goin() {
        return my_goin;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPerfect_my_data_goin() {
        return perfect_my_data_goin;
    }

    public String getPhone() {
        return phone;
    }

    public int getToday_goin() {
        return today_goin;
    }

    public int getTotal_goin() {
        return total_goin;
    }

    public int getYesterday_goin() {
        return yesterday_goin;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setIsHaveTeacher(int isHaveTeacher) {
        this.isHaveTeacher = isHaveTeacher;
    }

    public void setMy_goin(int my_goin) {
        this.my_goin = my_goin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPerfect_my_data_goin(int perfect_my_data_goin) {
        this.perfect_my_data_goin = perfect_my_data_goin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToday_goin(int today_goin) {
        this.today_goin = today_goin;
    }

    public void setTotal_goin(int total_goin) {
        this.total_goin = total_goin;
    }

    public void setYesterday_goin(int yesterday_goin) {
        this.yesterday_goin = yesterday_goin;
    }
}
