/*
 * Persists OnlineActiviteMainVideoPojo objects in a six-column SQLite table through greenDAO's
 * AbstractDao. On writes, bindValues clears the reused statement and binds each non-null field at
 * its one-based column index, turning the res list into text with a VideoListPojo converter. On
 * reads, readEntity takes the same columns from a cursor at offset+0 through offset+5, and a NULL
 * cell becomes a null field. The _id column is the key: updateKeyAfterInsert copies the id SQLite
 * assigns back into the entity, and getKey and hasKey report it.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteMainVideoPojo;
import com.prilatro.main.onlineActivitiePack.Pojo.VideoListPojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "ONLINE_ACTIVITE_MAIN_VIDEO_POJO".
 */
public class OnlineActiviteMainVideoPojoDao extends AbstractDao<OnlineActiviteMainVideoPojo, Long> {

    public static final String TABLENAME = "ONLINE_ACTIVITE_MAIN_VIDEO_POJO";

    /**
     * Properties of entity OnlineActiviteMainVideoPojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position. It equals the cursor offset in
         * readEntity and is one less than the bind index in bindValues: Res at 3 is bound at index
         * 4 and read at offset+3. Changing it in one place without the others shifts columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Res = new Property(3, List.class, "res", false, "RES");
        public final static Property Gameid = new Property(4, String.class, "gameid", false, "GAMEID");
        public final static Property Orgid = new Property(5, String.class, "orgid", false, "ORGID");
    }

    /**
     * A single instance serves both bindValues overloads and readEntity, so the text it writes for
     * res is the text it later parses back.
     */
    private final VideoListPojo resConverter = new VideoListPojo();

    public OnlineActiviteMainVideoPojoDao(DaoConfig config) {
        super(config);
    }

    public OnlineActiviteMainVideoPojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_ACTIVITE_MAIN_VIDEO_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG\" TEXT ," + // 1: msg
                "\"CODE\" TEXT ," + // 2: code
                "\"RES\" TEXT ," + // 3: res
                "\"GAMEID\" TEXT ," + // 4: gameid
                "\"ORGID\" TEXT );"); // 5: orgid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_ACTIVITE_MAIN_VIDEO_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineActiviteMainVideoPojo entity) {
        // Statements are reused between entities, so old bindings must be cleared. Otherwise a
        // field that is null now would keep the previous entity's value instead of being written
        // as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so _id receives NULL and SQLite assigns the row id that
            // updateKeyAfterInsert copies back.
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

        List<VideoListPojo> res = entity.getRes();
        if (res != null) {
            // Any non-null list, even an empty one, is stored as its converted string. Only a null
            // list leaves RES as NULL, so on reading, an empty list and an absent one stay
            // distinct.
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        String gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindString(5, gameid);
        }

        String orgid = entity.getOrgid();
        if (orgid != null) {
            stmt.bindString(6, orgid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineActiviteMainVideoPojo entity) {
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

        List<VideoListPojo> res = entity.getRes();
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        String gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindString(5, gameid);
        }

        String orgid = entity.getOrgid();
        if (orgid != null) {
            stmt.bindString(6, orgid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OnlineActiviteMainVideoPojo readEntity(Cursor cursor, int offset) {
        OnlineActiviteMainVideoPojo entity = new OnlineActiviteMainVideoPojo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnlineActiviteMainVideoPojo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL RES cell gives a null list without calling the converter. Any other text is
        // parsed back by the converter that wrote it.
        entity.setRes(cursor.isNull(offset + 3) ? null : resConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setGameid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrgid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * Called after an insert with the row id SQLite chose. Inserting with id null into an empty
     * table gives rowId 1, so getId() then returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(OnlineActiviteMainVideoPojo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OnlineActiviteMainVideoPojo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OnlineActiviteMainVideoPojo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
