package com.elritix.data.search.database;

import androidx.room.RoomDatabase;

/** The search database ("<packageName>.search.db"): the keyword history. */
public abstract class AppDataBase extends RoomDatabase {
    public abstract SearchKeywordHistoryDao searchDao();

    /** The same DAO under the name the keyword list uses. */
    public SearchKeywordHistoryDao searchKeywordDao() {
        return searchDao();
    }
}
