/*
 * Persists OnlineActiviteMainRankPojo objects in a seven-column SQLite table through greenDAO's
 * AbstractDao. The "res" list of ResBean objects is stored as one converted TEXT value.
 * imgpathurl, gameid and orgid are plain strings stored after it. When saving, AbstractDao calls
 * bindValues to fill statement parameters 1 to 7 in column order. When loading, it calls
 * readEntity, which pulls the same seven columns from the cursor at the caller's offset. The
 * Properties ordinals, CREATE TABLE order, bind indexes and read offsets describe one layout and
 * must be edited together.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.TypeReference;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteMainRankPojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "ONLINE_ACTIVITE_MAIN_RANK_POJO".
 */
public class OnlineActiviteMainRankPojoDao extends AbstractDao<OnlineActiviteMainRankPojo, Long> {

    public static final String TABLENAME = "ONLINE_ACTIVITE_MAIN_RANK_POJO";

    /**
     * Properties of entity OnlineActiviteMainRankPojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary-key column "_id"; each later ordinal is the column's
         * position in createTable and its offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        /**
         * Raw List.class is declared because the list's element type is lost at runtime;
         * resConverter supplies it.
         */
        public final static Property Res = new Property(3, List.class, "res", false, "RES");
        public final static Property Imgpathurl = new Property(4, String.class, "imgpathurl", false, "IMGPATHURL");
        public final static Property Gameid = new Property(5, String.class, "gameid", false, "GAMEID");
        public final static Property Orgid = new Property(6, String.class, "orgid", false, "ORGID");
    }

    /**
     * The TypeReference captures List<ResBean>, so the converter rebuilds a typed list from the
     * stored string.
     */
    private final JsonConverter<List<OnlineActiviteMainRankPojo.ResBean>> resConverter = new JsonConverter<>(new TypeReference<List<OnlineActiviteMainRankPojo.ResBean>>() {});

    public OnlineActiviteMainRankPojoDao(DaoConfig config) {
        super(config);
    }

    public OnlineActiviteMainRankPojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Seven columns in fixed order; ORGID is the last, at position 6.
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_ACTIVITE_MAIN_RANK_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG\" TEXT ," + // 1: msg
                "\"CODE\" TEXT ," + // 2: code
                "\"RES\" TEXT ," + // 3: res
                "\"IMGPATHURL\" TEXT ," + // 4: imgpathurl
                "\"GAMEID\" TEXT ," + // 5: gameid
                "\"ORGID\" TEXT );"); // 6: orgid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_ACTIVITE_MAIN_RANK_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineActiviteMainRankPojo entity) {
        // Clearing is needed for a reused statement; since null fields are not bound, they are
        // stored as NULL.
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

        List<OnlineActiviteMainRankPojo.ResBean> res = entity.getRes();
        if (res != null) {
            // The list becomes a single string at parameter 4; a null list skips this and leaves
            // RES as NULL.
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        String imgpathurl = entity.getImgpathurl();
        if (imgpathurl != null) {
            // From here on the fields are plain strings, at parameters 5, 6 and 7.
            stmt.bindString(5, imgpathurl);
        }

        String gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindString(6, gameid);
        }

        String orgid = entity.getOrgid();
        if (orgid != null) {
            stmt.bindString(7, orgid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineActiviteMainRankPojo entity) {
        // Keeps the same seven bindings as the DatabaseStatement version, for Android's
        // SQLiteStatement.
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

        List<OnlineActiviteMainRankPojo.ResBean> res = entity.getRes();
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        String imgpathurl = entity.getImgpathurl();
        if (imgpathurl != null) {
            stmt.bindString(5, imgpathurl);
        }

        String gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindString(6, gameid);
        }

        String orgid = entity.getOrgid();
        if (orgid != null) {
            stmt.bindString(7, orgid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's range; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OnlineActiviteMainRankPojo readEntity(Cursor cursor, int offset) {
        OnlineActiviteMainRankPojo entity = new OnlineActiviteMainRankPojo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnlineActiviteMainRankPojo entity, int offset) {
        // A joined row can place these columns anywhere: with offset 3, id is column 3, res is
        // column 6 and orgid is column 9.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Only a non-NULL RES column is handed to the converter; otherwise res is set to null.
        entity.setRes(cursor.isNull(offset + 3) ? null : resConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setImgpathurl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGameid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrgid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(OnlineActiviteMainRankPojo entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, because "_id" is INTEGER
        // PRIMARY KEY and so holds SQLite's rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OnlineActiviteMainRankPojo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OnlineActiviteMainRankPojo entity) {
        // Requires a non-null entity; a null id means the object has no stored key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao apply updates to existing rows of this entity.
        return true;
    }

}
