/*
 * Builds a bound Room query against the user store's drama DAO and wraps it in a Single on the io
 * scheduler, so the database is touched only on subscription.
 */
package extensions

import app.adapter.WrapperAdapter
import app.common.DramaRecordQuery
import app.model.CollectEntry
import androidx.room.RoomSQLiteQuery
import com.elritix.data.MappingFunction2
import com.elritix.data.UserStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** The signed-in user's collected dramas (section 53), newest first; none when signed out. */
@Suppress("UNCHECKED_CAST")
fun WrapperAdapter.withVip(): Single<List<CollectEntry>> {
    val store = delegate as UserStore
    val userId = store.getUserId()
    // A userId of 0 or below counts as signed out and skips the database.
    if (userId <= 0) return Single.just(emptyList())
    val dao = store.localStore.database.dramaDao()
    val query = RoomSQLiteQuery.acquire(
        "select * from `drama_collect` where userId=? and sectionId = ? order by updateTime desc", 2
    )
    // Indexes are 1-based and follow the two ? placeholders: userId first, then section 53.
    query.bindLong(1, userId.toLong())
    query.bindLong(2, 53)
    return Single.fromCallable(DramaRecordQuery(dao, query, 0))
        .map { MappingFunction2(7).invoke(it) as List<CollectEntry> }
        .subscribeOn(Schedulers.io())
}
