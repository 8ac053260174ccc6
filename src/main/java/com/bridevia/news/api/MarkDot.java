/*
 * Builds analytics events as a JSON object holding a topic name and a nested data object, and
 * hands each one to NetRequest.reportMarkDot. Every build method reads the uuid and device id from
 * the AppConfig singleton at call time. It then fills the data object with a fixed cmd code and
 * the caller's numeric codes, and returns null if any step throws. The mark methods pair one build
 * with one report and print any exception instead of passing it on. The remaining helpers
 * translate screen positions, share enums and task tags into the numbers the events carry.
 */
package com.bridevia.news.api;

import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.model.enums.SHARE_TYPE;

import org.json.JSONObject;

/**
 * Holds only static members. The int constants come in groups whose numbers repeat across groups:
 * CLICK, NOVICE_WATCH_NEWS, SHARE_WX, SHARE_INVITE and BUTTON_MY all equal 1. A value therefore
 * only has meaning together with the event field it is written to.
 */
public class MarkDot {


    /**
     * Content kinds written to the new_type field of news events. TYPE_SERACH is used only for
     * search events.
     */
    private final static int TYPE_NEWS = 1;
    private final static int TYPE_VIDEOS = 2;
    private final static int TYPE_SERACH = 3;

    /**
     * Values written to report_type in button, news and share events.
     */
    public final static int CLICK = 1;
    public final static int EXPOSURE = 2;
    public final static int ONPULL = 3;
    public final static int DROP_DOWN = 4;


    //-----------task--------------
    public final static int OPEN_COMMENT = 5;
    public final static int PUBLISH_COMMENT = 6;
    public final static int COLLECT = 7;
    public final static int SHARE = 8;

    /**
     * Task classes written as task_class. markTaskComplete also accepts these numbers as its tag
     * argument.
     */
    public final static int NOVICE_WATCH_NEWS = 1;
    public final static int NOVICE_WATCH_VIDEO = 2;
    public final static int NOVICE_BIND_ALIPAY = 3;
    public final static int DAILY_SEARCH_RED_PACKET = 4;
    public final static int DAILY_SHARE_POSTER = 5;
    public final static int DAILY_WECHAT_GROUP_INVITATION = 6;
    public final static int DAILY_WATCH_NEWS = 7;
    public final static int DAILY_WATCH_VIDEO = 8;
    public final static int TASK_PART_IN = 1;  //参与task
    public final static int TASK_COMPLETE = 2; //完成task



    //------------share--------------------
    public final static int SHARE_WX = 1;
    /**
     * Channel codes for share_channel_type, numbered 1 to 5 starting with SHARE_WX.
     */
    public final static int SHARE_FRIENDS = 2;
    public final static int SHARE_QQ = 3;
    public final static int SHARE_QQ_ZONE = 4;
    public final static int SHARE_SMS = 5;

    /**
     * Source codes for share_source_type. Across this block and the next they run 1 to 8, with
     * SHARE_PLAY_SCREEN at 5 and SHARE_FLOAT_LAYER at 6.
     */
    public final static int SHARE_INVITE = 1;
    public final static int SHARE_TASK = 2;
    public final static int SHARE_NEWS = 3;
    public final static int SHARE_INCOME = 4;
    public final static int SHARE_BANNER = 8;

    public final static int SHARE_FLOAT_LAYER = 6;
    public final static int SHARE_PLAY_SCREEN = 5;
    public final static int SHARE_VEDIO = 7;

    /**
     * Page codes written to share_page.
     */
    public final static int SHARE_PAGE_INVITE = 1;
    public final static int SHARE_PAGE_MMEDIATELY_RECEIVE = 2;
    public final static int SHARE_PAGE_DOWLOAD = 3;
    public final static int SHARE_PAGE_DETAIL = 4;



    //------------------tab----------------
    public final static int BUTTON_MY = 1;
    /**
     * Button codes for button_type, running 1 to 11 across this block and the next.
     */
    public final static int BUTTON_TASK = 2;
    public final static int BUTTON_VEDIO = 3;
    public final static int BUTTON_NEWS = 4;
    public final static int BUTTON_SIGN = 5;
    public final static int BUTTON_SIGN_AD = 6;
    public final static int BUTTON_INVITE_CONTROL = 7;
    public final static int BUTTON_BANNER = 8;

    public final static int BUTTON_INVITE_FIREND_BUTTON = 9;
    public final static int BUTTON_PLAY_SCREEN = 10;
    public final static int BUTTON_FLOAT_LAYER = 11;



    /**
     * Builds a button event: cmd 60004 plus button_type and report_type. The ip field is filled
     * from AppConfig's device id.
     */
    public static JSONObject buildTabClickMarkDot(int buttonType,int markType) {
        try {
            String uuid = AppConfig.getInstance().getUuid();
            String ip = AppConfig.getInstance().getDeviceId();
            JSONObject topicJson = new JSONObject();
            topicJson.put("topic", "xk_button_report");

            JSONObject dataJson = new JSONObject();
            addToJson(dataJson, IP, ip);
            addToJson(dataJson, UUID, uuid);
            addToJson(dataJson, CMD, CONSTANT_CMD_60004);
            dataJson.put(BUTTON_TYPE, buttonType);
            dataJson.put(REPORT_TYPE, markType);

            topicJson.put("data", dataJson);
            return topicJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Private; callers go through the markNewsItemDot overloads. String fields pass through
     * addToJson, so a null title, code or category is written as an empty string, while
     * report_type and new_type are written as numbers.
     */
    private static JSONObject buildNewsItemMarkDot(int type, String title, String code, String categoryCode,int action) {
        try {
            String uuid = AppConfig.getInstance().getUuid();
            String ip = AppConfig.getInstance().getDeviceId();
            JSONObject topicJson = new JSONObject();
            topicJson.put("topic", "xk_news_report");

            JSONObject dataJson = new JSONObject();

            addToJson(dataJson, IP, ip);
            addToJson(dataJson, UUID, uuid);
            addToJson(dataJson, NEWS_TITLE, title);
            addToJson(dataJson, NEWS_CODE, code);
            addToJson(dataJson, CATEGORY_CODE, categoryCode);
            addToJson(dataJson, CMD, CONSTANT_CMD_60001);
            dataJson.put(REPORT_TYPE, action);
            dataJson.put(NEWS_TYPE, type);

            topicJson.put("data", dataJson);

            return topicJson;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a task event: cmd 60003 with task_class and task_status. The status takes the
     * TASK_PART_IN or TASK_COMPLETE values.
     */
    public static JSONObject buildNewsTaskMarkDot(int taskClass, int taskStatus) {
        try {
            String uuid = AppConfig.getInstance().getUuid();
            String ip = AppConfig.getInstance().getDeviceId();
            JSONObject topicJson = new JSONObject();
            topicJson.put("topic", "xk_task_report");

            JSONObject dataJson = new JSONObject();

            addToJson(dataJson, IP, ip);
            addToJson(dataJson, UUID, uuid);
            addToJson(dataJson, CMD, CONSTANT_CMD_60003);
            dataJson.put(TASK_CLASS, taskClass);
            dataJson.put(TASK_STATUS, taskStatus);  //1 参与 2完成

            topicJson.put("data", dataJson);

            return topicJson;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a share event with cmd 60005. shareType lands in share_source_type and channelType in
     * share_channel_type, so callers must pass the source code first and the channel code second.
     */
    public static JSONObject buildLinkMarkDot(int shareType, int channelType, int page,int opType) {
        try {
            String uuid = AppConfig.getInstance().getUuid();
            String ip = AppConfig.getInstance().getDeviceId();
            JSONObject topicJson = new JSONObject();
            topicJson.put("topic", "xk_share_report");

            JSONObject dataJson = new JSONObject();

            addToJson(dataJson, IP, ip);
            addToJson(dataJson, UUID, uuid);
            addToJson(dataJson, CMD, CONSTANT_CMD_60005);
            dataJson.put(SHARE_SOURCE_TYPE, shareType);
            dataJson.put(SHARE_CHANNEL_TYPE, channelType);
            dataJson.put(SHARE_PAGE, page);
            dataJson.put(REPORT_TYPE, opType);

            topicJson.put("data", dataJson);
            return topicJson;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds the event and then reports it. If the build returned null, that null is what
     * reportMarkDot receives.
     */
    public static void markButtonItemDot(int buttonType, int markType) {
        try {
            JSONObject topic = buildTabClickMarkDot(buttonType, markType);
            NetRequest.reportMarkDot(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void markNewsItemDot(int type, String title, String code, String categoryCode, int action) {
        try {
            JSONObject topic = buildNewsItemMarkDot(type, title, code, categoryCode,action);
            NetRequest.reportMarkDot(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Derives new_type from the article: content_type 1 gives 1, and any other value gives 2. A
     * null articleBean throws inside the try and is only printed, so nothing is reported.
     */
    public static void markNewsItemDot(ArticleBean articleBean, String categoryCode, int action) {
        try {
            int type;
            if (articleBean.getContent_type() == 1) type = 1;
            else type = 2;
            markNewsItemDot(type,articleBean.getTitle(),articleBean.getCode(),categoryCode,action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void markSearchItemDot(String keyword,int isHotList) {
        // Reuses the news event with type 3 and the keyword as news_title, leaving code and
        // category empty. isHotList is written to report_type.
        markNewsItemDot(TYPE_SERACH,keyword,"","",isHotList);
    }




    public static void markTaskItemDot(int taskClass, int taskStatus) {
        try {
            JSONObject topic = buildNewsTaskMarkDot(taskClass, taskStatus);
            NetRequest.reportMarkDot(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void markShareLinkDot(int shareType, int channelType, int page,int opType) {
        try {
            JSONObject topic = buildLinkMarkDot(shareType,channelType,page,opType);
            NetRequest.reportMarkDot(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Inside the case labels the names are SHARE_TYPE enum constants, while the assignments use
    * this class's int codes, so case SHARE_QQ sets channel 3. Any enum value not listed falls back
    * to SHARE_WX (1). newsType 1 gives source SHARE_NEWS (3), anything else gives SHARE_VEDIO (7),
    * and the page is always SHARE_PAGE_DETAIL. A null shareType makes the switch throw
    * NullPointerException, which this method does not catch.
    */
   public static void markShareNewsLinkDot(int newsType, SHARE_TYPE shareType,int opType) {
        int channelType = SHARE_WX; int sourceType;
        switch (shareType) {
            case SHARE_CICLE:
                channelType = SHARE_FRIENDS; break;
            case SHARE_QQ:
                channelType = SHARE_QQ; break;
            case SHARE_ZONE:
                channelType = SHARE_QQ_ZONE; break;
            default:
                channelType = SHARE_WX; break;
        }

        if (newsType == TYPE_NEWS) {
            sourceType = SHARE_NEWS;
        } else {
            sourceType = SHARE_VEDIO;
        }
        markShareLinkDot(sourceType, channelType,SHARE_PAGE_DETAIL,opType);

   }

    /**
     * Positions 1 to 5 map to play screen 5, float layer 6, invite 1, income 4 and banner 8. Any
     * other position returns before anything is reported. For example, position 2 reports
     * share_source_type 6.
     */
    public static void markShareInviteLinkDot(int position, int channelType,int page, int opType) {
        int shareType = SHARE_INCOME;
        switch (position) {
            case 1:
                shareType = SHARE_PLAY_SCREEN;
                break;
            case 2:
                shareType = SHARE_FLOAT_LAYER;
                break;
            case 3:
                shareType = SHARE_INVITE;
                break;
            case 4:
                shareType = SHARE_INCOME;
                break;
            case 5:
                shareType = SHARE_BANNER;
                break;
            default:
                return;
        }

        markShareLinkDot(shareType, channelType,page,opType);
    }

    /**
     * Uses a different table from markShareInviteLinkDot: 0 invite, 1 task, 2 news, 3 income, 5
     * play screen. Position 4 and any other unlisted position return 0, which matches none of the
     * source codes.
     */
    public static int getShareTypeFromPosition(int position) {
        int shareType = 0;
        switch (position) {
            case 0:
                shareType = SHARE_INVITE;
                break;

            case 1:
                shareType = SHARE_TASK;
                break;
            case 2:
                shareType = SHARE_NEWS;
                break;
            case 3:
                shareType = SHARE_INCOME;
                break;
            case 5:
                shareType = SHARE_PLAY_SCREEN;
                break;
        }
        return shareType;
    }

   /**
    * Uses the same position-to-source table as markShareInviteLinkDot, but returns the code
    * instead of reporting it. Any value outside 1 to 5 returns 0.
    */
   public static int getShareSourceTypeFromActivity(int shareType) {
        int sourceType = 0;
        switch (shareType) {
            case 1:
                sourceType = SHARE_PLAY_SCREEN; break;
            case 2:
                sourceType = SHARE_FLOAT_LAYER; break;
            case 3:
                sourceType = SHARE_INVITE; break;
            case 4:
                sourceType = SHARE_INCOME; break;
            case 5:
                sourceType = SHARE_BANNER; break;
        }
        return sourceType;
   }

    /**
     * Tags 1 to 8 are reported with the same number as task_class. The status is 2 when complete
     * and 1 otherwise, and an unknown tag reports nothing.
     */
    public static void markTaskComplete(int taskTag, boolean isComplete) {
        int status; if (isComplete) status = TASK_COMPLETE; else status = TASK_PART_IN;

        int taskClass;
        switch(taskTag) {
            case NOVICE_WATCH_NEWS:
                taskClass = NOVICE_WATCH_NEWS; break;
            case NOVICE_WATCH_VIDEO:
                taskClass = NOVICE_WATCH_VIDEO; break;
            case NOVICE_BIND_ALIPAY:
                taskClass = NOVICE_BIND_ALIPAY; break;
            case DAILY_SEARCH_RED_PACKET:
                taskClass = DAILY_SEARCH_RED_PACKET; break;
            case DAILY_SHARE_POSTER:
                taskClass = DAILY_SHARE_POSTER; break;
            case DAILY_WECHAT_GROUP_INVITATION:
                // the task dot goes first, then the invite share click while the task is still open
                markTaskItemDot(DAILY_WECHAT_GROUP_INVITATION, status);
                if (!isComplete) markShareLinkDot(SHARE_TASK, SHARE_WX, SHARE_PAGE_INVITE, CLICK);
                // Returning here keeps the shared markTaskItemDot call at the end from sending a
                // second task event for this tag.
                return;
            case DAILY_WATCH_NEWS:
                taskClass = DAILY_WATCH_NEWS; break;
            case DAILY_WATCH_VIDEO:
                taskClass = DAILY_WATCH_VIDEO; break;
            default:
                return;
        }
        markTaskItemDot(taskClass,status);
    }


    /**
     * Writes null as an empty string. org.json's put with a null value removes the key, so without
     * this the field would be missing from the event. The method declares a throw because put can
     * throw JSONException.
     */
    private static void addToJson(JSONObject jsonObject,String key, String value) throws Exception {
        jsonObject.put(key, value == null ? "":value);
    }

    /**
     * Field names written into each event's data object.
     */
    private final static String CATEGORY_CODE = "category_code";
    private final static String NEWS_TYPE = "new_type";
    private final static String NEWS_TITLE = "news_title";
    private final static String NEWS_CODE = "news_code";
    private final static String BUTTON_TYPE = "button_type";
    private final static String REPORT_TYPE = "report_type";
    private final static String TASK_CLASS = "task_class";
    private final static String TASK_STATUS = "task_status";
    private final static String SHARE_SOURCE_TYPE = "share_source_type";
    private final static String SHARE_PAGE = "share_page";
    private final static String SHARE_CHANNEL_TYPE = "share_channel_type";
    /**
     * cmd values mark the event kind as the build methods use them: 60001 news, 60003 task, 60004
     * button, 60005 share.
     */
    private final static String CMD = "cmd";
    private final static String UUID = "uuid";
    private final static String IP = "ip";
    private final static String CONSTANT_CMD_60004 = "60004";
    private final static String CONSTANT_CMD_60001 = "60001";
    private final static String CONSTANT_CMD_60005 = "60005";
    private final static String CONSTANT_CMD_60003 = "60003";




}
