package query

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.elritix.data.search.database.SearchKeywordHistoryDao
import java.util.concurrent.Callable

/**
 * Runs a keyword query on the search database and returns the first column of each row. The query is
 * released after the run when release is set (a one-shot query); a query that Room re-runs keeps it.
 */
class KeywordHistoryQuery(
    private val dao: SearchKeywordHistoryDao,
    private val kind: Int,
    private val query: RoomSQLiteQuery,
    private val release: Boolean,
) : Callable<List<String>> {
    override fun call(): List<String> {
        val cursor = DBUtil.query(dao.db, query, false, null)
        try {
            val keywords = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                cursor.getString(0)?.let { keywords.add(it) }
            }
            return keywords
        } finally {
            cursor.close()
            if (release) query.release()
        }
    }
}
