/*
 * Implements AppDatabase on Room. The open helper it builds creates every table in CREATE_TABLES
 * on a new database and records IDENTITY_HASH in room_master_table. On each open it hands the
 * connection to the invalidation tracker and then to the registered callbacks. TABLES drives
 * dropping, clearing and change tracking, so a table added to CREATE_TABLES must also be listed
 * there. createTables is static, so migrations can run the same statements outside the helper.
 */
package com.elritix.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.common.ComponentHolder;
import app.common.DramaCollectDao;
import app.common.DramaDao;
import app.common.NotificationItemModel;
import app.common.UserDao;

/**
 * Room's implementation of AppDatabase, written in the form Room generates: the schema of
 * version 34 and one lazily built instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Room stores this value in room_master_table when it creates the database and compares it on
     * each open. A mismatch makes the open fail, so the value has to change whenever CREATE_TABLES
     * changes.
     */
    static final String IDENTITY_HASH = "c1e7a5d3b9f04e2a8d6c7b5a4e3f2d10";

    /** The tables of version 34, in creation order. */
    public static final String[] TABLES = {"user", "book_shelf", "book", "library", "bookmark", "drama_record",
            "drama_collect", "history_op", "shelf_op", "reading_statistic"};

    /**
     * Every statement uses IF NOT EXISTS, so running them on a database that already holds some
     * tables only adds the missing ones. An existing table keeps its old columns even when its
     * statement here differs. Composite keys, such as (tId, userId) for book_shelf and (date,
     * userId) for reading_statistic, allow one row per user for each key.
     */
    public static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nick` TEXT NOT NULL, `avatar` TEXT NOT NULL, "
                    + "`mobile` TEXT NOT NULL, `email` TEXT NOT NULL, `email_verify` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, "
                    + "`vipLevel` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `vipExpiredTime` INTEGER NOT NULL, "
                    + "`coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `dedicated_premium` INTEGER NOT NULL, "
                    + "`checkedIn` INTEGER NOT NULL, `vipState` INTEGER NOT NULL, `lastLoginType` INTEGER NOT NULL, "
                    + "`token` TEXT, `lastLoginTime` INTEGER, `followAuthorNumber` INTEGER NOT NULL, "
                    + "`user_identity` INTEGER NOT NULL, `user_short_story` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
            "CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, "
                    + "`bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL, "
                    + "`lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `isGive` INTEGER NOT NULL, "
                    + "`bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, "
                    + "`badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `tId` TEXT NOT NULL, `folderName` TEXT NOT NULL, "
                    + "`orderFile` REAL NOT NULL, `order` REAL NOT NULL, `top` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, "
                    + "`bookUpdateState` INTEGER NOT NULL, `bookChecked` INTEGER NOT NULL, `totalPv` TEXT NOT NULL, "
                    + "`sourceTotalPv` INTEGER NOT NULL, `vert` TEXT, `horz` TEXT, PRIMARY KEY(`tId`, `userId`))",
            "CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, "
                    + "`authorName` TEXT NOT NULL, `authorId` INTEGER NOT NULL, `caption` TEXT NOT NULL, `shortCaption` TEXT NOT NULL, "
                    + "`category` TEXT NOT NULL, `subcategory` TEXT NOT NULL, `lastChapterId` INTEGER NOT NULL, "
                    + "`lastChapterTitle` TEXT NOT NULL, `chapterUpdateTime` INTEGER NOT NULL, `voteNumber` INTEGER NOT NULL, "
                    + "`readNumber` INTEGER NOT NULL, `status` INTEGER NOT NULL, `label` TEXT NOT NULL, `tags` TEXT NOT NULL, "
                    + "`wordCount` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `entireSubscribe` INTEGER NOT NULL, "
                    + "`bookUpdateTime` INTEGER NOT NULL, `chapterLatestUpdate` INTEGER NOT NULL, `evaluation` TEXT NOT NULL, "
                    + "`bookUpdateState` INTEGER NOT NULL, `score` REAL NOT NULL, `bookTag` TEXT NOT NULL, "
                    + "`createTime` INTEGER NOT NULL, `copyright` TEXT NOT NULL, `isOriginal` INTEGER NOT NULL, "
                    + "`ageClass` TEXT NOT NULL, `authorHomeLink` TEXT NOT NULL, `totalPv` TEXT NOT NULL, "
                    + "`vipBookLabel` INTEGER NOT NULL, `bookVip` INTEGER NOT NULL, `isVipPreempt` INTEGER NOT NULL, "
                    + "`isShortStory` INTEGER NOT NULL, `vert` TEXT, `horz` TEXT, PRIMARY KEY(`bookId`))",
            "CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, "
                    + "`chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, "
                    + "`readTime` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, "
                    + "`favTime` INTEGER NOT NULL, `isGive` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `badgeText` TEXT NOT NULL, "
                    + "`badgeColor` TEXT NOT NULL, `firstChapterId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `uid`))",
            "CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, "
                    + "`userId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `drama_record` (`dramaId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, "
                    + "`sectionId` INTEGER NOT NULL, `dramaEps` INTEGER NOT NULL, `dramaSecond` INTEGER NOT NULL, "
                    + "`updateTime` INTEGER NOT NULL, PRIMARY KEY(`dramaId`, `userId`, `sectionId`))",
            "CREATE TABLE IF NOT EXISTS `drama_collect` (`dramaId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, "
                    + "`sectionId` INTEGER NOT NULL, `dramaEps` INTEGER NOT NULL, `dramaSecond` INTEGER NOT NULL, "
                    + "`updateTime` INTEGER NOT NULL, PRIMARY KEY(`dramaId`, `userId`, `sectionId`))",
            "CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `shelf_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `reading_statistic` (`date` INTEGER NOT NULL, `userId` INTEGER NOT NULL, "
                    + "`totalTimeSeconds` INTEGER NOT NULL, `pendingTimeSeconds` INTEGER NOT NULL, PRIMARY KEY(`date`, `userId`))"
    };

    /**
     * These fields are volatile, so a DAO built under the lock in its accessor is seen fully
     * constructed by threads that read the field without locking. Each field stays null until its
     * accessor first runs.
     */
    private volatile UserDao _userDao;
    private volatile ComponentHolder _bookShelfDao;
    private volatile BookDao _bookDao;
    private volatile DramaCollectDao _dramaCollectDao;
    private volatile DramaDao _dramaDao;
    private volatile NotificationItemModel _readingStatisticDao;

    /** Creates every table of version 34 that is not there yet; the migrations call it too. */
    public static void createTables(SupportSQLiteDatabase db) {
        // The statements run in array order on the given connection with no transaction of their
        // own, so a caller that needs all-or-nothing must wrap the call.
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper drives creation, upgrade and opening through this delegate. The same
        // identity hash is passed as both the identity hash and the legacy hash.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(VERSION) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        // Tables are created first, then room_master_table and its hash row, so
                        // the first open after creation finds the hash this class expects.
                        createTables(db);
                        db.execSQL(RoomMasterTable.CREATE_QUERY);
                        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        // Drops each table named in TABLES; IF EXISTS keeps a missing table from
                        // stopping the rest. room_master_table is not in TABLES and is left in
                        // place.
                        for (String table : TABLES) {
                            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                        }
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase db) {
                        // Registered callbacks run in registration order with the new connection.
                        // None run when the list is null.
                        if (mCallbacks != null) {
                            for (int i = 0; i < mCallbacks.size(); i++) {
                                mCallbacks.get(i).onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // mDatabase is set and the invalidation tracker is initialised before any
                        // callback runs, so both are ready when a callback touches the database.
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
                        // No table is inspected here: validation returns valid with no message.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper takes the context, the file name and the callback from the configuration. A
        // null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration helperConfig =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(openCallback)
                        .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so observers can only watch the tables named
        // in TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, java.util.Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread throws an IllegalStateException when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Every table's rows are deleted in one transaction. If a delete throws, the
            // transaction ends without being marked successful, so it rolls back and no table is
            // left half-cleared. The table definitions themselves remain.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file. VACUUM, which SQLite refuses inside a transaction, runs only when no outer
            // transaction is still open, and it reclaims the freed space.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao userDao() {
        // This is double-checked lazy creation. The unlocked read returns an already built DAO
        // without locking. The second check under the lock stops two threads that both saw null
        // from creating two instances. The lock is this database instance, shared by all six
        // accessors.
        if (_userDao != null) {
            return _userDao;
        }
        synchronized (this) {
            if (_userDao == null) {
                _userDao = new UserDao(this);
            }
            return _userDao;
        }
    }

    @Override
    public ComponentHolder bookShelfDao() {
        // AppDatabase's userReadProgressDao returns bookShelfDao, so both names share this one
        // instance.
        if (_bookShelfDao != null) {
            return _bookShelfDao;
        }
        synchronized (this) {
            if (_bookShelfDao == null) {
                _bookShelfDao = new ComponentHolder(this);
            }
            return _bookShelfDao;
        }
    }

    @Override
    public BookDao bookDao() {
        if (_bookDao != null) {
            return _bookDao;
        }
        synchronized (this) {
            if (_bookDao == null) {
                _bookDao = new BookDao(this);
            }
            return _bookDao;
        }
    }

    @Override
    public DramaCollectDao dramaCollectDao() {
        // AppDatabase's dramaRecordDao returns dramaCollectDao, so the record writers get this
        // same instance.
        if (_dramaCollectDao != null) {
            return _dramaCollectDao;
        }
        synchronized (this) {
            if (_dramaCollectDao == null) {
                _dramaCollectDao = new DramaCollectDao(this);
            }
            return _dramaCollectDao;
        }
    }

    @Override
    public DramaDao dramaDao() {
        if (_dramaDao != null) {
            return _dramaDao;
        }
        synchronized (this) {
            if (_dramaDao == null) {
                _dramaDao = new DramaDao(this);
            }
            return _dramaDao;
        }
    }

    @Override
    public NotificationItemModel readingStatisticDao() {
        // Built on first use like the others, so every caller shares one instance for the life of
        // this database object.
        if (_readingStatisticDao != null) {
            return _readingStatisticDao;
        }
        synchronized (this) {
            if (_readingStatisticDao == null) {
                _readingStatisticDao = new NotificationItemModel(this);
            }
            return _readingStatisticDao;
        }
    }
}
