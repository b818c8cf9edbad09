/*
 * Ties every DAO in the schema to one database and one schema version, and creates, drops and
 * hands out sessions over all of them together. The constructor registers each DAO class so that
 * newSession can build a DaoSession from the collected configs. createAllTables and dropAllTables
 * run each DAO's static table method in the same order as registration. OpenHelper creates all
 * tables when a database file is new. DevOpenHelper handles a version change by dropping every
 * table and creating it again, which discards all stored rows.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper. If a device's stored database has a different version, an upgrade
     * runs, and with DevOpenHelper that wipes all data.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO must be listed here, in dropAllTables and in the constructor; a DAO registered
        // but missing here would have no table to query.
        CollectionUserBeanDao.createTable(db, ifNotExists);
        LoginPhonePojoDao.createTable(db, ifNotExists);
        BroadcastLsitPojoDao.createTable(db, ifNotExists);
        BroadcastMainTitlePojoDao.createTable(db, ifNotExists);
        BroadcastRankItemPojoDao.createTable(db, ifNotExists);
        BroadcastVideoPojoDao.createTable(db, ifNotExists);
        ClubPojoDao.createTable(db, ifNotExists);
        SocietyPojoDao.createTable(db, ifNotExists);
        MajorBroadcastTitlePojoDao.createTable(db, ifNotExists);
        MajorBroadcastVideoPojoDao.createTable(db, ifNotExists);
        MajorSportClassPojoDao.createTable(db, ifNotExists);
        LatlngBeanDao.createTable(db, ifNotExists);
        StepBeanDao.createTable(db, ifNotExists);
        HomeMainMatchPojoDao.createTable(db, ifNotExists);
        HomeMainPojoDao.createTable(db, ifNotExists);
        HomeMainSchoolPojoDao.createTable(db, ifNotExists);
        HomeMainSocietyPojoDao.createTable(db, ifNotExists);
        HomeMainTrainPojoDao.createTable(db, ifNotExists);
        HomePojoDao.createTable(db, ifNotExists);
        HomeStadiumsPojoDao.createTable(db, ifNotExists);
        OnlineActiviteMainRankPojoDao.createTable(db, ifNotExists);
        OnlineActiviteMainVideoPojoDao.createTable(db, ifNotExists);
        SportsFitnessMainTitleBannerPojoDao.createTable(db, ifNotExists);
        SportsFitnessSearchPojoDao.createTable(db, ifNotExists);
        StadiumsSelectItemPojoDao.createTable(db, ifNotExists);
        AboutsPojoDao.createTable(db, ifNotExists);
        FinderPojoDao.createTable(db, ifNotExists);
        HealthSportPojoDao.createTable(db, ifNotExists);
        HealthSportTitlePojoDao.createTable(db, ifNotExists);
        HealthTeacherPojo2Dao.createTable(db, ifNotExists);
        LocationPojoDao.createTable(db, ifNotExists);
        MySociaContactByUserPojoDao.createTable(db, ifNotExists);
        SchoolPojoDao.createTable(db, ifNotExists);
        SportClassPojoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, the first missing table makes SQLite fail, leaving later tables in
        // place.
        CollectionUserBeanDao.dropTable(db, ifExists);
        LoginPhonePojoDao.dropTable(db, ifExists);
        BroadcastLsitPojoDao.dropTable(db, ifExists);
        BroadcastMainTitlePojoDao.dropTable(db, ifExists);
        BroadcastRankItemPojoDao.dropTable(db, ifExists);
        BroadcastVideoPojoDao.dropTable(db, ifExists);
        ClubPojoDao.dropTable(db, ifExists);
        SocietyPojoDao.dropTable(db, ifExists);
        MajorBroadcastTitlePojoDao.dropTable(db, ifExists);
        MajorBroadcastVideoPojoDao.dropTable(db, ifExists);
        MajorSportClassPojoDao.dropTable(db, ifExists);
        LatlngBeanDao.dropTable(db, ifExists);
        StepBeanDao.dropTable(db, ifExists);
        HomeMainMatchPojoDao.dropTable(db, ifExists);
        HomeMainPojoDao.dropTable(db, ifExists);
        HomeMainSchoolPojoDao.dropTable(db, ifExists);
        HomeMainSocietyPojoDao.dropTable(db, ifExists);
        HomeMainTrainPojoDao.dropTable(db, ifExists);
        HomePojoDao.dropTable(db, ifExists);
        HomeStadiumsPojoDao.dropTable(db, ifExists);
        OnlineActiviteMainRankPojoDao.dropTable(db, ifExists);
        OnlineActiviteMainVideoPojoDao.dropTable(db, ifExists);
        SportsFitnessMainTitleBannerPojoDao.dropTable(db, ifExists);
        SportsFitnessSearchPojoDao.dropTable(db, ifExists);
        StadiumsSelectItemPojoDao.dropTable(db, ifExists);
        AboutsPojoDao.dropTable(db, ifExists);
        FinderPojoDao.dropTable(db, ifExists);
        HealthSportPojoDao.dropTable(db, ifExists);
        HealthSportTitlePojoDao.dropTable(db, ifExists);
        HealthTeacherPojo2Dao.dropTable(db, ifExists);
        LocationPojoDao.dropTable(db, ifExists);
        MySociaContactByUserPojoDao.dropTable(db, ifExists);
        SchoolPojoDao.dropTable(db, ifExists);
        SportClassPojoDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the named database for writing, registers all DAOs on it and returns a
        // session with the default session-level identity scope.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database so the rest of greenDAO sees only the Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Stores db and the schema version before any registration, since the registrations below
        // read the database to build their configs.
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap, which every later newSession call
        // hands to DaoSession.
        registerDaoClass(CollectionUserBeanDao.class);
        registerDaoClass(LoginPhonePojoDao.class);
        registerDaoClass(BroadcastLsitPojoDao.class);
        registerDaoClass(BroadcastMainTitlePojoDao.class);
        registerDaoClass(BroadcastRankItemPojoDao.class);
        registerDaoClass(BroadcastVideoPojoDao.class);
        registerDaoClass(ClubPojoDao.class);
        registerDaoClass(SocietyPojoDao.class);
        registerDaoClass(MajorBroadcastTitlePojoDao.class);
        registerDaoClass(MajorBroadcastVideoPojoDao.class);
        registerDaoClass(MajorSportClassPojoDao.class);
        registerDaoClass(LatlngBeanDao.class);
        registerDaoClass(StepBeanDao.class);
        registerDaoClass(HomeMainMatchPojoDao.class);
        registerDaoClass(HomeMainPojoDao.class);
        registerDaoClass(HomeMainSchoolPojoDao.class);
        registerDaoClass(HomeMainSocietyPojoDao.class);
        registerDaoClass(HomeMainTrainPojoDao.class);
        registerDaoClass(HomePojoDao.class);
        registerDaoClass(HomeStadiumsPojoDao.class);
        registerDaoClass(OnlineActiviteMainRankPojoDao.class);
        registerDaoClass(OnlineActiviteMainVideoPojoDao.class);
        registerDaoClass(SportsFitnessMainTitleBannerPojoDao.class);
        registerDaoClass(SportsFitnessSearchPojoDao.class);
        registerDaoClass(StadiumsSelectItemPojoDao.class);
        registerDaoClass(AboutsPojoDao.class);
        registerDaoClass(FinderPojoDao.class);
        registerDaoClass(HealthSportPojoDao.class);
        registerDaoClass(HealthSportTitlePojoDao.class);
        registerDaoClass(HealthTeacherPojo2Dao.class);
        registerDaoClass(LocationPojoDao.class);
        registerDaoClass(MySociaContactByUserPojoDao.class);
        registerDaoClass(SchoolPojoDao.class);
        registerDaoClass(SportClassPojoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example no caching, instead of the
        // session default.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Ties the helper to SCHEMA_VERSION so version checks and upgrades compare against
            // this schema.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a new database file, where no
            // table can exist yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // For example, going from version 1 to 2 drops and recreates every table, so no row
            // survives.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps the drop from failing on a table missing from the old schema;
            // onCreate then rebuilds all of them.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
