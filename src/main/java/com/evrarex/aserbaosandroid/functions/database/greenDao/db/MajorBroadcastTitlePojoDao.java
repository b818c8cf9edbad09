/*
 * Persists MajorBroadcastTitlePojo objects in a six-column SQLite table through greenDAO's
 * AbstractDao. Plain strings go straight into TEXT columns. Two nested objects, the ResBean in
 * "res" and the BaseCacheTimePojo, are turned into strings by per-DAO converters when bound and
 * turned back into objects when a row is read. One converter is a ResBean instance and the other
 * is a JsonConverter typed with a fastjson TypeReference. The converter fields are shared by both
 * bindValues overloads and by readEntity, so a change to how a value is written must be matched on
 * the read side.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.TypeReference;
import com.prilatro.base.BaseCacheTimePojo;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastTitlePojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAJOR_BROADCAST_TITLE_POJO".
 */
public class MajorBroadcastTitlePojoDao extends AbstractDao<MajorBroadcastTitlePojo, Long> {

    public static final String TABLENAME = "MAJOR_BROADCAST_TITLE_POJO";

    /**
     * Properties of entity MajorBroadcastTitlePojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals follow the CREATE TABLE order: id, msg, res, code, majorMatchId, cacheTimePojo;
         * the bind indexes are these plus one, and the cursor offsets are these plus the caller's
         * offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        /**
         * The declared type is the nested object, but the column is TEXT; the value only reaches
         * the database through resConverter.
         */
        public final static Property Res = new Property(2, MajorBroadcastTitlePojo.ResBean.class, "res", false, "RES");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property MajorMatchId = new Property(4, String.class, "majorMatchId", false, "MAJOR_MATCH_ID");
        public final static Property CacheTimePojo = new Property(5, BaseCacheTimePojo.class, "cacheTimePojo", false, "CACHE_TIME_POJO");
    }

    /**
     * A ResBean instance is used here as the converter for the "res" property: its
     * convertToDatabaseValue and convertToEntityProperty methods do the string mapping. This
     * single instance serves every row this DAO handles.
     */
    private final MajorBroadcastTitlePojo.ResBean resConverter = new MajorBroadcastTitlePojo.ResBean();
    /**
     * The anonymous TypeReference subclass captures BaseCacheTimePojo as a type argument so the
     * converter knows what to build when reading the stored string back.
     */
    private final JsonConverter<BaseCacheTimePojo> cacheTimePojoConverter = new JsonConverter<>(new TypeReference<BaseCacheTimePojo>() {});

    public MajorBroadcastTitlePojoDao(DaoConfig config) {
        super(config);
    }

    public MajorBroadcastTitlePojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every non-key column is TEXT, including the two converted object columns.
        db.execSQL("CREATE TABLE " + constraint + "\"MAJOR_BROADCAST_TITLE_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG\" TEXT ," + // 1: msg
                "\"RES\" TEXT ," + // 2: res
                "\"CODE\" TEXT ," + // 3: code
                "\"MAJOR_MATCH_ID\" TEXT ," + // 4: majorMatchId
                "\"CACHE_TIME_POJO\" TEXT );"); // 5: cacheTimePojo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAJOR_BROADCAST_TITLE_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MajorBroadcastTitlePojo entity) {
        // Clearing first keeps the values of an earlier entity from leaking into this reused
        // statement; any null field below is left unbound and so stored as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }

        MajorBroadcastTitlePojo.ResBean res = entity.getRes();
        if (res != null) {
            // The converter is only called for a non-null ResBean, so it never sees null on the
            // write path.
            stmt.bindString(3, resConverter.convertToDatabaseValue(res));
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }

        String majorMatchId = entity.getMajorMatchId();
        if (majorMatchId != null) {
            stmt.bindString(5, majorMatchId);
        }

        BaseCacheTimePojo cacheTimePojo = entity.getCacheTimePojo();
        if (cacheTimePojo != null) {
            // The cache-time object is stored as its converted string at index 6, the last column.
            stmt.bindString(6, cacheTimePojoConverter.convertToDatabaseValue(cacheTimePojo));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MajorBroadcastTitlePojo entity) {
        // Same binding sequence as the DatabaseStatement overload above; the two must stay
        // identical in index and conversion.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }

        MajorBroadcastTitlePojo.ResBean res = entity.getRes();
        if (res != null) {
            stmt.bindString(3, resConverter.convertToDatabaseValue(res));
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }

        String majorMatchId = entity.getMajorMatchId();
        if (majorMatchId != null) {
            stmt.bindString(5, majorMatchId);
        }

        BaseCacheTimePojo cacheTimePojo = entity.getCacheTimePojo();
        if (cacheTimePojo != null) {
            stmt.bindString(6, cacheTimePojoConverter.convertToDatabaseValue(cacheTimePojo));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's slice of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MajorBroadcastTitlePojo readEntity(Cursor cursor, int offset) {
        MajorBroadcastTitlePojo entity = new MajorBroadcastTitlePojo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MajorBroadcastTitlePojo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // NULL columns short-circuit to null before conversion, so convertToEntityProperty only
        // ever receives a stored string.
        entity.setRes(cursor.isNull(offset + 2) ? null : resConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMajorMatchId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // With offset 0, this reads column 5, matching the CACHE_TIME_POJO position in
        // createTable.
        entity.setCacheTimePojo(cursor.isNull(offset + 5) ? null : cacheTimePojoConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    @Override
    protected final Long updateKeyAfterInsert(MajorBroadcastTitlePojo entity, long rowId) {
        // The generated rowid is copied into the entity because "_id" is declared INTEGER PRIMARY
        // KEY, which aliases SQLite's rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MajorBroadcastTitlePojo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MajorBroadcastTitlePojo entity) {
        // Throws if entity is null, unlike getKey above.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this entity type.
        return true;
    }

}
