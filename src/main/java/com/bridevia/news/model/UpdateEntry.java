/*
 * Carries an app update description: a version code held as a string, version text, channel,
 * download address, remark and update_type. getBuild_version turns the string into an int with a
 * fallback of 1. isMustUpdate is true only when update_type is 1; 2 or any other number counts as
 * not forced.
 */
package com.bridevia.news.model;

public class UpdateEntry {

    private static final int TYPE_UPDATE_MUST = 1; //强制更新
    private static final int TYPE_UPDATE_NORMAL = 2; //不强制更新

    public String build_version; // 版本号
    public String version; // 版本信息
    public String channel_name;
    public String dowload_addr;
    public String update_remark;
    public int update_type; // 1.强制更新 2.不强制更新

    /**
     * Parses build_version on each call. A null, empty or non-numeric value such as "1.2" is
     * caught and returns 1, so a failed parse reads the same as version 1.
     */
    public int getBuild_version() {
        try {
            return Integer.parseInt(build_version);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 1;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getDowload_addr() {
        return dowload_addr;
    }

    public String getUpdate_remark() {
        return update_remark;
    }

    public int getUpdate_type() {
        return update_type;
    }

    public String getVersion() {
        return version;
    }

    public boolean isMustUpdate(){
        return update_type == TYPE_UPDATE_MUST;
    }

    public void setBuild_version(String build_version) {
        this.build_version = build_version;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setDowload_addr(String dowload_addr) {
        this.dowload_addr = dowload_addr;
    }

    public void setUpdate_remark(String update_remark) {
        this.update_remark = update_remark;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
