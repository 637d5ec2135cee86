package com.elritix.data

import adapter.FunctionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import bus.EventBus
import bus.NamedEvents
import callback.FunctionWrapper
import com.cylemex.app.CyleMexApp
import com.elritix.data.database.AppDatabase
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.flowable.d0_2
import io.reactivex.internal.operators.flowable.f0_2
import io.reactivex.internal.operators.flowable.i0_2
import io.reactivex.internal.operators.flowable.n0
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import model.User
import network.ApiClient
import prefs.PreferenceSource
import settings.SettingsStore
import source.DatabaseProvider
import source.QueryCallable
import source.UserApi
import store.LocalStore

/**
 * Holds the session state for the current user. Every subscription started in init is kept in
 * disposables.
 */
class UserStore(
    context: CyleMexApp,
    apiClient: ApiClient
) {

    val cache: SettingsStore = SettingsStore(PreferenceSource(context))
    val database: LocalStore = LocalStore().apply { target = DatabaseProvider(context) }
    val userApi: UserApi = UserApi(apiClient)
    var currentUser: User? = null
    /**
     * Set from uid on each user update. currentUserId() reads currentUser instead.
     */
    var userId: Int = 0
    var token: String? = null
    val disposables: CompositeDisposable = CompositeDisposable()
    var isVip: Boolean = false

    init {
        val userUpdates = database.observeUser()
        // Every emitted user row is applied through UserSessionFunction kind 0.
        val onUser = RxAdapter(27, UserSessionFunction(this, 0))
        val emptyAction = io.reactivex.internal.functions.b_2.d
        val userEach = io.reactivex.internal.operators.flowable.n_2(userUpdates, onUser, emptyAction)
        val userSubscription = io.reactivex.internal.operators.completable.c_2(userEach, 4).c()
        // Each EventBus event passed here clears the whole session.
        disposables.addAll(EventBus.subscribe(UserSessionFunction(this, 1)), userSubscription)

        // Each "refresh_balance" event leads to a balance request through UserSessionFunction kind
        // 3.
        val balanceEvents = NamedEvents.listen("refresh_balance", StoreCallback(this, 1))
        val balanceFilter = RxAdapter(29, MappingFunction(4))
        val filtered = d0_2(balanceEvents, balanceFilter, 3)
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.computation()
        io.reactivex.internal.functions.b_2.b(unit, "unit is null")
        io.reactivex.internal.functions.b_2.b(scheduler, "scheduler is null")
        val timed = n0(filtered, unit, scheduler)
        val refreshBalance = FunctionAdapter(UserSessionFunction(this, 3), 8)
        io.reactivex.internal.functions.b_2.c(Int.MAX_VALUE, "maxConcurrency")
        disposables.add(io.reactivex.internal.operators.flowable.u_2(timed, refreshBalance, 1).c())

        // refresh vip info
        val vipEvents = NamedEvents.listen("user_detail_vip_info", StoreCallback(this, 0))
        // Each "user_detail_vip_info" event updates isVip through kind 2.
        val onVipInfo = RxAdapter(28, UserSessionFunction(this, 2))
        disposables.add(io.reactivex.internal.operators.flowable.n_2(vipEvents, onVipInfo, emptyAction).c())
    }

    /**
     * Resets the in-memory session and calls logout on the user table; 0 stands for no user.
     */
    fun clear() {
        userId = 0
        currentUser = null
        token = null
        userApi.setToken("")
        ((database.target as DatabaseProvider).database as AppDatabase).userDao().logout()
        isVip = false
    }

    fun currentUserId(): Int {
        // Returns 0 while no user is loaded.
        return currentUser?.id ?: 0
    }

    /**
     * Emits the uid of the most recently logged-in user that has a token. The query re-runs
     * whenever the user table changes.
     */
    fun observeUserId(): i0_2<Int> {
        val userDao = ((database.target as DatabaseProvider).database as AppDatabase).userDao()
        val query = RoomSQLiteQuery.acquire(
            "select user.uid from user where token is not NULL order by lastLoginTime desc limit 1", 0
        )
        // Changes to other tables never re-run this query.
        val tables = arrayOf("user")
        val callable = QueryCallable(userDao, query, 2)
        val userIds = RxRoom.createFlowable(userDao.db, tables, callable)
        val mapper = FunctionWrapper(ConversionFunction(28), 4)
        val mapped = d0_2(userIds, mapper, 4)
        val distinct = io.reactivex.internal.operators.flowable.k_2(mapped)
        val bufferSize = Flowable.bufferSize()
        io.reactivex.internal.functions.b_2.c(bufferSize, "bufferSize")
        AtomicReference<Any?>()
        return i0_2(f0_2(distinct, bufferSize))
    }
}
