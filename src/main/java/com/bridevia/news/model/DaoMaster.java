/*
 * Registers the three DAO classes against one database at schema version 8 and creates sessions
 * that share their configs. The nested OpenHelper creates every table when the database is new.
 * DevOpenHelper handles any version change by dropping all three tables and recreating them, which
 * discards their rows. newDevSession chains these steps into a ready session.
 */
package com.bridevia.news.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * DaoMaster
 *
 */
@SuppressWarnings("unused")
public class DaoMaster extends AbstractDaoMaster {

    /**
     * The helpers compare this value with the version stored in the database; raising it sends an
     * existing database through onUpgrade the next time it is opened.
     */
    public static final int SCHEMA_VERSION = 8;

    /**
     * 创建所有的表 true:忽略存在的表，false:表已存在时出错。
     */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        CategoryEntryDao.createTable(db, ifNotExists);
        LocalTaskRecordDao.createTable(db, ifNotExists);
        SearchListEntryDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有的表 true:只删除存在的表，false:表不存在时出错。
     */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        CategoryEntryDao.dropTable(db, ifExists);
        LocalTaskRecordDao.dropTable(db, ifExists);
        SearchListEntryDao.dropTable(db, ifExists);
    }

    /**
     * 新建 Dev Session
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database here runs onCreate or onUpgrade, if needed, before the
        // session is built.
        DevOpenHelper helper = new DevOpenHelper(context, name);
        org.greenrobot.greendao.database.Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        // Each registered class gets a DaoConfig in daoConfigMap, which newSession passes on to
        // DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(CategoryEntryDao.class);
        registerDaoClass(LocalTaskRecordDao.class);
        registerDaoClass(SearchListEntryDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope makes the session hand back the same entity object for the
        // same key while that object is cached.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false means CREATE TABLE fails if a table already exists; onCreate runs for
            // a database that has no stored version yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop succeed even for tables missing from the old schema;
            // onCreate then rebuilds all three tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
