package com.elritix.data.database;

import androidx.room.RoomDatabase;

import app.common.ComponentHolder;
import app.common.DramaCollectDao;
import app.common.DramaDao;
import app.common.NotificationItemModel;
import app.common.UserDao;

/**
 * The app's main Room database "<packageName>.db", schema version 34. TaggedHolder builds it with
 * the 30 to 34 migrations; AppDatabase_Impl holds the tables and the DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final int VERSION = 34;

    public abstract UserDao userDao();

    /** The book_shelf table (insert adapter, statements, max order queries). */
    public abstract ComponentHolder bookShelfDao();

    /** The shelf order values sent with a shelf sync; the same book_shelf access. */
    public ComponentHolder userReadProgressDao() {
        return bookShelfDao();
    }

    public abstract BookDao bookDao();

    /** The watch records (drama_record). */
    public abstract DramaCollectDao dramaCollectDao();

    /** The watch records (drama_record), the name the record writers use. */
    public DramaCollectDao dramaRecordDao() {
        return dramaCollectDao();
    }

    /** The collected dramas (drama_collect). */
    public abstract DramaDao dramaDao();

    /** The daily reading time (reading_statistic). */
    public abstract NotificationItemModel readingStatisticDao();
}
