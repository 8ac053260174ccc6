/*
 * Stores two kinds of rows through the DbManager session: search history entries keyed by title,
 * and daily reading-time records keyed by day, record type and an encoded form of the channel
 * string. saveRecord takes the current duration from TaskManager and either updates today's record
 * or inserts a new one. getRecordDuration reads it back through the same lookup. Failures are
 * printed and turned into null, 0, false or no change instead of being thrown.
 */
package com.bridevia.news.ads.db;

import android.text.TextUtils;

import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.model.LocalTaskRecord;
import com.bridevia.news.model.LocalTaskRecordDao;
import com.bridevia.news.model.SearchListEntry;
import com.bridevia.news.model.SearchListEntryDao;
import com.bridevia.news.util.LogUtil;
import com.bridevia.news.util.TimeUtil;
import com.bridevia.news.util.UserIdEncoder;

import java.util.List;


public class RecordStore {

    /**
     * Returns the seconds stored for today, or 0 when there is no record, the channel is empty or
     * the lookup fails.
     */
    public static int getRecordDuration(int recordType) {
        try {
            LocalTaskRecord record = findRecord(recordType);
            if (record != null) {
                return record.getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns at most 20 rows, newest first by _id, or null on failure.
     */
    public static List<SearchListEntry> getSearchHistory() {
        try {
            return DbManager.getInstance().getSession()
                    .getSearchListEntryDao().queryBuilder().limit(20).orderDesc(SearchListEntryDao.Properties._id).build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Skips titles already present, so repeating a search neither adds a row nor moves it to the
     * top.
     */
    public static void saveSearch(SearchListEntry entry) {
        try {
            if (!searchExists(entry.getTitles())) {
                DbManager.getInstance().getSession().getSearchListEntryDao().insert(entry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row whose title matches exactly.
     */
    public static void deleteSearch(String title) {
        try {
            List<SearchListEntry> found = findSearches(title);
            if (found != null && found.size() > 0) {
                DbManager.getInstance().getSession().getSearchListEntryDao().deleteInTx(found);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearSearchHistory() {
        try {
            DbManager.getInstance().getSession().getSearchListEntryDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Record type 1 takes the news duration and any other type takes the video duration, converted
     * from milliseconds to whole seconds: 125400 becomes 125. An existing row for today is
     * overwritten with the current total, not added to. Nothing is saved when the channel string
     * is empty.
     */
    public static void saveRecord(int recordType) {
        try {
            String udKey = ChannelInfo.getInstance().getChannel();
            if (!TextUtils.isEmpty(udKey)) {
                udKey = UserIdEncoder.encode(udKey);
                LogUtil.logError("DB", "udr " + udKey);
                LocalTaskRecord record = findRecord(recordType);
                long duration = recordType == 1 ? TaskManager.getInstance().getNewsDuration() :
                        TaskManager.getInstance().getVideoDuration();
                duration = duration / 1000;

                if (record != null) {
                    record.setDuration((int) duration);
                    DbManager.getInstance().getSession().getLocalTaskRecordDao().update(record);
                } else {
                    record = new LocalTaskRecord();
                    record.setDuration((int) duration);
                    record.setRecordType(recordType);
                    // A null id lets greenDAO assign the key on insert.
                    record.set_id(null);
                    record.setUserId(udKey);
                    record.setDayTime(TimeUtil.formatDate(System.currentTimeMillis()));
                    DbManager.getInstance().getSession().getLocalTaskRecordDao().insert(record);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean searchExists(String title) {
        try {
            List<SearchListEntry> found = findSearches(title);
            if (found != null && found.size() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Matches today's date string, the type and the encoded channel, and returns the first row.
     * With no match, get(0) throws, which is caught and printed, so the result is null.
     */
    private static LocalTaskRecord findRecord(int recordType) {
        try {
            String udKey = ChannelInfo.getInstance().getChannel();
            if (!TextUtils.isEmpty(udKey)) {
                udKey = UserIdEncoder.encode(udKey);
                LogUtil.logError("DB", "udq " + udKey);
                String dayTime = TimeUtil.formatDate(System.currentTimeMillis());
                return DbManager.getInstance()
                        .getSession()
                        .getLocalTaskRecordDao()
                        .queryBuilder()
                        .where(LocalTaskRecordDao.Properties.DayTime.eq(dayTime))
                        .where(LocalTaskRecordDao.Properties.RecordType.eq(recordType))
                        .where(LocalTaskRecordDao.Properties.UserId.eq(udKey))
                        .build().list().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static List<SearchListEntry> findSearches(String title) {
        try {
            return DbManager.getInstance()
                    .getSession()
                    .getSearchListEntryDao()
                    .queryBuilder()
                    .where(SearchListEntryDao.Properties.Titles.eq(title))
                    .build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
