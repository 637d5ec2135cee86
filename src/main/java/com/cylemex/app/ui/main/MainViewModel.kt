/*
 * Holds the main screen's streams, all fed by MainDataLoader. listSubject carries the channel
 * tabs, dataSubject the badge data and eventSubject collection load results. Events pushed to
 * timerSubject start a badge fetch, and the subscription lives in disposables until onCleared
 * clears it. Because the BehaviorSubjects keep their last value, getAbTestPosition can read the
 * tab list directly.
 */
package com.cylemex.app.ui.main

import androidx.lifecycle.ViewModel
import com.elritix.data.AppSettingsRepository
import com.elritix.data.MemoryLruCache
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import app.data.AppDataProvider
import util.ListUtils

class MainViewModel(
    val repo: AppSettingsRepository,
    val userRepository: MemoryLruCache
) : ViewModel() {

    val userSession = AppDataProvider.createLibraryRepository()
    val eventSubject = BehaviorSubject.create<Any>()
    val disposables = CompositeDisposable()

    val dataSubject = BehaviorSubject.create<Any>()
    val timerSubject = PublishSubject.create<Any>()
    val refreshSubject = PublishSubject.create<Any>()
    val stateFlow = MutableStateFlow(0)

    val firstSignals = PublishSubject.create<Boolean>().hide()
    val secondSignals = PublishSubject.create<Boolean>().hide()

    val listSubject = BehaviorSubject.create<List<*>>()

    val tabNames = arrayOf("theater", "collect", "user")

    init {
        // Events on timerSubject trigger a reload of the user badge
        val timed = timerSubject.throttleFirst(1L, TimeUnit.SECONDS, Schedulers.computation())
        // throttleFirst lets at most one event per second through. Events at 0 ms, 300 ms and 1200
        // ms trigger fetches only at 0 and 1200 ms.
        disposables.add(
            timed.flatMapCompletable(
                FunctionAdapter(3, MainDataLoader(this@MainViewModel, 4))
            ).subscribe()
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun getDataStream() = dataSubject.hide()

    /** The badge data stream, under the name the theater page reads. */
    @get:JvmName("dataStreamValue")
    val dataStream get() = getDataStream()

    /** The theater page's current channel tab: the saved channel's index. */
    fun currentTab(): Int = getAbTestPosition()

    /**
     * Looks up the saved channel id, "home" by default, in the current tab list. With no list yet
     * it returns 0, and any negative index becomes 1.
     */
    fun getAbTestPosition(): Int {
        val channelId = repo.coreStore.preferences.getString("ab_test_position", "home")
        val list = listSubject.value as List<*>?
        val index = if (list != null) {
            ListUtils.indexOfFirst(MainActionHandler(channelId, 1), list)
        } else {
            0
        }
        return if (index < 0) 1 else index
    }
}
