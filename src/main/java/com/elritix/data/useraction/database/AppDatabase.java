package com.elritix.data.useraction.database;

import androidx.room.RoomDatabase;

/** The user-action database ("<packageName>.user.action.db"): when each dialog was last shown. */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ShowTimeDao showTimeDao();
}
