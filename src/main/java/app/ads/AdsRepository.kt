package app.ads

import androidx.work.impl.o_2

import io.reactivex.Flowable

import adapter.FunctionAdapter
import app.adapter.WrapperAdapter
import group.deny.ad.core.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import callable.DaoCallable
import kv.KvStore
import app.h5config.MultiRoleHandler
import notifier.TableNotifier
import store.AdsDataStore

class AdsRepository(val store: AdsDataStore) {

    fun getAdsConfigUpdateTime(): Long {
        val key = "ads_config_update_time:" + store.userId()
        return KvStore.get().getLong(key)
    }

    /**
     * Emits again on every "ads" change, mapped through mapper branch 1 into AdConfig lists.
     */
    fun observeAdsConfigs(): Flowable<Any?> {
        val local = store.local as MultiRoleHandler
        val userId = o_2(this, 20)
        val source = TableNotifier.observe("ads", DaoCallable(13, local, userId))
        return source.map(FunctionAdapter(AdsConfigMapper(1), 7))
    }

    fun getH5ConfigMd5(): String {
        val key = "h5_config_md5:" + store.userId()
        // A missing or null value reads as an empty string.
        return KvStore.get().getString(key, "") ?: ""
    }

    /** The ads data of the current user, under the name the splash screen reads it by. */
    val config: AdsDataStore
        get() = store

    /** The ads data of the current user, under the name the placement writer reads it by. */
    val settings: AdsDataStore
        get() = store

    private val database: AppDatabase
        get() = ((store.local.target as WrapperAdapter).delegate as AppDatabase)

    /** Counts one shown ad of [page]: its showNum drops and its last show time is now. */
    fun decrementAdConfigShowNum(page: String) {
        database.adConfigDao().recordShow(System.currentTimeMillis(), page, store.userId())
        TableNotifier.notifyChanged("ads")
    }

    /** Counts one show of the H5 page [id]. */
    suspend fun decrementH5ConfigShowNum(id: Int) = withContext(Dispatchers.IO) {
        database.h5ConfigDao().recordShow(System.currentTimeMillis(), id, store.userId())
    }

    /** Gives every H5 page its full show count again, at the start of a period. */
    suspend fun resetH5ConfigShowNum() = withContext(Dispatchers.IO) {
        database.h5ConfigDao().resetShowNum(store.userId())
    }
}
