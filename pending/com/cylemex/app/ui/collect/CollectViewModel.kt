package com.cylemex.app.ui.collect

import androidx.lifecycle.ViewModel
import androidx.room.f_2
import androidx.room.x_2

import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction2
import com.elritix.data.UserStore
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.flowable.d0_2
import io.reactivex.internal.operators.flowable.n_2

import app.common.DramaRecordQuery
import app.common.TaggedHolder
import app.data.AppDataProvider
import repository.ReadRepository

class CollectViewModel : ViewModel() {
    val disposables = CompositeDisposable()
    val userSession: ReadRepository = AppDataProvider.createReadRepository()
    val feedSubject: io.reactivex.subjects.c_2<List<Any>> = com.mbridge.msdk.advanced.manager.e.h("create(...)")
    val firstPageSubject: io.reactivex.subjects.c_2<List<Any>> = com.mbridge.msdk.advanced.manager.e.h("create(...)")
    val moreSubject: io.reactivex.subjects.c_2<List<Any>> = com.mbridge.msdk.advanced.manager.e.h("create(...)")
    /**
     * Every successful feed load overwrites hasMore; a failed load never changes it.
     */
    var hasMore = true
    var page = 1


    /**
     * Loading starts as soon as the view model is created.
     */
    init {
        loadCollect()
    }

    override fun onCleared() {
        disposables.e()
    }

    fun loadCollect() {
        // Without a balance, nothing is queried and no subscription is made.
        if (AppDataProvider.hasBalance()) {
            val userStore = userSession.store as UserStore
            val dataStore = userStore.dataStore
            val userId = userStore.userId()
            val dao = ((dataStore.holder as TaggedHolder).database as AppDatabase).dramaDao()
            // Collected dramas of the current user in section 53, newest first
            val query = x_2.b(2, "select * from `drama_collect` where userId=? and sectionId = ? order by updateTime desc")
            query.x(1, userId.toLong())
            // Binds the second ? (sectionId); indices are 1-based and follow the order in the SQL.
            query.x(2, 53)
            val tables = arrayOf("drama_collect")
            val callable = DramaRecordQuery(dao, query, 0)
            val flowable = f_2.b(dao.db as AppDatabase_Impl, tables, callable)
            val mapped = d0_2(flowable, MappingFunction2(3, LambdaAdapter(7)), 4)
            val noOp = io.reactivex.internal.functions.b_2.d
            val withNext = n_2(mapped, WrapperAdapter(4, HotDramaLoader(this, 0)), noOp)
            // Kept in disposables so onCleared stops the subscription with the view model.
            disposables.b(n_2(withNext, noOp, WrapperAdapter(5, HotDramaLoader(this, 1))).c())
        }
    }
}
