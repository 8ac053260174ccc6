/*
 * Represents a task-list row, either a header (TYPE_HAED, set by the only constructor) or a
 * content row (TYPE_CONETNT, the field default). For task_type 1 tasks, completion is read from
 * and cleared in AppPrefs under a key chosen by task_class. For other tasks, it comes from
 * comparing finish_count with allow_finish_num. Several getters write state: isHas_finish rewrites
 * has_finish and enable, and getTask_icon_id overwrites the stored icon id.
 */
package com.bridevia.news.model;

import com.bridevia.news.R;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.app.App;

public class TaskEntry {

    private String title;
    private String subheading;  // 副标题
    private int gold;
    private Long taskReceiveTime;
    public static final int TYPE_HAED = 1;
    public static final int TYPE_CONETNT = 2;
    /**
     * The constructor overwrites this default with TYPE_HAED, so a content row needs a later
     * setType(TYPE_CONETNT).
     */
    public int type = TYPE_CONETNT;
    /**
     * Rewritten by isHas_finish and setHas_finish, so a value from setEnable lasts only until one
     * of those runs.
     */
    public boolean enable = true;
    /**
     * A free-form progress string that is never parsed here.
     */
    private String header_finish_percent = "0/0";
    private boolean has_finish = false;
    private int task_class;

    private int second;
    private int task_type;  // 1.新手任务
    private int finish_count;  // 完成次数
    private int allow_finish_num; // 允许完成的次数;
    /**
     * -1 means no icon has been chosen; getTask_icon_id replaces it whenever task_class is 1 to 8.
     */
    private int task_icon_id = -1;

    /**
     * Builds a header row with the other fields at their defaults. task_type 0 sends isHas_finish
     * to the count test, so with both counts at 0 a header reports finished and becomes disabled.
     */
    public TaskEntry(String headerName, String header_finish_percent) {
        this.title = headerName;
        type = TYPE_HAED;
        this.header_finish_percent = header_finish_percent;
    }

    /**
     * Acts only for task_type 1 with task_class 1, 2 or 3, removing that task's AppPrefs key; any
     * other combination does nothing.
     */
    public void clearTaskStatus() {
        if(task_type == 1){
            if(task_class == 1){
                AppPrefs.removePref(App.getInstance().getApplicationContext(),"task_type_read_artical_finish");
            }else if(task_class == 2){
                AppPrefs.removePref(App.getInstance().getApplicationContext(),"task_type_watch_video_finish");
            }else if(task_class == 3){
                AppPrefs.removePref(App.getInstance().getApplicationContext(),"task_type_bind_zhifubao_finish");
            }
        }
    }

    public int getAllow_finish_num() {
        return allow_finish_num;
    }

    public int getFinish_count() {
        return finish_count;
    }

    public int getGold() {
        return gold;
    }

    public String getHeader_finish_percent() {
        return header_finish_percent;
    }

    public int getSecond() {
        return second;
    }

    public String getSubheading() {
        return subheading;
    }

    public Long getTaskReceiveTime() {
        return taskReceiveTime;
    }

    public int getTask_class() {
        return task_class;
    }

    /**
     * Maps task_class 1 to 8 to a drawable resource and stores the result in task_icon_id. Any
     * other class returns the stored id, which is -1 unless setTask_icon_id changed it. For
     * classes 1 to 8 the mapping always wins over a set value.
     */
    public int getTask_icon_id() {
        int task_icon = this.task_icon_id;
        if(task_class == 1){
            task_icon = R.drawable.icon_newuser_read;
        }else if(task_class == 2){
            task_icon = R.drawable.icon_newuser_video;
        }else if(task_class == 3){
            task_icon = R.drawable.icon_newuser_zfb;
        }else if (task_class == 4){
            task_icon = R.drawable.icon_daily_hb;
        }else if (task_class == 5){
            task_icon = R.drawable.icon_daily_haibao;
        }else if (task_class == 6){
            task_icon = R.drawable.icon_daily_wx;
        }else if (task_class == 7){
            task_icon = R.drawable.icon_daily_read;
        }else if (task_class == 8){
            task_icon = R.drawable.icon_daily_video;
        }
        this.task_icon_id = task_icon;
        return task_icon;
    }

    public int getTask_type() {
        return task_type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Recomputes the result on every call instead of returning the stored value. task_type 1 tasks
     * read an AppPrefs flag chosen by task_class and are always enabled; a task_class outside 1 to
     * 3 keeps the previous has_finish. Other tasks are finished and disabled exactly when
     * finish_count equals allow_finish_num. For example, 3 of 3 gives true and disables the row,
     * while 2 of 3 gives false and enables it.
     */
    public boolean isHas_finish() {
        if(task_type == 1){
            if(task_class == 1){
                has_finish = AppPrefs.getFlag(App.getInstance().getApplicationContext(), "task_type_read_artical_finish")?true:false;
            }else if(task_class == 2){
                has_finish = AppPrefs.getFlag(App.getInstance().getApplicationContext(), "task_type_watch_video_finish")?true:false;
            }else if(task_class == 3){
                has_finish = AppPrefs.getFlag(App.getInstance().getApplicationContext(), "task_type_bind_zhifubao_finish")?true:false;
            }
            enable = true;
        }else{
            if(allow_finish_num == finish_count){
                enable = false;
                has_finish = true;
            }else {
                enable = true;
                has_finish = false;
            }
        }
        return has_finish;
    }

    public void setAllow_finish_num(int allow_finish_num) {
        this.allow_finish_num = allow_finish_num;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setFinish_count(int finish_count) {
        this.finish_count = finish_count;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    /**
     * Keeps enable as the inverse of has_finish, but the next isHas_finish call recomputes both.
     */
    public void setHas_finish(boolean has_finish) {
        this.has_finish = has_finish;
        enable = !has_finish;
    }

    public void setHeader_finish_percent(String header_finish_percent) {
        this.header_finish_percent = header_finish_percent;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public void setTaskReceiveTime(Long taskReceiveTime) {
        this.taskReceiveTime = taskReceiveTime;
    }

    public void setTask_class(int task_class) {
        this.task_class = task_class;
    }

    public void setTask_icon_id(int task_icon_id) {
        this.task_icon_id = task_icon_id;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }


}
