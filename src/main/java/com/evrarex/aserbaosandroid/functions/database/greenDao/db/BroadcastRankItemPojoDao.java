/*
 * Maps BroadcastRankItemPojo entities to rows of table BROADCAST_RANK_ITEM_POJO for greenDAO.
 * Beside the list-valued res, stored as text through resConverter, rows carry three string columns
 * and a primitive replacetime stored in a NOT NULL integer column. The columns follow the Property
 * ordinals: a field binds at ordinal + 1 and reads at offset + ordinal, so replacetime, ordinal 7,
 * binds at 8 and reads at offset + 7. Nullable fields are bound only when present, but replacetime
 * is always bound and always read without a NULL check.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.TypeReference;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastRankItemPojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "BROADCAST_RANK_ITEM_POJO".
 */
public class BroadcastRankItemPojoDao extends AbstractDao<BroadcastRankItemPojo, Long> {

    public static final String TABLENAME = "BROADCAST_RANK_ITEM_POJO";

    /**
     * Properties of entity BroadcastRankItemPojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Res = new Property(3, List.class, "res", false, "RES");
        /**
         * activityid, projectid and typecode are plain nullable TEXT columns, ordinals 4 to 6.
         */
        public final static Property Activityid = new Property(4, String.class, "activityid", false, "ACTIVITYID");
        public final static Property Projectid = new Property(5, String.class, "projectid", false, "PROJECTID");
        public final static Property Typecode = new Property(6, String.class, "typecode", false, "TYPECODE");
        /**
         * A primitive long, so the column is NOT NULL and the field cannot hold null.
         */
        public final static Property Replacetime = new Property(7, long.class, "replacetime", false, "REPLACETIME");
    }

    /**
     * The TypeReference keeps the List<ResBean> element type for reading the stored text back into
     * a list.
     */
    private final JsonConverter<List<BroadcastRankItemPojo.ResBean>> resConverter = new JsonConverter<>(new TypeReference<List<BroadcastRankItemPojo.ResBean>>() {});

    public BroadcastRankItemPojoDao(DaoConfig config) {
        super(config);
    }

    public BroadcastRankItemPojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS "BROADCAST_RANK_ITEM_POJO" (...).
        // REPLACETIME is the only NOT NULL column besides the key's own rules.
        db.execSQL("CREATE TABLE " + constraint + "\"BROADCAST_RANK_ITEM_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG\" TEXT ," + // 1: msg
                "\"CODE\" TEXT ," + // 2: code
                "\"RES\" TEXT ," + // 3: res
                "\"ACTIVITYID\" TEXT ," + // 4: activityid
                "\"PROJECTID\" TEXT ," + // 5: projectid
                "\"TYPECODE\" TEXT ," + // 6: typecode
                "\"REPLACETIME\" INTEGER NOT NULL );"); // 7: replacetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROADCAST_RANK_ITEM_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BroadcastRankItemPojo entity) {
        // Statements are reused, so clearing first makes each skipped nullable field bind as NULL
        // instead of keeping the last entity's value.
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

        List<BroadcastRankItemPojo.ResBean> res = entity.getRes();
        // Only a null list leaves RES NULL; an empty list is converted and stored.
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        String activityid = entity.getActivityid();
        // The three string fields bind at indexes 5, 6 and 7, one more than their ordinals 4, 5
        // and 6.
        if (activityid != null) {
            stmt.bindString(5, activityid);
        }

        String projectid = entity.getProjectid();
        if (projectid != null) {
            stmt.bindString(6, projectid);
        }

        String typecode = entity.getTypecode();
        if (typecode != null) {
            stmt.bindString(7, typecode);
        }
        // Bound unconditionally because the primitive cannot be null and the column is NOT NULL; a
        // new entity with the field never set stores 0.
        stmt.bindLong(8, entity.getReplacetime());
    }

    /**
     * Same bindings as the Database overload, for Android's SQLiteStatement; keep the two in step,
     * including the unconditional index 8.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BroadcastRankItemPojo entity) {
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

        List<BroadcastRankItemPojo.ResBean> res = entity.getRes();
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        String activityid = entity.getActivityid();
        if (activityid != null) {
            stmt.bindString(5, activityid);
        }

        String projectid = entity.getProjectid();
        if (projectid != null) {
            stmt.bindString(6, projectid);
        }

        String typecode = entity.getTypecode();
        if (typecode != null) {
            stmt.bindString(7, typecode);
        }
        stmt.bindLong(8, entity.getReplacetime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BroadcastRankItemPojo readEntity(Cursor cursor, int offset) {
        BroadcastRankItemPojo entity = new BroadcastRankItemPojo();
        // Fills the new entity through the overload below, so the column order is defined in one
        // place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BroadcastRankItemPojo entity, int offset) {
        // With offset 0 the reads are columns 0 to 7; with offset 8 they would be columns 8 to 15
        // of a wider cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRes(cursor.isNull(offset + 3) ? null : resConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setActivityid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProjectid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTypecode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Read without an isNull check because the column is declared NOT NULL and the field is a
        // primitive.
        entity.setReplacetime(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(BroadcastRankItemPojo entity, long rowId) {
        // Stores the rowid SQLite assigned, which is the value of _id, as the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BroadcastRankItemPojo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BroadcastRankItemPojo entity) {
        // Calls getId directly, so the entity must not be null, unlike with getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write the generated key back into the entity after insert.
        return true;
    }

}
