/*
 * Supplies the channel categories for a tab, stored per tab type in the greenDAO database reached
 * through DbManager. loadCategories reads the tab's rows and, when there are none, builds defaults
 * from string-array resources and saves them. The other helpers work on such lists: replacing a
 * tab's rows, forcing a pinned channel, extracting selected codes, comparing code lists and
 * dropping repeated codes. The database calls need DbManager.init to have run.
 */
package com.bridevia.news.ads.db;

import android.content.Context;
import android.util.Log;

import com.bridevia.news.R;
import com.bridevia.news.model.CategoryEntry;
import com.bridevia.news.model.CategoryEntryDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoryManager {
    private static final String TAG = "CategoryManager";

    /**
     * The regex [|] matches a literal pipe, since a bare | would mean alternation. Example:
     * "Sports|sport" gives name Sports and code sport. A string with no pipe makes arr[1] throw,
     * and text after a second pipe is ignored. Each entry starts as TYPE_FIXED_NORMAL, and callers
     * pin entries as needed.
     */
    private static CategoryEntry parseEntry(String configStr, int tabType) {
        // entries are written as "name|code"
        String[] arr = configStr.split("[|]");
        String name = arr[0];
        String code = arr[1];
        CategoryEntry entry = new CategoryEntry();
        entry.setName(name);
        entry.setCode(code);
        entry.setTabType(tabType);
        entry.setFixed(CategoryEntry.TYPE_FIXED_NORMAL);
        return entry;
    }

    /**
     * Returns null if the query throws, for example before DbManager.init.
     */
    public static List<CategoryEntry> queryByTabType(int tabType) {
        try {
            return DbManager.getInstance().getSession().getCategoryEntryDao().queryBuilder().
                    where(CategoryEntryDao.Properties.TabType.eq(tabType)).build().list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An empty or failed read falls back to the resource defaults, which are then written to the
     * database, so the resources are read only until a save succeeds. A failing save throws to the
     * caller here.
     */
    public static List<CategoryEntry> loadCategories(Context context, int tabType) {
        List<CategoryEntry> data = loadCategoriesFromDb(tabType);
        if (data == null || data.size() == 0) {
            data = loadDefaults(context, tabType);
            saveCategories(data);
        }
        return data;
    }

    public static void saveCategories(List<CategoryEntry> data) {
        DbManager.getInstance().getSession().getCategoryEntryDao().insertOrReplaceInTx(data);
    }

    /**
     * Deleting first removes rows that are absent from data, which insertOrReplace alone would
     * leave in place. Exceptions are printed, not thrown.
     */
    public static void replaceCategories(List<CategoryEntry> data, int tabType) {
        try {
            deleteByTabType(tabType);
            saveCategories(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: [a, b] against [b, a] differs at index 0 and returns true. Equal size with
     * equal strings at every index returns false.
     */
    public static boolean differs(List<String> oldData, List<String> data) {
        if (oldData.size() != data.size()) {
            return true;
        } else {
            for (int i = 0; i < oldData.size(); i++) {
                String oldCode = oldData.get(i);
                String code = data.get(i);
                if (!oldCode.equals(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any tab type other than news reads the video arrays. The my-channel entries come first, with
     * index 0 pinned, followed by the other channels, each group in resource order.
     */
    private static List<CategoryEntry> loadDefaults(Context context, int tabType) {
        String[] defaultArray;
        String[] otherArray;
        Log.e(TAG, "get cats from res");
        if (tabType == CategoryEntry.TYPE_TAB_NEWS) {
            defaultArray = context.getResources().getStringArray(R.array.default_my_channel_news);
            otherArray = context.getResources().getStringArray(R.array.default_other_channel_news);
        } else {
            defaultArray = context.getResources().getStringArray(R.array.default_my_channel_video);
            otherArray = context.getResources().getStringArray(R.array.default_other_channel_video);
        }

        List<CategoryEntry> data = new ArrayList<>();
        for (int i = 0; i < defaultArray.length; i++) {
            CategoryEntry entry = parseEntry(defaultArray[i], tabType);
            entry.setType(CategoryEntry.TYPE_CHANNEL_MY);
            if(i == 0){
                entry.setFixed(CategoryEntry.TYPE_FIXED_PINNED);
            }
            data.add(entry);
        }

        for (int i = 0; i < otherArray.length; i++) {
            CategoryEntry entry = parseEntry(otherArray[i], tabType);
            entry.setType(CategoryEntry.TYPE_CHANNEL_OTHER);
            data.add(entry);
        }
        return data;
    }

    /**
     * Returns a new list with the same entries in the same order, or null when the input is null
     * or empty, which loadCategories treats as no data.
     */
    public static List<CategoryEntry> copyEntries(List<CategoryEntry> datas) {
        if (datas != null && datas.size() > 0) {
            List<CategoryEntry> temp = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                for (int j = 0; j < temp.size(); j++) {
                    if (temp.get(j).getTabType() == datas.get(i).getTabType()) {
                        temp.get(j).getCode().equals(datas.get(i).getCode());
                    }
                }
                temp.add(datas.get(i));
            }
            return temp;
        }
        return null;
    }

    public static void deleteByTabType(int tabType) {
        DbManager.getInstance().getSession().getCategoryEntryDao().deleteInTx(queryByTabType(tabType));
    }

    private static List<CategoryEntry> loadCategoriesFromDb(int tabType) {
        Log.e(TAG, "get cats from db");
        return copyEntries(queryByTabType(tabType));
    }

    /**
     * If no my-channel entry reports isPinned, the first entry is moved into my channels and
     * pinned. Null or empty lists are left alone.
     */
    public static void ensureFixedFirst(List<CategoryEntry> data) {
        if (data != null && data.size() > 0) {
            boolean hasFixed = false;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == CategoryEntry.TYPE_CHANNEL_MY) {
                    if (data.get(i).isPinned()) {
                        hasFixed = true;
                    }
                }
            }
            if (!hasFixed) {
                data.get(0).setType(CategoryEntry.TYPE_CHANNEL_MY);
                data.get(0).setFixed(CategoryEntry.TYPE_FIXED_PINNED);
            }
        }
    }

    /**
     * Keeps the codes of my-channel entries in list order and skips null codes. Other-channel
     * entries are left out.
     */
    public static List<String> extractCodes(List<CategoryEntry> data) {
        List<String> temp = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == CategoryEntry.TYPE_CHANNEL_MY) {
                if (data.get(i).getCode() != null) {
                    temp.add(data.get(i).getCode());
                }
            }
        }
        return temp;
    }

    /**
     * Keeps the first entry for each code and keeps the original order. Example: codes a, b, a, c
     * give a, b, c, with the first a kept. On an exception, the input list is returned unchanged.
     */
    public static List<CategoryEntry> removeDuplicateCodes(List<CategoryEntry> data) {
        try {
            Map<String, CategoryEntry> map = new LinkedHashMap<>();
            for (int i = 0; i < data.size(); i++) {
                if (!map.containsKey(data.get(i).getCode())) {
                    map.put(data.get(i).getCode(), data.get(i));
                }
            }
            List<CategoryEntry> temp = new ArrayList<>();
            for (Map.Entry<String, CategoryEntry> entry : map.entrySet()) {
                temp.add(entry.getValue());
            }
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

}
