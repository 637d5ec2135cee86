/*
 * Runs a prepared Room query on the app database and turns its rows into DramaRecordEntity
 * objects. Kind 1 returns exactly one entity, and every other kind returns a list. As a Callable,
 * call() can be passed to whatever runs the database work. Each call casts this.dao.database to
 * AppDatabase_Impl, opens a cursor, finds the six columns by name, builds the result and closes
 * the cursor before returning or throwing. The RoomSQLiteQuery is only released in finalize(), so
 * it stays usable for repeated calls while this object is reachable.
 */
package app.common;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elritix.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.book.model.DramaRecordEntity;

public final class DramaCollectQuery implements Callable {
    // Selects which query call() runs and how the rows are mapped.
    public final int kind;
    /**
     * Only the dao's database field is used here.
     */
    public final DramaCollectDao dao;
    /**
     * Owned by this object: finalize() releases it back to Room.
     */
    public final RoomSQLiteQuery query;

    public DramaCollectQuery(DramaCollectDao dramaCollectDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dramaCollectDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the dao's database is any RoomDatabase
                // other than AppDatabase_Impl.
                Cursor cursorQuery = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    // Each column index is looked up once, before any row is read. A missing
                    // column throws IllegalArgumentException before the loop starts.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dramaId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sectionId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dramaEps");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dramaSecond");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updateTime");
                    // The list is sized to the row count so it never grows while filling. A query
                    // with no rows returns an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // dramaId and updateTime are read as longs and the rest as ints.
                        // updateTime goes fifth and dramaSecond sixth, in the reverse of their
                        // lookup order.
                        arrayList.add(new DramaRecordEntity(cursorQuery.getLong(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3), cursorQuery.getInt(columnIndexOrThrow4), cursorQuery.getLong(columnIndexOrThrow6), cursorQuery.getInt(columnIndexOrThrow5)));
                    }
                    cursorQuery.close();
                    return arrayList;
                } catch (Throwable th) {
                    // This closes the cursor when mapping fails and then rethrows the same
                    // Throwable. With the close before the return, the cursor is closed exactly
                    // once on every path.
                    cursorQuery.close();
                    throw th;
                }
            // This single-result case treats an empty result as an error instead of returning
            // null.
            case 1:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.dao.database;
                // Kept in a local so the error message below can include this query's SQL.
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                Cursor cursorQuery2 = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "dramaId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "userId");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "sectionId");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "dramaEps");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "dramaSecond");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "updateTime");
                    // Only the first row is mapped, and any further rows are ignored.
                    DramaRecordEntity dramaRecordEntity = cursorQuery2.moveToFirst() ? new DramaRecordEntity(cursorQuery2.getLong(columnIndexOrThrow7), cursorQuery2.getInt(columnIndexOrThrow8), cursorQuery2.getInt(columnIndexOrThrow9), cursorQuery2.getInt(columnIndexOrThrow10), cursorQuery2.getLong(columnIndexOrThrow12), cursorQuery2.getInt(columnIndexOrThrow11)) : null;
                    if (dramaRecordEntity != null) {
                        return dramaRecordEntity;
                    }
                    // With zero rows, call() throws EmptyResultSetException carrying the SQL text.
                    // The finally block still closes the cursor.
                    throw new EmptyResultSetException("Query returned empty result set: " + roomSQLiteQuery.getSql());
                } finally {
                    cursorQuery2.close();
                }
            // This list mapping is the same as case 0 and serves every kind except 0 and 1.
            default:
                Cursor cursorQuery3 = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "dramaId");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "userId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "sectionId");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "dramaEps");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "dramaSecond");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "updateTime");
                    ArrayList arrayList2 = new ArrayList(cursorQuery3.getCount());
                    while (cursorQuery3.moveToNext()) {
                        arrayList2.add(new DramaRecordEntity(cursorQuery3.getLong(columnIndexOrThrow13), cursorQuery3.getInt(columnIndexOrThrow14), cursorQuery3.getInt(columnIndexOrThrow15), cursorQuery3.getInt(columnIndexOrThrow16), cursorQuery3.getLong(columnIndexOrThrow18), cursorQuery3.getInt(columnIndexOrThrow17)));
                    }
                    cursorQuery3.close();
                    return arrayList2;
                } catch (Throwable th3) {
                    cursorQuery3.close();
                    throw th3;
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
