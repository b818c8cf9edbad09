/*
 * Maps HomeMainTrainPojo objects to the five-column HOME_MAIN_TRAIN_POJO table through greenDAO's
 * AbstractDao. bindValues writes id, msg, res, code and addressid into statement parameters 1 to
 * 5, turning res into a string through resConverter, and readEntity reads the same columns back
 * from the cursor starting at a given offset. Here res sits right after msg and before code, so
 * for res the Property ordinal, cursor offset and bind index are 2, 2 and 3. A schema change must
 * keep the createTable order, the ordinals, the bind indexes and the read offsets aligned.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainTrainPojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_MAIN_TRAIN_POJO".
 */
public class HomeMainTrainPojoDao extends AbstractDao<HomeMainTrainPojo, Long> {

    public static final String TABLENAME = "HOME_MAIN_TRAIN_POJO";

    /**
     * Properties of entity HomeMainTrainPojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key in "_id"; declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid and
         * fills it when the insert leaves it NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        /**
         * Ordinal 2 must match RES's place in createTable and the offset + 2 read in readEntity.
         */
        public final static Property Res = new Property(2, HomeMainTrainPojo.ResBean.class, "res", false, "RES");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        /**
         * Plain text with no converter; a null addressid is stored as SQL NULL.
         */
        public final static Property Addressid = new Property(4, String.class, "addressid", false, "ADDRESSID");
    }

    /**
     * A ResBean instance acts as the converter for the res column: bindValues calls its
     * convertToDatabaseValue and readEntity its convertToEntityProperty, so the stored text format
     * is whatever ResBean defines.
     */
    private final HomeMainTrainPojo.ResBean resConverter = new HomeMainTrainPojo.ResBean();

    public HomeMainTrainPojoDao(DaoConfig config) {
        super(config);
    }

    public HomeMainTrainPojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as is instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The quoted names must match TABLENAME and the Property column names that queries are
        // built from.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_MAIN_TRAIN_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG\" TEXT ," + // 1: msg
                "\"RES\" TEXT ," + // 2: res
                "\"CODE\" TEXT ," + // 3: code
                "\"ADDRESSID\" TEXT );"); // 4: addressid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_MAIN_TRAIN_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeMainTrainPojo entity) {
        // Clears the bindings of the previous entity, since the statement is reused; every field
        // skipped below for being null is then inserted as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving parameter 1 unbound for a new entity lets SQLite choose the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }

        HomeMainTrainPojo.ResBean res = entity.getRes();
        if (res != null) {
            // res binds to parameter 3, one past its ordinal 2, and is converted only when
            // non-null.
            stmt.bindString(3, resConverter.convertToDatabaseValue(res));
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }

        String addressid = entity.getAddressid();
        if (addressid != null) {
            // Example: an entity with only addressid set binds just parameter 5; the other four go
            // in as NULL and SQLite assigns _id.
            stmt.bindString(5, addressid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeMainTrainPojo entity) {
        // Same bindings as the DatabaseStatement overload for Android's SQLiteStatement; the two
        // must keep identical indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }

        HomeMainTrainPojo.ResBean res = entity.getRes();
        if (res != null) {
            stmt.bindString(3, resConverter.convertToDatabaseValue(res));
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }

        String addressid = entity.getAddressid();
        if (addressid != null) {
            stmt.bindString(5, addressid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 when the key column is NULL, matching the nullable Long id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeMainTrainPojo readEntity(Cursor cursor, int offset) {
        // Builds a new entity and fills it through the three-argument readEntity, so both read
        // paths share one column mapping.
        HomeMainTrainPojo entity = new HomeMainTrainPojo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeMainTrainPojo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // A NULL RES gives a null res; otherwise the text goes through ResBean's
        // convertToEntityProperty.
        entity.setRes(cursor.isNull(offset + 2) ? null : resConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddressid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeMainTrainPojo entity, long rowId) {
        // Writes the database-assigned rowid into the entity so it can be updated or deleted by
        // key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeMainTrainPojo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeMainTrainPojo entity) {
        // A null entity throws here, while getKey returns null for it; a null id marks an entity
        // not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // greenDAO checks this before writing the new key back after an insert and before allowing
        // updates from this entity.
        return true;
    }

}
