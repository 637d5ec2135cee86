/*
 * Builds the open helper for a one-table Room database at schema version 3. It also supplies the
 * invalidation tracker, the table wipe and a lazily created ShowTimeDao. The RoomOpenHelper
 * delegate creates user_action_show_time plus Room's master table holding the identity hash, and
 * it drops the table when asked. On open, the delegate records the database before it runs the
 * registered callbacks. clearAllTables empties each listed table in one transaction, then
 * checkpoints the write-ahead log and vacuums the file.
 */
package com.elritix.data.useraction.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Room's implementation of AppDatabase, written in the form Room generates: when each user-action dialog was last shown, version 3.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Stored in Room's master table when the file is created and passed to RoomOpenHelper as both
     * hashes, which it compares with the hash found in an existing file.
     */
    static final String IDENTITY_HASH = "8e2f4a6c0b1d3e5f7a9c2b4d6e8f0a1c";

    /**
     * dropAllTables, clearAllTables and the invalidation tracker each walk this list, so a new
     * table belongs here as well as in CREATE_TABLES.
     */
    static final String[] TABLES = {"user_action_show_time"};

    /**
     * id is the primary key, so a second row with the same id conflicts with the first; showTime
     * and floatDialogClose may not be null.
     */
    static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, `floatDialogClose` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    };

    /**
     * Volatile so the unlocked first check in showTimeDao sees a DAO that another thread has
     * finished building.
     */
    private volatile ShowTimeDao _showTimeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(3) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        for (String sql : CREATE_TABLES) {
                            db.execSQL(sql);
                        }
                        db.execSQL(RoomMasterTable.CREATE_QUERY);
                        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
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
                        // Records the opened database on the RoomDatabase before the tracker is
                        // set up and before the callbacks receive it.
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
                        // Validation reports success unconditionally, so an existing file is
                        // opened without its columns being checked.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration helperConfig =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(openCallback)
                        .build();
        // The factory in the configuration decides how the file is actually opened.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no views or shadow tables; the tracker watches
        // just the tables in TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, java.util.Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in the finally block whether or not the deletes succeeded. The FULL
            // checkpoint copies the log into the main file. VACUUM runs only outside a
            // transaction, because SQLite rejects it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ShowTimeDao showTimeDao() {
        // Double-checked creation: once the DAO exists, the fast path skips the lock. The check is
        // repeated under the lock so that two threads cannot each build a DAO.
        if (_showTimeDao != null) {
            return _showTimeDao;
        }
        synchronized (this) {
            if (_showTimeDao == null) {
                _showTimeDao = new ShowTimeDao(this);
            }
            return _showTimeDao;
        }
    }
}
