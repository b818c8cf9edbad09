/*
 * Persists SportsFitnessMainTitleBannerPojo objects in a four-column SQLite table through
 * greenDAO's AbstractDao. Its res field is a list of HomeMainBannerPojo, which a JSON converter
 * turns into text on write and parses back on read. bindValues and readEntity share a fixed column
 * order: id, msg, code, res. _id is the key, filled from SQLite's row id after insert.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.TypeReference;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;
import com.prilatro.main.sportsFitnessPack.PojoPack.SportsFitnessMainTitleBannerPojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "SPORTS_FITNESS_MAIN_TITLE_BANNER_POJO".
 */
public class SportsFitnessMainTitleBannerPojoDao extends AbstractDao<SportsFitnessMainTitleBannerPojo, Long> {

    public static final String TABLENAME = "SPORTS_FITNESS_MAIN_TITLE_BANNER_POJO";

    /**
     * Properties of entity SportsFitnessMainTitleBannerPojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Res = new Property(3, List.class, "res", false, "RES");
    }

    /**
     * The element type is HomeMainBannerPojo, kept at runtime by the anonymous TypeReference so
     * parsed items come back as that type.
     */
    private final JsonConverter<List<HomeMainBannerPojo>> resConverter = new JsonConverter<>(new TypeReference<List<HomeMainBannerPojo>>() {});

    public SportsFitnessMainTitleBannerPojoDao(DaoConfig config) {
        super(config);
    }

    public SportsFitnessMainTitleBannerPojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals, the bind indexes and the cursor
        // offsets used below.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORTS_FITNESS_MAIN_TITLE_BANNER_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG\" TEXT ," + // 1: msg
                "\"CODE\" TEXT ," + // 2: code
                "\"RES\" TEXT );"); // 3: res
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORTS_FITNESS_MAIN_TITLE_BANNER_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsFitnessMainTitleBannerPojo entity) {
        // Clears earlier bindings, so every field that is null on this entity goes in as NULL.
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

        List<HomeMainBannerPojo> res = entity.getRes();
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }
    }

    /**
     * Same binding for Android's SQLiteStatement; keep it in step with the DatabaseStatement
     * overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsFitnessMainTitleBannerPojo entity) {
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

        List<HomeMainBannerPojo> res = entity.getRes();
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportsFitnessMainTitleBannerPojo readEntity(Cursor cursor, int offset) {
        SportsFitnessMainTitleBannerPojo entity = new SportsFitnessMainTitleBannerPojo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportsFitnessMainTitleBannerPojo entity, int offset) {
        // Reads columns offset+0 to offset+3. With offset 0, res is at cursor column 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRes(cursor.isNull(offset + 3) ? null : resConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    /**
     * The row id SQLite assigned becomes the entity's id and is returned as the new key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SportsFitnessMainTitleBannerPojo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportsFitnessMainTitleBannerPojo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, whether the caller set it or updateKeyAfterInsert did.
     */
    @Override
    public boolean hasKey(SportsFitnessMainTitleBannerPojo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
