/*
 * Holds the string keys under which request parameters are named. They sit in an interface so any
 * class can use them as ReqConstant.NAME or by implementing it. Each value is the exact key text,
 * so changing one changes the key at every place that refers to it.
 */
package com.bridevia.news.api.req;

public interface ReqConstant {

    /**
     * 设备唯一ID
     */
    public static final String UUID = "uuid";

    /**
     * 频道号
     */
    public static final String CAT = "cat";

    public static final String CODE = "code";

    /**
     * 时间
     */
    public static final String TIME = "time";

    /**
     * 文章类型
     */
    public static final String ARTICLE_TYPE = "articleType";

    /**
     * 刷新类型
     */
    public static final String REFRESH_TYPE = "refreshType";

    /**
     * code list
     */
    public static final String CODES = "codes";

    /**
     * 文章个数
     */
    public static final String COUNT = "count";

    /**
     * cat list
     */
    public static final String CATS = "cats";

    /**
     * 热点最大时间
     */
    public static final String MAX_HOT_TIME = "maxHotTime";

    /**
     * 广告请求
     */
    public static final String AD_REQUEST = "adRequest";
}
