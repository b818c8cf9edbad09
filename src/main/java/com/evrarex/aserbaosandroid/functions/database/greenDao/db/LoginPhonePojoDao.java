/*
 * Maps LoginPhonePojo objects to rows of an SQLite table with three columns: a numeric key, a
 * phone string and a password string. greenDAO's AbstractDao drives the class. createTable and
 * dropTable manage the schema. On insert and update, the base class calls bindValues to copy
 * entity fields into a prepared statement. On load, it calls readKey and readEntity to build
 * entities from cursor columns. Column positions are shared by the Properties ordinals, the CREATE
 * TABLE order, the bind indexes (ordinal plus one) and the cursor offsets, so all four must change
 * together.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilatro.login.Pojo.LoginPhonePojo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_PHONE_POJO".
 */
public class LoginPhonePojoDao extends AbstractDao<LoginPhonePojo, Long> {

    public static final String TABLENAME = "LOGIN_PHONE_POJO";

    /**
     * Properties of entity LoginPhonePojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the first column in createTable and the cursor offset readEntity adds
         * to, and the true flag marks it as the primary key; "_id" is the column name cursor-based
         * Android code usually expects.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
    }

    public LoginPhonePojoDao(DaoConfig config) {
        super(config);
    }

    public LoginPhonePojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_PHONE_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE\" TEXT ," + // 1: phone
                "\"PASSWORD\" TEXT );"); // 2: password
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_PHONE_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginPhonePojo entity) {
        // Clearing first matters because greenDAO reuses prepared statements; a field that is null
        // on this entity is simply not bound, so it goes in as SQL NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite bind indexes start at 1, so each field binds at its property ordinal plus
            // one.
            stmt.bindLong(1, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginPhonePojo entity) {
        // Mirrors the DatabaseStatement overload for the raw Android statement type; both must
        // bind the same indexes in the same order or inserts will differ by code path.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than 0, so an unsaved or keyless row stays
        // distinguishable from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LoginPhonePojo readEntity(Cursor cursor, int offset) {
        LoginPhonePojo entity = new LoginPhonePojo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginPhonePojo entity, int offset) {
        // Offset lets this DAO read its columns out of a wider joined row: with offset 4, id,
        // phone and password come from cursor columns 4, 5 and 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LoginPhonePojo entity, long rowId) {
        // Because "_id" is INTEGER PRIMARY KEY it aliases SQLite's rowid, so an insert with a null
        // id gets a generated rowid, which is written back here so the object now carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LoginPhonePojo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginPhonePojo entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
