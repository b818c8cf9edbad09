/*
 * Stores LatlngBean points, one per row of LATLNG_BEAN, through greenDAO's AbstractDao: latitude
 * and longitude, an optional text form, a list index and a time. The primitive fields map to NOT
 * NULL columns and bindValues binds them every time, while the nullable id and latlngStr are bound
 * only when set and otherwise stored as NULL. readEntity reads all six columns back by cursor
 * offset, checking for NULL only on the two nullable ones. As in the other DAOs, the createTable
 * order, the Property ordinals, the bind indexes and the read offsets must match.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilatro.main.movementPack.PojoPack.LatlngBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LATLNG_BEAN".
 */
public class LatlngBeanDao extends AbstractDao<LatlngBean, Long> {

    public static final String TABLENAME = "LATLNG_BEAN";

    /**
     * Properties of entity LatlngBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key in "_id", SQLite's rowid alias, so an insert with no id gets one assigned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive double property, hence the REAL NOT NULL column and the unconditional bind.
         */
        public final static Property Latitude = new Property(1, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(2, double.class, "longitude", false, "LONGITUDE");
        public final static Property LatlngStr = new Property(3, String.class, "latlngStr", false, "LATLNG_STR");
        /**
         * An int stored in an INTEGER NOT NULL column at ordinal 4.
         */
        public final static Property LatlngListIndex = new Property(4, int.class, "LatlngListIndex", false, "LATLNG_LIST_INDEX");
        /**
         * A primitive long stored as INTEGER; the value is kept exactly as the caller sets it.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }

    public LatlngBeanDao(DaoConfig config) {
        super(config);
    }

    public LatlngBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched and no error is raised.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL constraints match the primitive fields, which can never be null.
        db.execSQL("CREATE TABLE " + constraint + "\"LATLNG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LATITUDE\" REAL NOT NULL ," + // 1: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 2: longitude
                "\"LATLNG_STR\" TEXT ," + // 3: latlngStr
                "\"LATLNG_LIST_INDEX\" INTEGER NOT NULL ," + // 4: LatlngListIndex
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LATLNG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LatlngBean entity) {
        // Clears the reused statement; only id and latlngStr can be left unbound, and they then go
        // in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound on every call because a primitive double is never null, which the NOT NULL columns
        // require.
        stmt.bindDouble(2, entity.getLatitude());
        stmt.bindDouble(3, entity.getLongitude());

        String latlngStr = entity.getLatlngStr();
        if (latlngStr != null) {
            stmt.bindString(4, latlngStr);
        }
        // The int is widened to long for bindLong; for example index 7 is stored as INTEGER 7.
        stmt.bindLong(5, entity.getLatlngListIndex());
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LatlngBean entity) {
        // Same bindings as the DatabaseStatement overload for Android's SQLiteStatement; keep the
        // indexes identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getLatitude());
        stmt.bindDouble(3, entity.getLongitude());

        String latlngStr = entity.getLatlngStr();
        if (latlngStr != null) {
            stmt.bindString(4, latlngStr);
        }
        stmt.bindLong(5, entity.getLatlngListIndex());
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null instead of 0 when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LatlngBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean and fills it through the three-argument overload so both read paths
        // share one mapping.
        LatlngBean entity = new LatlngBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LatlngBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No null check here, since the NOT NULL columns always hold a value.
        entity.setLatitude(cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.getDouble(offset + 2));
        entity.setLatlngStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getInt narrows the stored INTEGER back to the int field.
        entity.setLatlngListIndex(cursor.getInt(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(LatlngBean entity, long rowId) {
        // Copies the rowid SQLite assigned into the bean so it can be updated later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LatlngBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LatlngBean entity) {
        // Throws for a null entity, unlike getKey; a null id means the point is not stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // greenDAO checks this before writing new keys back after an insert and before allowing
        // updates from this entity.
        return true;
    }

}
