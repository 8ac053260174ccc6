/*
 * Describes one message notice as a Serializable bean: a theme, describing and triggering copy
 * text, a jump URL, a push time kept as text, and a list of image strings, with no logic of its
 * own.
 */
package com.bridevia.news.model;

import java.io.Serializable;
import java.util.List;

public class MessageNoticeEntry implements Serializable {

    private String describe_copywriting;
    /**
     * getImage_list returns the very List that was set, so changes made through it show in this
     * entry; it stays null until set.
     */
    private List<String> image_list;
    private String jump_url;
    private String theme;
    /**
     * Stored as a String with no parsing or format check here.
     */
    private String timing_push_time;
    private String trigger_copywriting;

    public String getDescribe_copywriting() {
        return describe_copywriting;
    }

    public List<String> getImage_list() {
        return image_list;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getTheme() {
        return theme;
    }

    public String getTiming_push_time() {
        return timing_push_time;
    }

    public String getTrigger_copywriting() {
        return trigger_copywriting;
    }

    public void setDescribe_copywriting(String describe_copywriting) {
        this.describe_copywriting = describe_copywriting;
    }

    public void setImage_list(List<String> image_list) {
        this.image_list = image_list;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTiming_push_time(String timing_push_time) {
        this.timing_push_time = timing_push_time;
    }

    public void setTrigger_copywriting(String trigger_copywriting) {
        this.trigger_copywriting = trigger_copywriting;
    }
}
