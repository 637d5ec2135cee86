/*
 * Feeds the search-hint screen through three BehaviorSubjects: recent keyword history from a Room
 * table, popular dramas from the short-play SDK, and trending words from the server. refresh runs
 * once at construction. It subscribes to a Room flowable that emits again whenever
 * search_keyword_history is invalidated, fires the SDK request whose listener fills
 * popularSubject, and keeps both Rx subscriptions in disposables, which onCleared clears.
 * Deletions run on the io scheduler, and the history flowable then delivers the new list.
 */
package com.cylemex.app.ui.search.hint

import androidx.lifecycle.ViewModel
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.search.database.AppDataBase_Impl
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import datasource.LocalDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject as c_2
import query.KeywordHistoryQuery
import app.config.AppConfig
import app.data.AppDataProvider
import kv.KeyValueStore
import app.common.TaggedHolder as DatabaseHolder

class SearchHintViewModel(
    val repository: AppConfig
) : ViewModel() {

    val disposables = CompositeDisposable()

    val historySubject: c_2<List<String>> = c_2.create()
    val popularSubject: c_2<List<ShortPlay>> = c_2.create()
    val trendingSubject: c_2<List<String>> = c_2.create()

    public override fun onCleared() {
        disposables.clear()
    }

    init {
        refresh()
    }

    fun refresh() {
        val dao = (((repository.source.local as LocalDataSource).databaseHolder as DatabaseHolder).database as AppDataBase)
            .searchKeywordDao()
        // The query has one bind argument, the limit, so binding 10 makes the history hold at most
        // ten keywords, highest id first.
        val query = RoomSQLiteQuery.acquire("select keyword from `search_keyword_history` order by id desc limit ?", 1)
        query.bindLong(1, 10)
        val tables = arrayOf("search_keyword_history")
        val callable = KeywordHistoryQuery(dao, 9, query, false)
        val flowable = RxRoom.createFlowable(dao.db as AppDataBase_Impl, tables, callable)
        val observable = flowable.toObservable()
        // Errors are swallowed, so a failing query leaves historySubject without a new value.
        val d1 = observable.subscribe(
            { keywords: List<String> -> historySubject.onNext(keywords) },
            { _: Throwable -> }
        )

        // The listener pushes the result, or an empty list on failure, into popularSubject.
        PSSDK.requestPopularDrama(1, 12, PopularDramaListener(this))

        // The trending words of the content section come from the server; a failure leaves them out.
        val section = KeyValueStore.getInstance().getInt(-1, "section").takeIf { it > 0 } ?: 53
        // A stored section that is not positive falls back to 53; with no observeOn,
        // trendingSubject emits on the io scheduler's thread.
        val d2 = AppDataProvider.store.userApi.api.getHotKeywords(section).subscribeOn(Schedulers.io())
            .subscribe({ words -> trendingSubject.onNext(words.toList()) }, { _: Throwable -> })

        // Both subscriptions are held here so onCleared can dispose them.
        disposables.addAll(d1, d2)
    }

    /** Deletes one keyword from the history, off the main thread. */
    fun removeKeyword(keyword: String) {
        Schedulers.io().scheduleDirect(SearchHintRunnable(0, this, keyword))
    }

    /** Deletes the whole keyword history, off the main thread. */
    fun clearHistory() {
        val dao = (((repository.source.local as LocalDataSource).databaseHolder as DatabaseHolder).database as AppDataBase)
            .searchKeywordDao()
        Schedulers.io().scheduleDirect {
            val db = dao.roomDatabase
            val statement = dao.clearStatement
            val stmt = statement.acquire()
            // The delete runs in a transaction, and finally both ends it and hands the statement
            // back to Room's shared statement, even when the update throws.
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                statement.release(stmt)
            }
        }
    }
}
