/*
 * Runs a prepared Room query on the app database and turns its rows into DramaCollectEntity
 * objects. Kind 0 returns a list, and every other kind returns exactly one entity. call() reads
 * the six columns by name, builds the result and closes the cursor in a finally block. The
 * RoomSQLiteQuery is held until finalize() releases it.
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

import app.book.model.DramaCollectEntity;

public final class DramaRecordQuery implements Callable {
    // Selects which query call() runs and how the rows are mapped.
    public final int kind;
    /**
     * Only its database field is used, cast to AppDatabase_Impl.
     */
    public final DramaDao dao;
    /**
     * Owned by this object and released in finalize(), not after each call().
     */
    public final RoomSQLiteQuery query;

    public DramaRecordQuery(DramaDao dramaDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dramaDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException unless the dao's database is an
                // AppDatabase_Impl.
                Cursor cursorQuery = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    // A missing column throws IllegalArgumentException here, before any row is
                    // read. Each index is resolved once for the whole loop.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dramaId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sectionId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dramaEps");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dramaSecond");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updateTime");
                    // The list is presized to the row count. No rows gives an empty list.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // updateTime is passed fifth and dramaSecond sixth, although dramaSecond
                        // is looked up first.
                        arrayList.add(new DramaCollectEntity(cursorQuery.getLong(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3), cursorQuery.getInt(columnIndexOrThrow4), cursorQuery.getLong(columnIndexOrThrow6), cursorQuery.getInt(columnIndexOrThrow5)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                }
            // Any kind other than 0, including negative values, takes this single-row path.
            default:
                Cursor cursorQuery2 = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "dramaId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "userId");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "sectionId");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "dramaEps");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "dramaSecond");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "updateTime");
                    // Only the first row becomes an entity, and any further rows are ignored.
                    DramaCollectEntity dramaCollectEntity = cursorQuery2.moveToFirst() ? new DramaCollectEntity(cursorQuery2.getLong(columnIndexOrThrow7), cursorQuery2.getInt(columnIndexOrThrow8), cursorQuery2.getInt(columnIndexOrThrow9), cursorQuery2.getInt(columnIndexOrThrow10), cursorQuery2.getLong(columnIndexOrThrow12), cursorQuery2.getInt(columnIndexOrThrow11)) : null;
                    if (dramaCollectEntity != null) {
                        return dramaCollectEntity;
                    }
                    // An empty result throws EmptyResultSetException with the query's SQL. finally
                    // still closes the cursor.
                    throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
                } finally {
                    cursorQuery2.close();
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }
}
