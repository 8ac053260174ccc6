/*
 * Models the profile reply as two parts: the user's own fields, and a list of rewards that each
 * pair a field type with its gold. Both nested beans are Serializable along with the outer class,
 * so the whole entry serializes as one object graph. Setters exist only for the editable fields;
 * head image, phone, alipay_account, realname and binding_wx are read-only here.
 */
package com.bridevia.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's profile as user/getUserMessage returns it, with the coins each unfilled field earns.
 * The user-info bean is also what an edit sends back: only its set fields go out.
 */
public class PersonalInformationEntry implements Serializable {

    private PersonalInformationUserInfoBean userInfo;
    /**
     * A type may appear any number of times, and nothing here indexes the list, so a lookup by
     * type must scan it.
     */
    private List<PersonalInformationUserWriteRewardsBean> userWriteRewards;

    public PersonalInformationUserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<PersonalInformationUserWriteRewardsBean> getUserWriteRewards() {
        return userWriteRewards;
    }

    /**
     * Sex is a boxed Integer so an edit can leave it null, while binding_wx is a primitive boolean
     * and reads false when absent.
     */
    public static class PersonalInformationUserInfoBean implements Serializable {
        private String head_img;
        private String nickname;
        /**
         * 0 male, 1 female, 2 not filled in; null in an edit that leaves it alone.
         */
        private Integer sex;
        /**
         * The birthday is kept as the server's string; no format is checked or parsed here.
         */
        private String birthday;
        /**
         * Province, city and county are independent strings: setting one leaves the others at
         * their old values.
         */
        private String province;
        private String city;
        private String county;
        /**
         * The setter stores the caller's list itself, not a copy, so later changes to that list
         * show here.
         */
        private List<InterestEntry> interests;
        private String phone;
        private String alipay_account;
        private String realname;
        private boolean binding_wx;

        public String getHead_img() {
            return head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Integer getSex() {
            return sex;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public List<InterestEntry> getInterests() {
            return interests;
        }

        public void setInterests(List<InterestEntry> interests) {
            this.interests = interests;
        }

        public String getPhone() {
            return phone;
        }

        public String getAlipay_account() {
            return alipay_account;
        }

        public String getRealname() {
            return realname;
        }

        public boolean isBinding_wx() {
            return binding_wx;
        }
    }

    public static class PersonalInformationUserWriteRewardsBean implements Serializable {
        /**
         * 1 hobbies, 5 area, 6 birthday, 7 sex.
         */
        private int type;
        /**
         * The coins granted for filling in the field that type names.
         */
        private int gold;

        public int getType() {
            return type;
        }

        public int getGold() {
            return gold;
        }
    }
}
