package com.elritix.data

import me.ApiService
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.DLMessageDataModel
import com.elritix.data.network.model.UserModel
import io.reactivex.internal.operators.flowable.d0_2
import rxutil.TransformerFunction
import source.DatabaseSource
import source.UserDaoImpl
import source.UserQueryCallable
import transform.ResponseTransformer
import java.util.concurrent.TimeUnit

// Built with a size, store is an access-ordered LRU map; built with a UserStore, it holds that store.
open class MemoryLruCache {
    @JvmField
    val store: Any
    @JvmField
    val maxSize: Long
    @JvmField
    var currentSize: Long = 0L

    /**
     * maxSize becomes five minutes in milliseconds (300000) and currentSize 0. get, put and
     * trimToSize cast store to LinkedHashMap and throw ClassCastException here.
     */
    constructor(coreStore: UserStore) {
        this.store = coreStore
        this.maxSize = TimeUnit.MINUTES.toMillis(5L)
        this.currentSize = TimeUnit.SECONDS.toMillis(0L)
    }

    constructor(maxSize: Long) {
        // Access order (true) moves an entry to the end on get or put, so iteration starts at the
        // least recently used entry. UserStore methods throw ClassCastException here.
        this.store = LinkedHashMap<Any?, m3.i_2<Any?>?>(100, 0.75f, true)
        this.maxSize = maxSize
    }

    /**
     * A default size of 1 makes maxSize a count of entries.
     */
    open fun sizeOf(item: Any?): Int {
        return 1
    }

    open fun entryRemoved(key: Any?, value: Any?) {}

    fun getUser(): io.reactivex.internal.operators.single.d {
        val single: ig.w_2<UserModel> = ((store as UserStore).userApi.api as ApiService).getUserInfo()
        val withUser = io.reactivex.internal.operators.single.c_2(single, LambdaAdapter(28, UserDataHandler(this, 0)), 1)
        val lazy: kotlin.d = ResponseTransformer.lazyValue
        val composed = io.reactivex.internal.operators.single.d(withUser, TransformerFunction(MappingFunction(10), 4), 1)
        return io.reactivex.internal.operators.single.d(composed, LambdaAdapter(29, EntityMappingFunction(24)), 2)
    }

    fun observeUsers(): d0_2 {
        val flowable: io.reactivex.internal.operators.flowable.u_2 = (store as UserStore).database.observeUsers()
        return d0_2(flowable, RxFunctionAdapter(EntityMappingFunction(23), 2), 4)
    }

    fun getAllUsers(): d0_2 {
        val userDao: UserDaoImpl =
            (((store as UserStore).database.source as DatabaseSource).database as AppDatabase).userDao()
        // Newest login first; only the user table is listed because the query reads only it.
        val query = androidx.room.x_2.b(0, "select * from user order by lastLoginTime desc")
        val tables = arrayOf("user")
        val callable = UserQueryCallable(userDao, query, 0)
        val flowable: io.reactivex.internal.operators.flowable.u_2 =
            androidx.room.f_2.b(userDao.database as AppDatabase_Impl, tables, callable)
        return d0_2(flowable, RxFunctionAdapter(MappingFunction(4), 13), 4)
    }

    fun getDownloadMessages(page: Int, pageSize: Int): io.reactivex.internal.operators.single.d {
        val single: ig.w_2<DLMessageDataModel> =
            ((store as UserStore).userApi.api as ApiService).getMessages(page, pageSize, 15)
        val lazy: kotlin.d = ResponseTransformer.lazyValue
        val errorMapper: MappingFunction = com.mbridge.msdk.advanced.manager.e.e(single, single, "it")
        val composed = io.reactivex.internal.operators.single.d(single, TransformerFunction(errorMapper, 4), 1)
        return io.reactivex.internal.operators.single.d(composed, RxFunctionAdapter(MappingFunction(1), 12), 2)
    }

    val bindAccount: io.reactivex.internal.operators.single.d
        get() {
            val single: ig.w_2<BindAccountModel> = ((store as UserStore).userApi.api as ApiService).getBindAccount()
            val lazy: kotlin.d = ResponseTransformer.lazyValue
            val errorMapper: MappingFunction = com.mbridge.msdk.advanced.manager.e.e(single, single, "it")
            val composed = io.reactivex.internal.operators.single.d(single, TransformerFunction(errorMapper, 4), 1)
            val withUser = io.reactivex.internal.operators.single.c_2(composed, RxFunctionAdapter(UserDataHandler(this, 2), 14), 1)
            return io.reactivex.internal.operators.single.d(withUser, RxFunctionAdapter(MappingFunction(5), 15), 2)
        }

    /**
     * Synchronized because an access-ordered get also reorders the map.
     */
    @Synchronized
    operator fun get(key: Any?): Any? {
        val entry = (store as LinkedHashMap<Any?, m3.i_2<Any?>?>).get(key)
        return if (entry == null) null else entry.a
    }

    @Synchronized
    fun put(key: Any?, value: Any?): Any? {
        val itemSize = sizeOf(value)
        // An item as large as maxSize or larger is never stored; it goes straight to entryRemoved,
        // and any entry already under key stays.
        if (itemSize.toLong() >= maxSize) {
            entryRemoved(key, value)
            return null
        }
        if (value != null) currentSize += itemSize.toLong()
        val previous = (store as LinkedHashMap<Any?, m3.i_2<Any?>?>).put(key, if (value == null) null else m3.i_2(value, itemSize))
        // Replacing an entry releases its old size; entryRemoved fires only when the old value
        // differs by equals.
        if (previous != null) {
            currentSize -= previous.b.toLong()
            if (previous.a != value) entryRemoved(key, previous.a)
        }
        trimToSize(maxSize)
        return if (previous == null) null else previous.a
    }

    @Synchronized
    fun trimToSize(maxSizeToTrimTo: Long) {
        // With size 1 per item and maxSize 3, a fourth put makes currentSize 4, and one pass
        // evicts the least recently used entry.
        while (currentSize > maxSizeToTrimTo) {
            val iterator = (store as LinkedHashMap<Any?, m3.i_2<Any?>?>).entries.iterator()
            val last = iterator.next()
            val toEvict = last.value
            currentSize -= toEvict!!.b.toLong()
            val key = last.key
            iterator.remove()
            entryRemoved(key, toEvict.a)
        }
    }
}
