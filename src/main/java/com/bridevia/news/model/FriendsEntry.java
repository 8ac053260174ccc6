/*
 * Carries one friend's nickname, avatar image, friendship time and two coin amounts as a
 * Serializable bean with no logic of its own.
 */
package com.bridevia.news.model;

import java.io.Serializable;

public class FriendsEntry implements Serializable {

    private int contribute_goin;
    private String friend_time;
    private String head_img;
    private String nickname;
    private String wait_goin;

    public int getContribute_goin() {
        return contribute_goin;
    }

    public String getFriend_time() {
        return friend_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWait_goin() {
        return wait_goin;
    }

    public void setContribute_goin(int contribute_goin) {
        this.contribute_goin = contribute_goin;
    }

    public void setFriend_time(String friend_time) {
        this.friend_time = friend_time;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setWait_goin(String wait_goin) {
        this.wait_goin = wait_goin;
    }
}
