/*
 * Maps BroadcastVideoPojo objects to rows of the BROADCAST_VIDEO_POJO SQLite table through the
 * hooks greenDAO's AbstractDao calls. AbstractDao calls bindValues to build insert and update
 * statements, and readEntity to rebuild objects from query cursors. Writing fills seven 1-based
 * statement slots in column order, and reading walks the same columns 0-based from a cursor
 * offset. The res field has no SQL type of its own, so resConverter turns it into a TEXT value on
 * the way in and back into a ResBean on the way out. Properties, createTable, bindValues and
 * readEntity are all positional, so their column order must stay identical.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.TypeReference;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoPojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BROADCAST_VIDEO_POJO".
 */
public class BroadcastVideoPojoDao extends AbstractDao<BroadcastVideoPojo, Long> {

    public static final String TABLENAME = "BROADCAST_VIDEO_POJO";

    /**
     * Properties of entity BroadcastVideoPojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the 0-based column ordinal, which equals the cursor offset in
         * readEntity and is one less than the bind index. For example, Msg (ordinal 1) is bound at
         * index 2 and read at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Res = new Property(3, BroadcastVideoPojo.ResBean.class, "res", false, "RES");
        public final static Property Schooltype = new Property(4, String.class, "schooltype", false, "SCHOOLTYPE");
        public final static Property Activityid = new Property(5, String.class, "activityid", false, "ACTIVITYID");
        public final static Property Projectid = new Property(6, String.class, "projectid", false, "PROJECTID");
    }

    /**
     * Both bindValues overloads and readEntity share this one converter, so res is read back
     * through the same mapping it was written with. The anonymous TypeReference subclass keeps the
     * ResBean type available at runtime.
     */
    private final JsonConverter<BroadcastVideoPojo.ResBean> resConverter = new JsonConverter<>(new TypeReference<BroadcastVideoPojo.ResBean>() {});

    public BroadcastVideoPojoDao(DaoConfig config) {
        super(config);
    }

    public BroadcastVideoPojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call leaves an existing table and its rows alone; with
        // false, SQLite rejects creating a table that already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid, so an insert with no id bound gets a fresh
        // row id, which updateKeyAfterInsert then copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"BROADCAST_VIDEO_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG\" TEXT ," + // 1: msg
                "\"CODE\" TEXT ," + // 2: code
                "\"RES\" TEXT ," + // 3: res
                "\"SCHOOLTYPE\" TEXT ," + // 4: schooltype
                "\"ACTIVITYID\" TEXT ," + // 5: activityid
                "\"PROJECTID\" TEXT );"); // 6: projectid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROADCAST_VIDEO_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BroadcastVideoPojo entity) {
        // Statements are reused, and SQLite keeps old bindings until they are cleared. Clearing
        // first makes every slot skipped below for a null field bind as SQL NULL rather than the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        BroadcastVideoPojo.ResBean res = entity.getRes();
        // A null res is never handed to the converter; RES simply stays NULL.
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        String schooltype = entity.getSchooltype();
        if (schooltype != null) {
            stmt.bindString(5, schooltype);
        }

        String activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindString(6, activityid);
        }

        String projectid = entity.getProjectid();
        if (projectid != null) {
            stmt.bindString(7, projectid);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; the two
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BroadcastVideoPojo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        BroadcastVideoPojo.ResBean res = entity.getRes();
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        String schooltype = entity.getSchooltype();
        if (schooltype != null) {
            stmt.bindString(5, schooltype);
        }

        String activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindString(6, activityid);
        }

        String projectid = entity.getProjectid();
        if (projectid != null) {
            stmt.bindString(7, projectid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor and is nonzero when other
        // tables' columns come first. A NULL _id yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BroadcastVideoPojo readEntity(Cursor cursor, int offset) {
        // Fills a fresh entity through the three-argument overload so the column mapping lives in
        // one place.
        BroadcastVideoPojo entity = new BroadcastVideoPojo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BroadcastVideoPojo entity, int offset) {
        // Each column is checked with isNull before reading. For example, with offset 0 and RES
        // NULL, res is set to null and the converter never runs.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRes(cursor.isNull(offset + 3) ? null : resConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setSchooltype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActivityid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProjectid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(BroadcastVideoPojo entity, long rowId) {
        // Called after an insert with SQLite's row id, which here is the _id value, so the entity
        // can then be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BroadcastVideoPojo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BroadcastVideoPojo entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null object; a null
        // id means the row was never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
