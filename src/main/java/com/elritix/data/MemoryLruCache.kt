package com.elritix.data

import me.ApiService
import app.core.ErrorResolver
import app.book.model.UserEntity
import app.common.UserQuery as UserQueryCallable
import app.common.TaggedHolder as DatabaseSource
import app.common.UserDao as UserDaoImpl
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.DLMessageDataModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.request.AuthUuidModel
import io.reactivex.Flowable
import io.reactivex.Single
import model.BindAccount
import model.User
import mapper.toAuthEntity
import rxutil.TransformerFunction
import transform.ResponseTransformer
import java.util.concurrent.TimeUnit

// The user repository: it holds the UserStore.
open class MemoryLruCache {
    @JvmField
    val store: UserStore
    @JvmField
    val maxSize: Long
    @JvmField
    var currentSize: Long = 0L

    /**
     * maxSize becomes five minutes in milliseconds (300000) and currentSize 0.
     */
    constructor(coreStore: UserStore) {
        this.store = coreStore
        this.maxSize = TimeUnit.MINUTES.toMillis(5L)
        this.currentSize = TimeUnit.SECONDS.toMillis(0L)
    }

    fun getUser(): Single<User> {
        val single: Single<UserModel> = ((store as UserStore).userApi.api as ApiService).getUserInfo()
        val withUser = single.doOnSuccess { UserDataHandler(this, 0).invoke(it) }
        val lazy: Lazy<*> = ResponseTransformer.lazyValue
        val composed = ErrorResolver.resolve(withUser)
        return composed.map { MappingFunction2(24).invoke(it) as User }
    }

    fun observeUsers(): Flowable<User> {
        val flowable: Flowable<UserEntity> = (store as UserStore).database.observeUsers()
        return flowable.map { MappingFunction2(23).invoke(it) as User }
    }

    fun getAllUsers(): Flowable<Any> {
        val userDao: UserDaoImpl =
            (((store as UserStore).database.source as DatabaseSource).database as AppDatabase).userDao()
        // Newest login first; only the user table is listed because the query reads only it.
        val query = RoomSQLiteQuery.acquire("select * from user order by lastLoginTime desc", 0)
        val tables = arrayOf("user")
        val callable = UserQueryCallable(userDao, query, 0)
        val flowable: Flowable<Any> =
            RxRoom.createFlowable(userDao.database as AppDatabase_Impl, tables, callable)
        return flowable.map(RxFunctionAdapter(MappingFunction(4), 13))
    }

    /** The signed-in user's row, as the profile screens observe it. */
    fun observeUserDetail(): Flowable<User> = observeUsers()

    /** Every stored user, newest login first. */
    @Suppress("UNCHECKED_CAST")
    fun userInfo(): Flowable<List<User>> = getAllUsers().map { it as List<User> }

    fun getDownloadMessages(page: Int, pageSize: Int): Single<Any> {
        val single: Single<DLMessageDataModel> =
            ((store as UserStore).userApi.api as ApiService).getSiteMessages(page, pageSize, 15)
        val lazy: Lazy<*> = ResponseTransformer.lazyValue
        val composed = ErrorResolver.resolve(single)
        return composed.map(RxFunctionAdapter(MappingFunction(1), 12))
    }

    val bindAccount: Single<BindAccount>
        get() {
            val single: Single<BindAccountModel> = ((store as UserStore).userApi.api as ApiService).getSnsDetail()
            val lazy: Lazy<*> = ResponseTransformer.lazyValue
            val composed = ErrorResolver.resolve(single)
            val withUser = composed.doOnSuccess { UserDataHandler(this, 2).invoke(it) }
            return withUser.map { MappingFunction(5).invoke(it) as BindAccount }
        }

    /** The store under the name UserDataHandler reads. */
    val delegate: Any
        get() = store

    open val coreStore: UserStore
        get() = store as UserStore

    val dataStore: UserStore
        get() = store as UserStore

    /** The signed-in account's details, fetched again from the server. */
    fun fetchEmailInfo(): Single<User> = getUser()

    /**
     * Registers this device as a guest (the signed device id, time and token) and signs it in:
     * the returned user and token are stored, which the session picks up.
     */
    fun autoRegister(code: String, timestamp: Long, authToken: String): Single<AuthModel> {
        val userStore = store as UserStore
        return userStore.userApi.api.autoRegister(AuthUuidModel(code, timestamp, authToken))
            .doOnSuccess { userStore.database.saveAuth(it.toAuthEntity(GUEST_LOGIN)) }
    }

    /** Remembers when the guest registration last succeeded. */
    fun saveAutoRegisterTime(time: Long) {
        (store as UserStore).cache.putLong(time, "auto_register_time")
    }

    companion object {
        /** The login type stored for a guest (device) registration. */
        const val GUEST_LOGIN = 5
    }
}
