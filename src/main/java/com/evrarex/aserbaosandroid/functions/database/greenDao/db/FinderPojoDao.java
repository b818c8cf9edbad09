/*
 * Maps FinderPojo objects to the FINDER_POJO table for greenDAO, six columns in a fixed order.
 * Most fields are nullable and skipped when null. Two columns differ: the list of ResBean items is
 * stored as TEXT through resConverter, and size is a primitive int kept in a NOT NULL column.
 * Because size is NOT NULL, it is always bound and read without a null check. bindValues writes by
 * 1-based index and readEntity reads by 0-based cursor offset, so every method must keep the same
 * column order.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.TypeReference;
import com.prilatro.pojo.FinderPojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "FINDER_POJO".
 */
public class FinderPojoDao extends AbstractDao<FinderPojo, Long> {

    public static final String TABLENAME = "FINDER_POJO";

    /**
     * Properties of entity FinderPojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Res = new Property(3, List.class, "res", false, "RES");
        /**
         * int.class marks size as primitive; it cannot hold null, which matches the NOT NULL SIZE
         * column created below.
         */
        public final static Property Size = new Property(4, int.class, "size", false, "SIZE");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
    }

    /**
     * Holds the full List<ResBean> type at runtime so a RES value can be turned back into a typed
     * list.
     */
    private final JsonConverter<List<FinderPojo.ResBean>> resConverter = new JsonConverter<>(new TypeReference<List<FinderPojo.ResBean>>() {});

    public FinderPojoDao(DaoConfig config) {
        super(config);
    }

    public FinderPojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SIZE is the only column declared NOT NULL here, so an insert that left slot 5 unbound
        // would be rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"FINDER_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG\" TEXT ," + // 1: msg
                "\"CODE\" TEXT ," + // 2: code
                "\"RES\" TEXT ," + // 3: res
                "\"SIZE\" INTEGER NOT NULL ," + // 4: size
                "\"TYPE\" TEXT );"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FINDER_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FinderPojo entity) {
        // Reset first so slots skipped for null fields go in as NULL, not as values from an
        // earlier entity.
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

        List<FinderPojo.ResBean> res = entity.getRes();
        // A null list leaves RES NULL, which readEntity turns back into null rather than an empty
        // list.
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }
        // Bound unconditionally because a primitive int always has a value; for example, size 0 is
        // stored as 0, never as NULL.
        stmt.bindLong(5, entity.getSize());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FinderPojo entity) {
        // Same six bindings as the DatabaseStatement overload, for the Android SQLiteStatement
        // path.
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

        List<FinderPojo.ResBean> res = entity.getRes();
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }
        stmt.bindLong(5, entity.getSize());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id sits at ordinal 0, so the key is read from offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FinderPojo readEntity(Cursor cursor, int offset) {
        // Builds an empty FinderPojo and delegates the field mapping to the overload below.
        FinderPojo entity = new FinderPojo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FinderPojo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // RES is decoded only when not NULL; offset + 3 matches bind index 4 above.
        entity.setRes(cursor.isNull(offset + 3) ? null : resConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        // No isNull check here, unlike the other columns, because SIZE is NOT NULL and size is a
        // primitive.
        entity.setSize(cursor.getInt(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(FinderPojo entity, long rowId) {
        // Copies the SQLite rowid into the entity, since _id is the rowid alias.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FinderPojo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FinderPojo entity) {
        // Callers must pass a non-null entity; a null id means the object was never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
