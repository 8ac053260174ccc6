/*
 * Maps LocalTaskRecord objects to the LOCAL_TASK_RECORD table for greenDAO's AbstractDao, keyed by
 * the nullable _id column. Writing goes through bindValues, which fills statement parameters 1 to
 * 5 in column order. Reading goes through readKey and the two readEntity methods, which take
 * cursor columns offset+0 through offset+4 in that same order. After an insert,
 * updateKeyAfterInsert stores the new row id on the entity, so getKey and hasKey then report it.
 * Property ordinals, CREATE TABLE column order, bind positions and cursor offsets must all change
 * together.
 */
package com.bridevia.news.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "LOCAL_TASK_RECORD".
 */
public class LocalTaskRecordDao extends AbstractDao<LocalTaskRecord, Long> {

    public static final String TABLENAME = "LOCAL_TASK_RECORD";

    /**
     * Properties of entity LocalTaskRecord.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset readEntity uses and is one less than the bind
         * position; only _id has the primary-key flag set to true.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property RecordType = new Property(1, int.class, "recordType", false, "RECORD_TYPE");
        public final static Property Duration = new Property(2, int.class, "duration", false, "DURATION");
        public final static Property DayTime = new Property(3, String.class, "dayTime", false, "DAY_TIME");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
    }


    public LocalTaskRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public LocalTaskRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so a second call
        // leaves an existing table alone instead of failing. RECORD_TYPE and DURATION are NOT NULL
        // because they come from primitive ints, while DAY_TIME and USER_ID accept NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_TASK_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"RECORD_TYPE\" INTEGER NOT NULL ," + // 1: recordType
                "\"DURATION\" INTEGER NOT NULL ," + // 2: duration
                "\"DAY_TIME\" TEXT," + // 3: dayTime
                "\"USER_ID\" TEXT);"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_TASK_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalTaskRecord entity) {
        // The statement may be reused across entities. A null field below binds nothing, so
        // without clearing, the previous entity's value would stay at that position instead of
        // NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 unbound, i.e. NULL, so SQLite picks the next row id for
        // the INTEGER PRIMARY KEY on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The primitive ints are always bound, as their NOT NULL columns require.
        stmt.bindLong(2, entity.getRecordType());
        stmt.bindLong(3, entity.getDuration());
 
        String dayTime = entity.getDayTime();
        if (dayTime != null) {
            stmt.bindString(4, dayTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    /**
     * Same bindings as the SQLiteStatement overload, for greenDAO's Database wrapper; if the two
     * overloads differ, rows written through one path will not match rows written through the
     * other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalTaskRecord entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id.longValue());
        }
        stmt.bindLong(2, entity.getRecordType());
        stmt.bindLong(3, entity.getDuration());
 
        String dayTime = entity.getDayTime();
        if (dayTime != null) {
            stmt.bindString(4, dayTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null, not 0, so a missing key is never mistaken for row id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalTaskRecord readEntity(Cursor cursor, int offset) {
        // offset shifts every column, e.g. with offset 5 the _id comes from column 5 and userId
        // from column 9. The int columns skip the isNull check because the schema forbids NULL
        // there.
        LocalTaskRecord entity = new LocalTaskRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // recordType
            cursor.getInt(offset + 2), // duration
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dayTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalTaskRecord entity, int offset) {
        // Overwrites every field of the given object, _id included, using the same column layout
        // as the constructor-based readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordType(cursor.getInt(offset + 1));
        entity.setDuration(cursor.getInt(offset + 2));
        entity.setDayTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalTaskRecord entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the row id is the _id value, so after this the entity
        // carries its stored key and hasKey returns true.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalTaskRecord entity) {
        // A null entity gives null instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalTaskRecord entity) {
        // An entity not yet inserted, with _id still null, reports false.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true declares that existing objects can be refreshed in place, which the
        // three-argument readEntity supports.
        return true;
    }
    

}
