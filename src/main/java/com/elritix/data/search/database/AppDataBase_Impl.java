/*
 * Builds and opens the search database and hands out its single keyword DAO. createOpenHelper
 * wraps a RoomOpenHelper delegate. On first open the delegate creates the table, its unique index
 * and Room's master table, and it drops the tables when Room resets the schema. On every open it
 * records the database, starts invalidation tracking and then runs the registered callbacks.
 * clearAllTables empties every table in one transaction and then compacts the file, while
 * searchDao builds the DAO on first use and all threads share it.
 */
package com.elritix.data.search.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Room's implementation of AppDataBase, written in the form Room generates: the search keyword history, version 1.
 */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Written into Room's master table at creation and passed as both the identity and the legacy
     * hash, which RoomOpenHelper compares when the database opens.
     */
    static final String IDENTITY_HASH = "5b0d2c8e91f34a7e9c6d1a2b3c4d5e6f";

    static final String[] TABLES = {"search_keyword_history"};

    /**
     * The unique index on keyword makes a second insert of the same keyword conflict instead of
     * adding a row.
     */
    static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `search_keyword_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_keyword_history_keyword` ON `search_keyword_history` (`keyword`)"
    };

    private volatile SearchKeywordHistoryDao _searchDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {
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
                        // Assigned first so that the tracker setup and the callbacks below see the
                        // opened connection through the database object.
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
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration helperConfig =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(openCallback)
                        .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The view maps are empty, so the tracker watches only the one table in TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, java.util.Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM block.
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
            // Runs after endTransaction even on failure; VACUUM is skipped while an outer
            // transaction is still open, because SQLite cannot vacuum inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SearchKeywordHistoryDao searchDao() {
        // The volatile read skips the lock once the DAO is set, and the second check inside the
        // lock keeps two threads from building two DAOs.
        if (_searchDao != null) {
            return _searchDao;
        }
        synchronized (this) {
            if (_searchDao == null) {
                _searchDao = new SearchKeywordHistoryDao(this);
            }
            return _searchDao;
        }
    }
}
