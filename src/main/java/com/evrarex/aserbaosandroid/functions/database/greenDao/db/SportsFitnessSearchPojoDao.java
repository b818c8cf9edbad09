/*
 * Maps SportsFitnessSearchPojo objects to rows of SPORTS_FITNESS_SEARCH_POJO for greenDAO:
 * createTable and dropTable manage the schema, bindValues writes an entity into an insert or
 * update statement, and readEntity rebuilds one from a cursor row. The column order id,
 * SEARCH_NAME, TIME appears in four places: the Properties ordinals, the CREATE TABLE text, the
 * bind positions (ordinal plus one) and the cursor offsets. A change to one must be made in all
 * four. The id is also the key; it is null until an insert, when updateKeyAfterInsert stores the
 * new row id.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilatro.main.sportsFitnessPack.PojoPack.SportsFitnessSearchPojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORTS_FITNESS_SEARCH_POJO".
 */
public class SportsFitnessSearchPojoDao extends AbstractDao<SportsFitnessSearchPojo, Long> {

    public static final String TABLENAME = "SPORTS_FITNESS_SEARCH_POJO";

    /**
     * Properties of entity SportsFitnessSearchPojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position; true marks id as the primary key, stored in
         * the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchName = new Property(1, String.class, "searchName", false, "SEARCH_NAME");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public SportsFitnessSearchPojoDao(DaoConfig config) {
        super(config);
    }

    public SportsFitnessSearchPojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORTS_FITNESS_SEARCH_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEARCH_NAME\" TEXT ," + // 1: searchName
                "\"TIME\" INTEGER NOT NULL );"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORTS_FITNESS_SEARCH_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsFitnessSearchPojo entity) {
        // greenDAO reuses the statement, and a null id or searchName is simply not bound, so
        // without this clear the previous entity's value would stay in that slot instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Binding positions start at 1, one more than the property ordinal; leaving id unbound
            // (NULL) on insert lets SQLite choose the row id.
            stmt.bindLong(1, id);
        }

        String searchName = entity.getSearchName();
        if (searchName != null) {
            stmt.bindString(2, searchName);
        }
        // time is a primitive long, so it is always bound, matching the NOT NULL column.
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsFitnessSearchPojo entity) {
        // Mirrors the overload above for a raw SQLiteStatement; the two must be kept in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchName = entity.getSearchName();
        if (searchName != null) {
            stmt.bindString(2, searchName);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; a NULL _id gives a null
        // key without calling getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportsFitnessSearchPojo readEntity(Cursor cursor, int offset) {
        SportsFitnessSearchPojo entity = new SportsFitnessSearchPojo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportsFitnessSearchPojo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // TIME is NOT NULL, so it is read without a null check.
        entity.setTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportsFitnessSearchPojo entity, long rowId) {
        // Called after an insert with the new row id, so the caller's object gets the key it was
        // stored under.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportsFitnessSearchPojo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportsFitnessSearchPojo entity) {
        // Unlike getKey, a null entity is not handled here and throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run update() on this entity type.
        return true;
    }

}
