/*
 * Maps a Room query's cursor into ShowTimeEntity rows, for Room to run as a Callable. Column
 * indexes are looked up by name once, before the loop. The finally block closes the cursor, and
 * also releases the query when release is set, whether reading succeeds or throws.
 */
package roomquery

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.entity.ShowTimeEntity
import com.elritix.data.useraction.database.ShowTimeDao
import java.util.concurrent.Callable

/**
 * Runs [query] on the show-time table of [dao]'s database and reads its rows ([kind] 10). With
 * [release] the query is released after one run.
 */
class QueryCallable(val dao: ShowTimeDao, val kind: Int, val query: RoomSQLiteQuery, val release: Boolean) :
    Callable<List<ShowTimeEntity>> {

    override fun call(): List<ShowTimeEntity> {
        val cursor = DBUtil.query(dao.database, query, false, null)
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val showTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showTime")
            // getColumnIndexOrThrow throws IllegalArgumentException up front when the result lacks
            // the named column.
            val closeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "floatDialogClose")
            val rows = ArrayList<ShowTimeEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // floatDialogClose is read as an integer, and any non-zero value means true: 1
                // gives true, 0 gives false.
                rows.add(ShowTimeEntity(cursor.getInt(idIndex), cursor.getInt(showTimeIndex), cursor.getInt(closeIndex) != 0))
            }
            return rows
        } finally {
            cursor.close()
            if (release) query.release()
        }
    }
}
