package query

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.h5config.H5ConfigEntity
import group.deny.ad.core.database.H5ConfigDao
import java.util.concurrent.Callable

/**
 * Runs [query] on the h5_config table of [dao]'s database and reads its rows ([kind] 8). With
 * [release] the query is released after one run; without it the query is kept for the next run
 * of an observed flow.
 */
class RoomQueryCallable(val dao: H5ConfigDao, val kind: Int, val query: RoomSQLiteQuery, val release: Boolean) :
    Callable<List<H5ConfigEntity>> {

    override fun call(): List<H5ConfigEntity> {
        val cursor = DBUtil.query(dao.database, query, false, null)
        try {
            val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val link = CursorUtil.getColumnIndexOrThrow(cursor, "link")
            val showNum = CursorUtil.getColumnIndexOrThrow(cursor, "showNum")
            val displayNum = CursorUtil.getColumnIndexOrThrow(cursor, "displayNum")
            val showTime = CursorUtil.getColumnIndexOrThrow(cursor, "showTime")
            val showTimeMax = CursorUtil.getColumnIndexOrThrow(cursor, "showTimeMax")
            val clickPro = CursorUtil.getColumnIndexOrThrow(cursor, "clickPro")
            val resumePro = CursorUtil.getColumnIndexOrThrow(cursor, "resumePro")
            val rules = CursorUtil.getColumnIndexOrThrow(cursor, "rules")
            val lastShowTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastShowTime")
            val rows = ArrayList<H5ConfigEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // Rules are stored "@"-joined, as the H5 sync writes them.
                rows.add(
                    H5ConfigEntity(
                        cursor.getInt(id), cursor.getInt(userId), cursor.getString(link), cursor.getInt(showNum),
                        cursor.getInt(displayNum), cursor.getInt(showTime), cursor.getInt(showTimeMax),
                        cursor.getInt(clickPro), cursor.getInt(resumePro),
                        cursor.getString(rules)?.split("@") ?: emptyList(), cursor.getLong(lastShowTime)
                    )
                )
            }
            return rows
        } finally {
            cursor.close()
            if (release) query.release()
        }
    }
}
