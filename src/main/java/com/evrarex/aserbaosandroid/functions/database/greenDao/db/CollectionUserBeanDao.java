/*
 * Maps CollectionUserBean objects to the two-column COLLECTION_USER_BEAN table: an integer _id key
 * and a uid text. greenDAO binds both values into its insert and update statements through
 * bindValues and reads them back from a cursor through readEntity. Both methods use the same
 * column order, and an insert without an id has the new row id written back into the entity.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilatro.DataBean.CollectionUserBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECTION_USER_BEAN".
 */
public class CollectionUserBeanDao extends AbstractDao<CollectionUserBean, Long> {

    public static final String TABLENAME = "COLLECTION_USER_BEAN";

    /**
     * Properties of entity CollectionUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, flagged as primary key, tied to the _id column; greenDAO uses the Long type
         * as the key type.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
    }

    public CollectionUserBeanDao(DaoConfig config) {
        super(config);
    }

    public CollectionUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id has a constraint; UID may be NULL and may repeat across rows.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION_USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT );"); // 1: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionUserBean entity) {
        // Clears old values so that a null uid goes in as NULL rather than a stale string.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Left unbound when the id is null, so SQLite assigns the next rowid on insert.
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionUserBean entity) {
        // Same two bindings as above, for the Android SQLiteStatement path.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, the first column of this entity in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CollectionUserBean readEntity(Cursor cursor, int offset) {
        CollectionUserBean entity = new CollectionUserBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectionUserBean entity, int offset) {
        // isNull guards keep a NULL _id or UID as Java null instead of a default value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(CollectionUserBean entity, long rowId) {
        // Records the rowid chosen by SQLite so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectionUserBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectionUserBean entity) {
        // Requires a non-null entity and reports whether it has been given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
