/*
 * Gives Room the open helper, the invalidation tracker and the DAOs for the ads_config and
 * h5_config tables. On first creation the helper runs every CREATE_TABLES statement and stores
 * IDENTITY_HASH in Room's master table. On each open it records the database and starts the
 * invalidation tracker before the registered callbacks run. TABLES drives dropping, clearing and
 * change tracking, so a new table must be added to both arrays.
 */
package group.deny.ad.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of the ad database, written in the form Room generates: the schema and one
 * lazily built instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Stored when the database is created and passed to RoomOpenHelper as both the current and the
     * legacy hash, which Room checks against the stored value on open.
     */
    static final String IDENTITY_HASH = "5b0e2f7c9a1d4e8b6c3f0a2d7e9b1c45";

    public static final String[] TABLES = {"ads_config", "h5_config"};

    /**
     * ads_config is keyed by (page, userId) and h5_config by (id, userId), so each user holds one
     * row per page or per H5 id.
     */
    public static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `ads_config` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, "
                    + "`platform` TEXT NOT NULL, `page` TEXT NOT NULL, `pageTitle` TEXT NOT NULL, `desc` TEXT NOT NULL, "
                    + "`reward` INTEGER NOT NULL, `showNum` INTEGER NOT NULL, `interval` INTEGER NOT NULL, "
                    + "`lastShowTime` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, "
                    + "`pageId` INTEGER NOT NULL, `advertisType` INTEGER NOT NULL, `nextAdIntervalTime` INTEGER NOT NULL, "
                    + "`loopUnit` TEXT NOT NULL, `loopNum` INTEGER NOT NULL, PRIMARY KEY(`page`, `userId`))",
            "CREATE TABLE IF NOT EXISTS `h5_config` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, "
                    + "`link` TEXT NOT NULL, `showNum` INTEGER NOT NULL, `displayNum` INTEGER NOT NULL, "
                    + "`showTime` INTEGER NOT NULL, `showTimeMax` INTEGER NOT NULL, `clickPro` INTEGER NOT NULL, "
                    + "`resumePro` INTEGER NOT NULL, `rules` TEXT NOT NULL, `lastShowTime` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`id`, `userId`))"
    };

    private volatile AdConfigDao _adConfigDao;
    private volatile H5ConfigDao _h5ConfigDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(VERSION) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        for (String sql : CREATE_TABLES) {
                            db.execSQL(sql);
                        }
                        // The master table and its hash are written after the data tables, in the
                        // same create step.
                        db.execSQL(RoomMasterTable.CREATE_QUERY);
                        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        // Backticks quote the names, and only the fixed TABLES entries are
                        // interpolated.
                        for (String table : TABLES) {
                            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                        }
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (int i = 0; i < mCallbacks.size(); i++) {
                                mCallbacks.get(i).onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // mDatabase is set before the tracker starts, because the tracker is
                        // initialized on this database.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (int i = 0; i < mCallbacks.size(); i++) {
                                mCallbacks.get(i).onOpen(db);
                            }
                        }
                    }

                    @Override
                    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // Reports the schema as valid without inspecting the tables.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration helperConfig =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(openCallback)
                        .build();
        // The open-helper factory from Room's configuration builds the helper with the configured
        // database name and this callback.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; only the two tables in TABLES are
        // watched.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Every table is emptied inside one transaction, so either all the rows go or none do.
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether or not the deletes succeeded. A full WAL checkpoint writes the log back
            // to the main file, then VACUUM shrinks the file. SQLite rejects VACUUM inside a
            // transaction, hence the check.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AdConfigDao adConfigDao() {
        // Double-checked locking on a volatile field: the common path reads without a lock, and at
        // most one DAO is built per database instance.
        if (_adConfigDao != null) {
            return _adConfigDao;
        }
        synchronized (this) {
            if (_adConfigDao == null) {
                _adConfigDao = new AdConfigDao(this);
            }
            return _adConfigDao;
        }
    }

    @Override
    public H5ConfigDao h5ConfigDao() {
        // The same lazy single-instance pattern as adConfigDao.
        if (_h5ConfigDao != null) {
            return _h5ConfigDao;
        }
        synchronized (this) {
            if (_h5ConfigDao == null) {
                _h5ConfigDao = new H5ConfigDao(this);
            }
            return _h5ConfigDao;
        }
    }
}
