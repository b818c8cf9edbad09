/*
 * Maps StepBean objects to rows of STEP_BEAN for greenDAO. The table has nine columns: _id, the
 * text UID, and seven integer columns that are NOT NULL because their fields are primitives.
 * bindValues writes them to a statement in positions 1 to 9, and readEntity reads them back from
 * cursor offsets 0 to 8. updateKeyAfterInsert fills in the id after an insert. Adding or
 * reordering a field means changing Properties, CREATE TABLE, both bindValues overloads and
 * readEntity together.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilatro.main.movementPack.PojoPack.StepBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STEP_BEAN".
 */
public class StepBeanDao extends AbstractDao<StepBean, Long> {

    public static final String TABLENAME = "STEP_BEAN";

    /**
     * Properties of entity StepBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 are also the cursor offsets used in readEntity and, plus one, the bind
         * positions.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Step = new Property(2, int.class, "step", false, "STEP");
        public final static Property DateCurrentTimeMillis = new Property(3, long.class, "dateCurrentTimeMillis", false, "DATE_CURRENT_TIME_MILLIS");
        public final static Property LastStepCurrentTimeMillis = new Property(4, long.class, "lastStepCurrentTimeMillis", false, "LAST_STEP_CURRENT_TIME_MILLIS");
        /**
         * UPDATE is an SQL keyword; it works as a column name because the CREATE TABLE text
         * double-quotes it.
         */
        public final static Property Update = new Property(5, long.class, "update", false, "UPDATE");
        public final static Property Updatecount = new Property(6, int.class, "updatecount", false, "UPDATECOUNT");
        public final static Property Loadingcount = new Property(7, int.class, "loadingcount", false, "LOADINGCOUNT");
        public final static Property Maxstep = new Property(8, int.class, "maxstep", false, "MAXSTEP");
    }

    public StepBeanDao(DaoConfig config) {
        super(config);
    }

    public StepBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column but _id and UID is NOT NULL, matching the primitive int and long fields,
        // which can never be null.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT ," + // 1: uid
                "\"STEP\" INTEGER NOT NULL ," + // 2: step
                "\"DATE_CURRENT_TIME_MILLIS\" INTEGER NOT NULL ," + // 3: dateCurrentTimeMillis
                "\"LAST_STEP_CURRENT_TIME_MILLIS\" INTEGER NOT NULL ," + // 4: lastStepCurrentTimeMillis
                "\"UPDATE\" INTEGER NOT NULL ," + // 5: update
                "\"UPDATECOUNT\" INTEGER NOT NULL ," + // 6: updatecount
                "\"LOADINGCOUNT\" INTEGER NOT NULL ," + // 7: loadingcount
                "\"MAXSTEP\" INTEGER NOT NULL );"); // 8: maxstep
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepBean entity) {
        // The statement is reused; clearing makes an unbound null id or uid become NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // An unbound id on insert lets SQLite assign the row id.
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        // int fields go through bindLong, which widens them without loss; readEntity narrows them
        // back with getInt, exact for any value that came from an int.
        stmt.bindLong(3, entity.getStep());
        stmt.bindLong(4, entity.getDateCurrentTimeMillis());
        stmt.bindLong(5, entity.getLastStepCurrentTimeMillis());
        stmt.bindLong(6, entity.getUpdate());
        stmt.bindLong(7, entity.getUpdatecount());
        stmt.bindLong(8, entity.getLoadingcount());
        stmt.bindLong(9, entity.getMaxstep());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepBean entity) {
        // Same binding as the overload above, for a raw SQLiteStatement; keep the two identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        stmt.bindLong(3, entity.getStep());
        stmt.bindLong(4, entity.getDateCurrentTimeMillis());
        stmt.bindLong(5, entity.getLastStepCurrentTimeMillis());
        stmt.bindLong(6, entity.getUpdate());
        stmt.bindLong(7, entity.getUpdatecount());
        stmt.bindLong(8, entity.getLoadingcount());
        stmt.bindLong(9, entity.getMaxstep());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StepBean readEntity(Cursor cursor, int offset) {
        StepBean entity = new StepBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StepBean entity, int offset) {
        // offset is where this entity's columns begin in the cursor row; only _id and UID may be
        // NULL, so only they are null-checked.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStep(cursor.getInt(offset + 2));
        entity.setDateCurrentTimeMillis(cursor.getLong(offset + 3));
        entity.setLastStepCurrentTimeMillis(cursor.getLong(offset + 4));
        // UPDATE holds a long, so it is read with getLong, while the other counters are ints.
        entity.setUpdate(cursor.getLong(offset + 5));
        entity.setUpdatecount(cursor.getInt(offset + 6));
        entity.setLoadingcount(cursor.getInt(offset + 7));
        entity.setMaxstep(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(StepBean entity, long rowId) {
        // Gives the caller's object the row id SQLite assigned on insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StepBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepBean entity) {
        // A null entity throws here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() on StepBean.
        return true;
    }

}
