package com.elritix.data

import adapter.FunctionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import app.adapter.WrapperAdapter
import app.common.UserQuery as QueryCallable
import app.di.AppComponent
import bus.EventBus
import bus.NamedEvents
import callback.FunctionWrapper
import com.cylemex.app.CyleMexApp
import com.elritix.data.database.AppDatabase
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import model.User
import network.ApiClient
import app.common.TaggedHolder as DatabaseProvider
import source.UserApi
import store.LocalStore

/**
 * Holds the session state for the current user. Every subscription started in init is kept in
 * disposables.
 */
class UserStore(
    context: CyleMexApp,
    apiClient: ApiClient,
    @JvmField val component: AppComponent = AppComponent(context)
) {

    /** The app's settings (the shared key-value file) with the Moshi of component. */
    val cache: WrapperAdapter = WrapperAdapter(component)
    val database: LocalStore = LocalStore().apply { target = DatabaseProvider(context) }
    val userApi: UserApi = UserApi(apiClient)
    var currentUser: User? = null
    /**
     * Set from uid on each user update. currentUserId() reads currentUser instead.
     */
    @JvmField
    var userId: Int = 0
    var token: String? = null
    val disposables: CompositeDisposable = CompositeDisposable()
    var isVip: Boolean = false

    init {
        val userUpdates = database.observeUser()
        // Every emitted user row is applied through UserSessionFunction kind 0.
        val onUser = RxAdapter(27, UserSessionFunction(this, 0))
        val emptyAction = Functions.EMPTY_ACTION
        val userEach = userUpdates.doOnNext(onUser).doOnComplete(emptyAction)
        val userSubscription = userEach.ignoreElements().subscribe()
        // Each EventBus event passed here clears the whole session.
        disposables.addAll(EventBus.subscribe(UserSessionFunction(this, 1)), userSubscription)

        // Each "refresh_balance" event leads to a balance request through UserSessionFunction kind
        // 3.
        val balanceEvents = NamedEvents.listen("refresh_balance", StoreCallback(this, 1))
        // Only a signed-in user's balance is fetched; a burst of events within a second gives one
        // request.
        val filtered = balanceEvents.filter { currentUserId() > 0 }
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.computation()
        val timed = filtered.throttleFirst(1L, unit, scheduler)
        val refreshBalance = UserSessionFunction(this, 3)
        disposables.add(timed.flatMapSingle { refreshBalance.invoke(it) as io.reactivex.Single<*> }.subscribe())

        // refresh vip info
        val vipEvents = NamedEvents.listen("user_detail_vip_info", StoreCallback(this, 0))
        // Each "user_detail_vip_info" event updates isVip through kind 2.
        val onVipInfo = RxAdapter(28, UserSessionFunction(this, 2))
        disposables.add(vipEvents.subscribe(onVipInfo))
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

    /** Marks the one-time report [key] as sent: its cached flag turns false. */
    fun report(key: String) {
        cache.putBoolean(key, false)
    }

    /** Signs out of the deletion flow's session (the settings' sign-out): the same as clear(). */
    fun cancelDelete() = clear()

    fun currentUserId(): Int {
        // Returns 0 while no user is loaded.
        return currentUser?.id ?: 0
    }

    /**
     * Emits the uid of the most recently logged-in user that has a token. The query re-runs
     * whenever the user table changes.
     */
    fun observeUserId(): Flowable<Int> {
        val userDao = ((database.target as DatabaseProvider).database as AppDatabase).userDao()
        val query = RoomSQLiteQuery.acquire(
            "select user.uid from user where token is not NULL order by lastLoginTime desc limit 1", 0
        )
        // Changes to other tables never re-run this query.
        val tables = arrayOf("user")
        val callable = QueryCallable(userDao, query, 2)
        val userIds = RxRoom.createFlowable(userDao.db, tables, callable)
        val mapper = FunctionWrapper(ConversionFunction(28), 4)
        val mapped = userIds.map(mapper).map { it as Int }
        val distinct = mapped.distinctUntilChanged()
        // One shared query for all subscribers; a late subscriber gets the last uid at once.
        return distinct.replay(1).refCount()
    }

    /** The same settings under the names other callers use. */
    val preferences: WrapperAdapter
        get() = cache

    val storage: WrapperAdapter
        get() = cache

    /** The remote side under the names other callers use. */
    val remote: UserApi
        get() = userApi

    val remoteSource: UserApi
        get() = userApi

    /** The local side under the names other callers use. */
    val localStore: LocalStore
        get() = database

    val dataStore: LocalStore
        get() = database

    val localSource: LocalStore
        get() = database

    val databaseSource: LocalStore
        get() = database

    /** The store itself as the local facade (userId(), cache, databaseSource). */
    val local: UserStore
        get() = this

    val account: User?
        get() = currentUser

    fun getUserId(): Int = currentUserId()

    fun userId(): Int = currentUserId()

    /** Remembers the device id (the advertising id) that the requests send. */
    fun setDeviceId(deviceId: String) {
        cache.putString("device_id", deviceId)
        apiconfig.ApiHeaders.DEVICE_ID = deviceId
    }
}
