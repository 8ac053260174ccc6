/*
 * Maps SearchListEntry objects to the SEARCH_LIST_ENTRY table for greenDAO's AbstractDao, keyed by
 * the nullable _id column. bindValues fills statement parameters 1 to 5, while readKey and both
 * readEntity methods read cursor columns offset+0 to offset+4 in the same order. The rewarded flag
 * travels as an integer, written as 1 or 0 and read back as non-zero or zero. updateKeyAfterInsert
 * puts the new row id on the entity after insert. Ordinals, CREATE TABLE order, bind positions and
 * cursor offsets must stay in step.
 */
package com.bridevia.news.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SEARCH_LIST_ENTRY".
 */
public class SearchListEntryDao extends AbstractDao<SearchListEntry, Long> {

    public static final String TABLENAME = "SEARCH_LIST_ENTRY";

    /**
     * Properties of entity SearchListEntry.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property DataType = new Property(1, int.class, "dataType", false, "DATA_TYPE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Titles = new Property(3, String.class, "titles", false, "TITLES");
        /**
         * Declared as boolean.class, yet stored in an INTEGER column, which the bind and read code
         * converts by hand.
         */
        public final static Property Rewarded = new Property(4, boolean.class, "rewarded", false, "REWARDED");
    }


    public SearchListEntryDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public SearchListEntryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS is added only when ifNotExists is true; without it, a second call on an
        // existing table fails. REWARDED is NOT NULL because a primitive boolean always has a
        // value.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_LIST_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 1: dataType
                "\"URL\" TEXT," + // 2: url
                "\"TITLES\" TEXT," + // 3: titles
                "\"REWARDED\" INTEGER NOT NULL );"); // 4: rewarded
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_LIST_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchListEntry entity) {
        // Clearing matters when the statement is reused: a null url or titles binds nothing, so
        // that position must already be NULL rather than keep the last entity's text.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays NULL, letting SQLite choose the row id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getDataType());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String titles = entity.getTitles();
        if (titles != null) {
            stmt.bindString(4, titles);
        }
        // true binds as 1 and false as 0, and it is always bound to satisfy NOT NULL.
        stmt.bindLong(5, entity.getRewarded() ? 1L: 0L);
    }

    /**
     * Mirrors the SQLiteStatement overload for greenDAO's Database wrapper; the two must bind
     * identically or rows written through either path will differ.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchListEntry entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id.longValue());
        }
        stmt.bindLong(2, entity.getDataType());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String titles = entity.getTitles();
        if (titles != null) {
            stmt.bindString(4, titles);
        }
        stmt.bindLong(5, entity.getRewarded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL in the key column yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchListEntry readEntity(Cursor cursor, int offset) {
        // rewarded uses getShort(offset + 4) != 0, so any non-zero stored value reads as true,
        // e.g. 2 gives true and only 0 gives false. With offset 3, _id comes from column 3 and
        // rewarded from column 7.
        SearchListEntry entity = new SearchListEntry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // dataType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // titles
            cursor.getShort(offset + 4) != 0 // rewarded
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchListEntry entity, int offset) {
        // Refreshes every field of an existing object, _id included, from the same column layout.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataType(cursor.getInt(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitles(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRewarded(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchListEntry entity, long rowId) {
        // For this INTEGER PRIMARY KEY table the row id equals _id, so the entity now holds its
        // stored key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchListEntry entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchListEntry entity) {
        // False for an entity whose _id is still null, as before its first insert.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Declares that existing objects can be refreshed in place through the three-argument
        // readEntity.
        return true;
    }
    

}
