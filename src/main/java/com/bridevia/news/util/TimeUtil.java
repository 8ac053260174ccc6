/*
 * Formats and converts times: the formatters render milliseconds or compact yyyyMMddHHmmss strings
 * as dates, and timeAgo turns a past instant into a short Chinese relative label. Every formatter
 * builds a new SimpleDateFormat with the default locale and time zone.
 */
package com.bridevia.news.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static String formatMonthDay(long time) {
        DateFormat dateFormat = new SimpleDateFormat("MM-dd");
        return dateFormat.format(time);
    }

    public static String formatDateFromString(String time) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(parseTime(time));
    }

    public static String formatDate(long time) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(time);
    }

    public static String formatDateTime(String time) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(parseTime(time));
    }

    /**
     * Reads the number's decimal digits as yyyyMMddHHmmss; on any parse failure it prints the
     * stack trace and returns 0.
     */
    public static long parseTime(long time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date d = sdf.parse(time + "");
            return d.getTime();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public static long parseTime(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date d = sdf.parse(time);
            return d.getTime();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public static String relativeTime(long time) {
        // A value that fails to parse becomes 0, which timeAgo treats as long past and formats as
        // a month-day.
        return timeAgo(parseTime(time));
    }

    public static String relativeTimeFromString(String time) {
        return timeAgo(parseTime(time));
    }
    
    public static String timeAgo(long pastTime) {
        int minutes;
        int hours;
        long currentTime = System.currentTimeMillis();
        // Elapsed whole seconds; a future pastTime gives a negative value and falls into the "刚刚"
        // branch.
        long dis = (currentTime - pastTime) / 1000;
        if (dis < 60L * 30L) {
            return "刚刚";
        } else if (dis < 60L * 60L * 3L) {
            // For example, 2700 s elapsed gives "45分钟前".
            minutes = (int) (dis / 60);
            if (minutes == 0) {
                return "刚刚";
            } else {
                return minutes + "分钟前";
            }
        } else if (dis < 60L * 60L * 24L && dis >= 60L * 60L * 3L) {
            // For example, 18000 s elapsed gives 5 hours, "5小时前".
            hours = (int) (dis / 60 / 60 % 24);
            if (hours == 0) {
                return "59分钟前";
            } else {
                return hours + "小时前";
            }
        } else if (dis <= 60L * 60L * 24L * 3L) {
            // Whole days, truncated: 216000 s gives "2天前", and exactly three days still lands
            // here.
            return dis / 60 / 60 / 24 + "天前";
        } else {
            // Anything older than three days shows only the month and day, in MM-dd form.
            return formatMonthDay(pastTime);
        }
    }
}
