/*
 * Lazily created holder of the greenDAO session for the database named normal-db. init opens the
 * writable database and must run before getSession, which returns null until then. DevOpenHelper
 * drops and recreates all tables when the schema version changes.
 */
package com.bridevia.news.ads.db;

import android.content.Context;

import com.bridevia.news.model.DaoMaster;
import com.bridevia.news.model.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DbManager {
    private static DbManager instance;
    private DaoSession session;

    private DbManager() {
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }

        return instance;
    }

    public void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "normal-db");
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        session = daoMaster.newSession();
    }

    public DaoSession getSession() {
        return session;
    }
}
