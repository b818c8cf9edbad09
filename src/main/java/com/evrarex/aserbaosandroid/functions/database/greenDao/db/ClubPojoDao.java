/*
 * Maps ClubPojo objects to the CLUB_POJO table for greenDAO, with five columns in a fixed order.
 * Apart from id, msg and code, two fields have no SQL type. The list of ResBean items and the
 * BaseCacheTimePojo are each stored as TEXT through their own converter and turned back into
 * objects when read. bindValues writes columns by 1-based index and readEntity reads them by
 * 0-based cursor offset, so adding a column means inserting it at the same position in every
 * method.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.TypeReference;
import com.prilatro.base.BaseCacheTimePojo;
import com.prilatro.main.FindPack.FindPojo.ClubPojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "CLUB_POJO".
 */
public class ClubPojoDao extends AbstractDao<ClubPojo, Long> {

    public static final String TABLENAME = "CLUB_POJO";

    /**
     * Properties of entity ClubPojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        /**
         * The property type is the raw List class; the element type the column really holds is
         * carried only by resConverter's TypeReference.
         */
        public final static Property Res = new Property(3, List.class, "res", false, "RES");
        public final static Property CacheTimePojo = new Property(4, BaseCacheTimePojo.class, "cacheTimePojo", false, "CACHE_TIME_POJO");
    }

    /**
     * Each converter is typed to exactly one field, so RES and CACHE_TIME_POJO cannot be decoded
     * with the wrong type.
     */
    private final JsonConverter<List<ClubPojo.ResBean>> resConverter = new JsonConverter<>(new TypeReference<List<ClubPojo.ResBean>>() {});
    private final JsonConverter<BaseCacheTimePojo> cacheTimePojoConverter = new JsonConverter<>(new TypeReference<BaseCacheTimePojo>() {});

    public ClubPojoDao(DaoConfig config) {
        super(config);
    }

    public ClubPojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLUB_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG\" TEXT ," + // 1: msg
                "\"CODE\" TEXT ," + // 2: code
                "\"RES\" TEXT ," + // 3: res
                "\"CACHE_TIME_POJO\" TEXT );"); // 4: cacheTimePojo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLUB_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClubPojo entity) {
        // Clearing every slot first means that an entity with, say, only id and msg set leaves RES
        // and CACHE_TIME_POJO bound as NULL, with nothing carried over from an earlier row.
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

        List<ClubPojo.ResBean> res = entity.getRes();
        // An empty list is still non-null and goes through the converter; only a null list leaves
        // RES as NULL.
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        BaseCacheTimePojo cacheTimePojo = entity.getCacheTimePojo();
        // The fifth slot maps to ordinal 4 in Properties and to offset + 4 in readEntity.
        if (cacheTimePojo != null) {
            stmt.bindString(5, cacheTimePojoConverter.convertToDatabaseValue(cacheTimePojo));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClubPojo entity) {
        // Mirrors the DatabaseStatement overload slot for slot for the Android SQLiteStatement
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

        List<ClubPojo.ResBean> res = entity.getRes();
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        BaseCacheTimePojo cacheTimePojo = entity.getCacheTimePojo();
        if (cacheTimePojo != null) {
            stmt.bindString(5, cacheTimePojoConverter.convertToDatabaseValue(cacheTimePojo));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself, since _id is ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ClubPojo readEntity(Cursor cursor, int offset) {
        // Creates an empty ClubPojo and lets the overload below fill it.
        ClubPojo entity = new ClubPojo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClubPojo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The converter is called only on non-NULL text, so a NULL RES gives a null list rather
        // than an empty one.
        entity.setRes(cursor.isNull(offset + 3) ? null : resConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        // Decoding happens on every read; the column holds only text, never a shared object.
        entity.setCacheTimePojo(cursor.isNull(offset + 4) ? null : cacheTimePojoConverter.convertToEntityProperty(cursor.getString(offset + 4)));
    }

    @Override
    protected final Long updateKeyAfterInsert(ClubPojo entity, long rowId) {
        // Stores the row id SQLite assigned, because _id is the rowid alias.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClubPojo entity) {
        // Tolerates a null entity by reporting no key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClubPojo entity) {
        // A non-null id is taken as the sign that the row already exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
