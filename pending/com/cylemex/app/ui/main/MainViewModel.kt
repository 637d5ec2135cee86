package com.cylemex.app.ui.main

import androidx.lifecycle.ViewModel
import com.mbridge.msdk.advanced.manager.e
import com.elritix.data.AppSettingsRepository
import com.elritix.data.MemoryLruCache
import io.reactivex.internal.operators.observable.p_2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import app.data.AppDataProvider
import util.ListUtils

class MainViewModel(
    val repo: AppSettingsRepository,
    val userRepository: MemoryLruCache
) : ViewModel() {

    val userSession = AppDataProvider.createLibraryRepository()
    val eventSubject = e.h("create(...)")
    val disposables = io.reactivex.disposables.a_2()

    val dataSubject = e.h("create(...)")
    val timerSubject = e.i("create(...)")
    val refreshSubject = e.i("create(...)")
    val stateFlow = MutableStateFlow(0)

    val firstSignals = p_2(e.i("create(...)"), 0)
    val secondSignals = p_2(e.i("create(...)"), 0)

    val listSubject = e.h("create(...)")

    val tabNames = arrayOf("theater", "collect", "user")

    init {
        // Events on timerSubject trigger a reload of the user badge
        val timed = io.reactivex.internal.operators.observable.f_2(timerSubject, TimeUnit.SECONDS, rg.e.b, 0)
        // The subscription is kept in disposables so that onCleared can end it.
        disposables.b(
            io.reactivex.internal.operators.observable.i_2(
                timed,
                FunctionAdapter(3, MainDataLoader(this@MainViewModel, 4))
            ).c()
        )
    }

    override fun onCleared() {
        // This ends the badge reload subscription started in init, which refers to this ViewModel.
        disposables.e()
    }

    fun getDataStream() = e.g(dataSubject, dataSubject, "hide(...)")

    /**
     * Returns the list index of the channel stored under "ab_test_position", which defaults to
     * "home". Before any list arrives the result is 0.
     */
    fun getAbTestPosition(): Int {
        val channelId = repo.coreStore.preferences.getString("ab_test_position", "home")
        val list = listSubject.h() as List<*>?
        val index = if (list != null) {
            ListUtils.indexOfFirst(MainActionHandler(channelId, 1), list)
        } else {
            0
        }
        // A channel not found in the list gives 1 rather than -1.
        return if (index < 0) 1 else index
    }
}
