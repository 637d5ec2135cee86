/*
 * Holds the collect screen's state: a live Room query over the current user's collected dramas,
 * plus subjects that the feed listeners fill with first and later pages. Construction starts the
 * query at once. Its subscription lives in disposables, which onCleared and detach clear, so
 * loadCollect can run again on the same instance. hasMore is overwritten by each successful feed
 * load.
 */
package com.cylemex.app.ui.collect

import androidx.lifecycle.ViewModel
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import io.reactivex.subjects.BehaviorSubject
import app.model.CollectEntry

import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction2
import com.elritix.data.UserStore
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl

import io.reactivex.disposables.CompositeDisposable

import app.common.DramaRecordQuery
import app.data.AppDataProvider
import app.adapter.WrapperAdapter as ReadRepository

class CollectViewModel : ViewModel() {
    val disposables = CompositeDisposable()
    val userSession: ReadRepository = AppDataProvider.createReadRepository()
    val feedSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val firstPageSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val moreSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    /**
     * Starts true and is replaced by the hasMore of each successful result from either feed
     * listener.
     */
    var hasMore = true
    var page = 1


    init {
        loadCollect()
    }

    override fun onCleared() {
        disposables.clear()
    }

    /** Stops the running collect query, before a reload. */
    fun detach() {
        disposables.clear()
    }

    fun loadCollect() {
        // Without a balance no query is built and nothing is emitted.
        if (AppDataProvider.hasBalance()) {
            val userStore = userSession.delegate as UserStore
            val dataStore = userStore.dataStore
            val userId = userStore.userId()
            val dao = (dataStore.database as AppDatabase).dramaDao()
            // Collected dramas of the current user in section 53, newest first
            val query = RoomSQLiteQuery.acquire("select * from `drama_collect` where userId=? and sectionId = ? order by updateTime desc", 2)
            query.bindLong(1, userId.toLong())
            query.bindLong(2, 53)
            val tables = arrayOf("drama_collect")
            val callable = DramaRecordQuery(dao, query, 0)
            // createFlowable re-runs the callable whenever drama_collect changes, so the list
            // updates without another call to loadCollect.
            val flowable = RxRoom.createFlowable(dao.db as AppDatabase_Impl, tables, callable)
            @Suppress("UNCHECKED_CAST")
            val mapped = flowable.map { MappingFunction2(7).invoke(it) as List<CollectEntry> }
            disposables.add(mapped.subscribe({ HotDramaLoader(this, 0).invoke(it) }, { HotDramaLoader(this, 1).invoke(it) }))
        }
    }
}
