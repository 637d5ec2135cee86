package app.ads

import androidx.work.impl.o_2

import io.reactivex.internal.operators.flowable.d0_2

import adapter.FunctionAdapter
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
    fun observeAdsConfigs(): d0_2 {
        val local = store.local as MultiRoleHandler
        val userId = o_2(this, 20)
        val source = TableNotifier.observe("ads", DaoCallable(13, local, userId))
        return d0_2(source, FunctionAdapter(AdsConfigMapper(1), 7), 4)
    }

    fun getH5ConfigMd5(): String {
        val key = "h5_config_md5:" + store.userId()
        // A missing or null value reads as an empty string.
        return KvStore.get().getString(key, "") ?: ""
    }
}
