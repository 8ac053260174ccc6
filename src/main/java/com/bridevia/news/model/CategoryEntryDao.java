/*
 * Maps CategoryEntry to the CATEGORY_ENTRY SQLite table for greenDAO, with _id as the Long primary
 * key. createTable and dropTable issue the table statements. The two bindValues methods write an
 * entity's fields into statement slots 1 to 9 for inserts and updates. The readEntity methods
 * rebuild fields from the cursor columns from offset to offset plus 8. The column order in
 * createTable, the Property ordinals, the bind slots and the cursor offsets must all line up, so
 * changing one means changing every one.
 */
package com.bridevia.news.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * CategoryEntryDao
 *
 */
public class CategoryEntryDao extends AbstractDao<CategoryEntry, Long> {

    public static final String TABLENAME = "CATEGORY_ENTRY";

    /**
     * 表字段属性
     */
    public static class Properties {

        /**
         * Each Property ordinal equals the column's position in the table and its cursor offset;
         * its bind slot is the ordinal plus one, because SQLite parameters start at 1.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");

        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");

        public final static Property Code = new Property(2, String.class, "code", false, "CODE");

        public final static Property Name = new Property(3, String.class, "name", false, "NAME");

        public final static Property Fixed = new Property(4, int.class, "fixed", false, "FIXED");

        public final static Property Sort = new Property(5, int.class, "sort", false, "SORT");

        public final static Property UniqueCode = new Property(6, int.class, "uniqueCode", false, "UNIQUE_CODE");

        public final static Property TabType = new Property(7, int.class, "tabType", false, "TAB_TYPE");

        public final static Property Pinned = new Property(8, boolean.class, "pinned", false, "PINNED");

    }

    public CategoryEntryDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public CategoryEntryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of making the statement
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"CODE\" TEXT," + // 2: code
                "\"NAME\" TEXT," + // 3: name
                "\"FIXED\" INTEGER NOT NULL ," + // 4: fixed
                "\"SORT\" INTEGER NOT NULL ," + // 5: sort
                "\"UNIQUE_CODE\" INTEGER NOT NULL ," + // 6: uniqueCode
                "\"TAB_TYPE\" INTEGER NOT NULL ," + // 7: tabType
                "\"PINNED\" INTEGER NOT NULL );"); // 8: pinned
    }

    /**
     * 删除表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryEntry entity) {
        // Clearing first matters because the statement is reused: a null _id, code or name is
        // skipped below and must read as NULL rather than as a value left over from the previous
        // entity.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // Leaving _id unbound inserts NULL into the INTEGER PRIMARY KEY column, so SQLite assigns
        // a new rowid, which updateKeyAfterInsert then copies back to the entity.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getType());

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getFixed());
        stmt.bindLong(6, entity.getSort());
        stmt.bindLong(7, entity.getUniqueCode());
        stmt.bindLong(8, entity.getTabType());
        // Booleans are stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(9, entity.getPinned() ? 1L : 0L);
    }

    /**
     * Makes the same bindings as the SQLiteStatement overload, for greenDAO's own statement
     * wrapper; the two methods must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryEntry entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id.longValue());
        }
        stmt.bindLong(2, entity.getType());

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getFixed());
        stmt.bindLong(6, entity.getSort());
        stmt.bindLong(7, entity.getUniqueCode());
        stmt.bindLong(8, entity.getTabType());
        stmt.bindLong(9, entity.getPinned() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CategoryEntry readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so they come back as null, NOT NULL int columns
        // are read directly, and pinned is true for any nonzero value.
        CategoryEntry entity = new CategoryEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.getInt(offset + 4), // fixed
                cursor.getInt(offset + 5), // sort
                cursor.getInt(offset + 6), // uniqueCode
                cursor.getInt(offset + 7), // tabType
                cursor.getShort(offset + 8) != 0 // pinned
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity in place, using the same column order as the
     * constructor-based read.
     */
    @Override
    public void readEntity(Cursor cursor, CategoryEntry entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFixed(cursor.getInt(offset + 4));
        entity.setSort(cursor.getInt(offset + 5));
        entity.setUniqueCode(cursor.getInt(offset + 6));
        entity.setTabType(cursor.getInt(offset + 7));
        entity.setPinned(cursor.getShort(offset + 8) != 0);
    }

    /**
     * Runs after an insert, so the entity carries the rowid that SQLite assigned.
     */
    @Override
    protected final Long updateKeyAfterInsert(CategoryEntry entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CategoryEntry entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryEntry entity) {
        // Unlike getKey, this method dereferences entity, so it must not be passed null.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
