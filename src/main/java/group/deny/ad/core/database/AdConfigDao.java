/*
 * Reads, deletes and updates ads_config rows for one user against AppDatabase_Impl. Each call
 * first asserts that no suspending transaction is active. It then acquires a query or a shared
 * prepared statement, binds userId (and, for recordShow, the time and page), runs it, and releases
 * it in a finally block so it can be reused. Writes run in their own transaction, and inserts go
 * through insertAdapter.
 */
package group.deny.ad.core.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.common.UserDataCleanupStatement;
import local.AdConfigEntity;

/** The ads_config table, in the form Room generates a DAO. */
public final class AdConfigDao {
    public final AppDatabase_Impl database;
    public final AdConfigInsertAdapter insertAdapter;
    /**
     * These prepared statements are shared across calls, so each acquire must be paired with a
     * release, as every method here does in its finally block.
     */
    public final UserDataCleanupStatement deleteByUserStatement;
    public final UserDataCleanupStatement showStatement;

    public AdConfigDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new AdConfigInsertAdapter(database);
        this.deleteByUserStatement = new UserDataCleanupStatement(database, 10);
        this.showStatement = new UserDataCleanupStatement(database, 11);
    }

    /**
     * Returns one entity per row, or an empty list when the user has none.
     */
    public List<AdConfigEntity> queryByUser(int userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ads_config where userId=?", 1);
        query.bindLong(1, userId);
        // Room throws here if this blocking call is made while a suspending transaction is active.
        database.assertNotSuspendingTransaction();
        // false means the cursor is read in place rather than copied first; null means no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are found by name, so the table's column order doesn't matter; a missing
            // column throws.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int user = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int platform = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
            int page = CursorUtil.getColumnIndexOrThrow(cursor, "page");
            int pageTitle = CursorUtil.getColumnIndexOrThrow(cursor, "pageTitle");
            int desc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int reward = CursorUtil.getColumnIndexOrThrow(cursor, "reward");
            int showNum = CursorUtil.getColumnIndexOrThrow(cursor, "showNum");
            int interval = CursorUtil.getColumnIndexOrThrow(cursor, "interval");
            int lastShowTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastShowTime");
            int totalNum = CursorUtil.getColumnIndexOrThrow(cursor, "totalNum");
            int versionId = CursorUtil.getColumnIndexOrThrow(cursor, "versionId");
            int pageId = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
            int advertisType = CursorUtil.getColumnIndexOrThrow(cursor, "advertisType");
            int nextAdIntervalTime = CursorUtil.getColumnIndexOrThrow(cursor, "nextAdIntervalTime");
            int loopUnit = CursorUtil.getColumnIndexOrThrow(cursor, "loopUnit");
            int loopNum = CursorUtil.getColumnIndexOrThrow(cursor, "loopNum");
            List<AdConfigEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The argument order must follow the AdConfigEntity constructor; lastShowTime is
                // the only long read.
                rows.add(new AdConfigEntity(cursor.getString(id), cursor.getInt(user), cursor.getString(platform),
                        cursor.getString(page), cursor.getString(pageTitle), cursor.getString(desc),
                        cursor.getInt(reward), cursor.getInt(showNum), cursor.getInt(interval),
                        cursor.getLong(lastShowTime), cursor.getInt(totalNum), cursor.getInt(versionId),
                        cursor.getInt(pageId), cursor.getInt(advertisType), cursor.getInt(nextAdIntervalTime),
                        cursor.getString(loopUnit), cursor.getInt(loopNum)));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void deleteByUser(int userId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByUserStatement.acquire();
        statement.bindLong(1, userId);
        database.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the delete doesn't throw; otherwise
            // endTransaction rolls the delete back.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByUserStatement.release(statement);
        }
    }

    /** Counts one show of [page]'s ad: showNum drops by one (to -1 once used up), the time is kept. */
    public void recordShow(long showTime, String page, int userId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = showStatement.acquire();
        // Placeholders in order: show time, page, userId.
        statement.bindLong(1, showTime);
        statement.bindString(2, page);
        statement.bindLong(3, userId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            showStatement.release(statement);
        }
    }
}
