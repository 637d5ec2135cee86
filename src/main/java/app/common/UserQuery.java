/*
 * Runs a prepared Room query against the app database and maps its rows by kind. Kind 0 returns
 * every row as a UserEntity list. Kind 1 returns the first row as a UserEntity, or null when there
 * are no rows. Every other kind returns the first column of each row as an Integer list. call()
 * casts this.dao.database to AppDatabase_Impl, opens a cursor, maps the rows and closes the cursor
 * in a finally block. The RoomSQLiteQuery stays held until finalize() releases it.
 */
package app.common;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elritix.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.book.model.UserEntity;

public final class UserQuery implements Callable {
    // Selects which query call() runs and how the rows are mapped.
    public final int kind;
    /**
     * Only its database field is read, and it must be an AppDatabase_Impl or the cast throws
     * ClassCastException.
     */
    public final UserDao dao;
    /**
     * Owned by this object. call() never releases it, so repeated calls reuse the same query until
     * finalize().
     */
    public final RoomSQLiteQuery query;

    public UserQuery(UserDao userDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = userDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The cursor opens before the try block. If DBUtil.query throws, there is nothing
                // to close.
                Cursor cursorQuery = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    // All 21 column indices are resolved by name before the loop. A missing column
                    // throws IllegalArgumentException before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "nick");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "avatar");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mobile");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email_verify");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "regTime");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "vipLevel");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "vipTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "vipExpiredTime");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "coin");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "premium");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dedicated_premium");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "checkedIn");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "vipState");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lastLoginType");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "token");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lastLoginTime");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "followAuthorNumber");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_identity");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_short_story");
                    // The list is presized to the row count, so an empty result gives an empty
                    // list.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // The arguments follow the column lookup order. checkedIn, vipState and
                        // user_short_story become booleans through != 0, so a stored 2 reads as
                        // true and 0 as false. token and lastLoginTime are checked with isNull
                        // first: a NULL in the database becomes null, otherwise a String or a
                        // boxed Long. uid and the counters are read as ints; regTime, vipTime and
                        // vipExpiredTime are read as longs.
                        arrayList.add(new UserEntity(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getString(columnIndexOrThrow4), cursorQuery.getString(columnIndexOrThrow5), cursorQuery.getInt(columnIndexOrThrow6), cursorQuery.getLong(columnIndexOrThrow7), cursorQuery.getInt(columnIndexOrThrow8), cursorQuery.getLong(columnIndexOrThrow9), cursorQuery.getLong(columnIndexOrThrow10), cursorQuery.getInt(columnIndexOrThrow11), cursorQuery.getInt(columnIndexOrThrow12), cursorQuery.getInt(columnIndexOrThrow13), cursorQuery.getInt(columnIndexOrThrow14) != 0, cursorQuery.getInt(columnIndexOrThrow15) != 0, cursorQuery.getInt(columnIndexOrThrow16), cursorQuery.isNull(columnIndexOrThrow17) ? null : cursorQuery.getString(columnIndexOrThrow17), cursorQuery.isNull(columnIndexOrThrow18) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow18)), cursorQuery.getInt(columnIndexOrThrow19), cursorQuery.getInt(columnIndexOrThrow20), cursorQuery.getInt(columnIndexOrThrow21) != 0));
                    }
                    return arrayList;
                } finally {
                    // Closes the cursor whether the loop finishes or a read throws, so the cursor
                    // never stays open.
                    cursorQuery.close();
                }
            // This single-user case returns null on an empty result. DramaCollectQuery's
            // single-row case throws instead.
            case 1:
                Cursor cursorQuery2 = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    // These are the same 21 columns and lookups as case 0. A query that omits any
                    // of them fails here.
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "uid");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "nick");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "avatar");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "mobile");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "email");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "email_verify");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "regTime");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "vipLevel");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "vipTime");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "vipExpiredTime");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "coin");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "premium");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "dedicated_premium");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "checkedIn");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "vipState");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "lastLoginType");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "token");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "lastLoginTime");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "followAuthorNumber");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "user_identity");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "user_short_story");
                    // Stays null unless the cursor has at least one row.
                    UserEntity userEntity = null;
                    if (cursorQuery2.moveToFirst()) {
                        // Only the first row is mapped, and any later rows are ignored. Booleans
                        // and the two nullable columns are converted exactly as in case 0.
                        userEntity = new UserEntity(cursorQuery2.getInt(columnIndexOrThrow22), cursorQuery2.getString(columnIndexOrThrow23), cursorQuery2.getString(columnIndexOrThrow24), cursorQuery2.getString(columnIndexOrThrow25), cursorQuery2.getString(columnIndexOrThrow26), cursorQuery2.getInt(columnIndexOrThrow27), cursorQuery2.getLong(columnIndexOrThrow28), cursorQuery2.getInt(columnIndexOrThrow29), cursorQuery2.getLong(columnIndexOrThrow30), cursorQuery2.getLong(columnIndexOrThrow31), cursorQuery2.getInt(columnIndexOrThrow32), cursorQuery2.getInt(columnIndexOrThrow33), cursorQuery2.getInt(columnIndexOrThrow34), cursorQuery2.getInt(columnIndexOrThrow35) != 0, cursorQuery2.getInt(columnIndexOrThrow36) != 0, cursorQuery2.getInt(columnIndexOrThrow37), cursorQuery2.isNull(columnIndexOrThrow38) ? null : cursorQuery2.getString(columnIndexOrThrow38), cursorQuery2.isNull(columnIndexOrThrow39) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow39)), cursorQuery2.getInt(columnIndexOrThrow40), cursorQuery2.getInt(columnIndexOrThrow41), cursorQuery2.getInt(columnIndexOrThrow42) != 0);
                    }
                    // A null return means no user row matched the query. Callers must handle it.
                    return userEntity;
                } finally {
                    cursorQuery2.close();
                }
            // Every kind other than 0 and 1 lands here.
            default:
                Cursor cursorQuery3 = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    // No column is looked up by name here. The query must put the wanted integer
                    // in column 0, and any other columns are ignored.
                    ArrayList arrayList2 = new ArrayList(cursorQuery3.getCount());
                    while (cursorQuery3.moveToNext()) {
                        // Each value is boxed into an Integer. A result of three rows with 5, 7
                        // and 9 in column 0 gives the list [5, 7, 9].
                        arrayList2.add(Integer.valueOf(cursorQuery3.getInt(0)));
                    }
                    return arrayList2;
                } finally {
                    cursorQuery3.close();
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                break;
            case 1:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }
}
