/*
 * Maps HomeStadiumsPojo objects to the five-column HOME_STADIUMS_POJO table through greenDAO's
 * AbstractDao. bindValues writes id, msg, code, the res bean as JSON text from resConverter, and
 * addressid into statement parameters 1 to 5; readEntity reads them back in the same order from a
 * cursor offset, parsing the JSON into a HomeStadiumsPojo.ResBean. The id is nullable: SQLite
 * fills it on insert and updateKeyAfterInsert stores it in the entity. The column order in
 * createTable, the Property ordinals, the bind indexes and the read offsets must stay aligned when
 * fields change.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.TypeReference;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeStadiumsPojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_STADIUMS_POJO".
 */
public class HomeStadiumsPojoDao extends AbstractDao<HomeStadiumsPojo, Long> {

    public static final String TABLENAME = "HOME_STADIUMS_POJO";

    /**
     * Properties of entity HomeStadiumsPojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key in "_id"; declared INTEGER PRIMARY KEY, so it is SQLite's rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        /**
         * RES holds the bean as one JSON string; query conditions on it compare that whole text.
         */
        public final static Property Res = new Property(3, HomeStadiumsPojo.ResBean.class, "res", false, "RES");
        /**
         * Last column, ordinal 4; plain text read at offset + 4 and bound to parameter 5.
         */
        public final static Property Addressid = new Property(4, String.class, "addressid", false, "ADDRESSID");
    }

    /**
     * One converter per DAO; the TypeReference keeps the ResBean type for fastjson's parser.
     */
    private final JsonConverter<HomeStadiumsPojo.ResBean> resConverter = new JsonConverter<>(new TypeReference<HomeStadiumsPojo.ResBean>() {});

    public HomeStadiumsPojoDao(DaoConfig config) {
        super(config);
    }

    public HomeStadiumsPojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept and no error is raised.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_STADIUMS_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG\" TEXT ," + // 1: msg
                "\"CODE\" TEXT ," + // 2: code
                "\"RES\" TEXT ," + // 3: res
                "\"ADDRESSID\" TEXT );"); // 4: addressid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_STADIUMS_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeStadiumsPojo entity) {
        // Clears the prior entity's values from the reused statement; every parameter skipped
        // below is then bound as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so SQLite assigns the next rowid.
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

        HomeStadiumsPojo.ResBean res = entity.getRes();
        if (res != null) {
            // Conversion runs only for a non-null bean; the JSON goes to parameter 4, one past
            // ordinal 3.
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        String addressid = entity.getAddressid();
        if (addressid != null) {
            // Example: an entity with msg and addressid set binds parameters 2 and 5; 1, 3 and 4
            // stay NULL and SQLite picks _id.
            stmt.bindString(5, addressid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeStadiumsPojo entity) {
        // Same bindings as the DatabaseStatement overload for Android's SQLiteStatement; both must
        // change together.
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

        HomeStadiumsPojo.ResBean res = entity.getRes();
        if (res != null) {
            stmt.bindString(4, resConverter.convertToDatabaseValue(res));
        }

        String addressid = entity.getAddressid();
        if (addressid != null) {
            stmt.bindString(5, addressid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null instead of 0 for a NULL key column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeStadiumsPojo readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument overload, so both read
        // paths share one mapping.
        HomeStadiumsPojo entity = new HomeStadiumsPojo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeStadiumsPojo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // NULL gives a null res; otherwise the JSON is parsed, and fastjson throws on malformed
        // text.
        entity.setRes(cursor.isNull(offset + 3) ? null : resConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setAddressid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeStadiumsPojo entity, long rowId) {
        // Writes the assigned rowid back so the entity can be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeStadiumsPojo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeStadiumsPojo entity) {
        // Throws for a null entity, unlike getKey; a null id marks an unsaved entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // greenDAO checks this before storing the new key after an insert and before allowing
        // updates from this entity.
        return true;
    }

}
