package com.cylemex.app.ui.search.hint

import androidx.lifecycle.ViewModel
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.search.database.AppDataBase_Impl
import datasource.LocalDataSource
import io.reactivex.subjects.c_2
import query.KeywordHistoryQuery
import repository.AppConfig
import storage.DatabaseHolder

class SearchHintViewModel(
    val repository: AppConfig
) : ViewModel() {

    val disposables = io.reactivex.disposables.a_2()

    val historySubject: c_2<List<String>> = com.mbridge.msdk.advanced.manager.e.h("create(...)")
    val popularSubject: c_2<List<ShortPlay>> = com.mbridge.msdk.advanced.manager.e.h("create(...)")

    public override fun onCleared() {
        disposables.e()
    }

    /**
     * Loading starts at construction, so both subjects fill without a call from the screen.
     */
    init {
        refresh()
    }

    fun refresh() {
        val dao = (((repository.source.local as LocalDataSource).databaseHolder as DatabaseHolder).database as AppDataBase)
            .searchKeywordDao()
        // Newest keywords come first because rows are ordered by id descending. The row limit is a
        // bound parameter.
        val query = androidx.room.x_2.b(1, "select keyword from `search_keyword_history` order by id desc limit ?")
        query.x(1, 10)
        val tables = arrayOf("search_keyword_history")
        val callable = KeywordHistoryQuery(dao, 9, query, false)
        val flowable = androidx.room.f_2.b(dao.db as AppDataBase_Impl, tables, callable)
        val observable = io.reactivex.internal.operators.observable.l_2(flowable, 0)
        val d1 = observable.c(
            { keywords: List<String> -> historySubject.onNext(keywords) },
            { _: Throwable -> },
            io.reactivex.internal.functions.b_2.d
        )

        // Popular dramas are requested alongside the history query. The result reaches
        // popularSubject through PopularDramaListener.
        PSSDK.requestPopularDrama(1, 12, PopularDramaListener(this))

        disposables.b(d1)
    }
}
