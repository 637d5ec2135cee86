/*
 * Fetches the system switch settings, maps them to a ReaderWelfareCenter and saves three of its
 * on/off flags to the shared key-value prefs. The save runs inside doOnSuccess, so the prefs
 * change only after the fetch and the mapping both succeed. doWork then blocks on the chain and
 * turns any error into a failure result.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kv.KeyValueStore
import app.core.ErrorResolver
import kotlinx.coroutines.coroutineScope
import mapper.ModelMapper
import app.model.ReaderWelfareCenter
import app.data.AppDataProvider

class ReaderRewardSwitchWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val welfareCenterSingle =
            AppDataProvider.createReaderRepository().store.remote.api.getSystemSwitch()
        val completable = ErrorResolver.resolve(welfareCenterSingle)
            .map { ModelMapper.toReaderWelfareCenter(it) }
            .doOnSuccess {
                // 保存本地
                saveReaderSwitches(it)
            }.ignoreElement()
        completable.blockingGet()?.let {
            return@coroutineScope Result.failure()
        }
        Result.success()
    }

    /**
     * Each flag gets its own edit and an asynchronous apply, so the three keys are written
     * separately rather than as one batch.
     */
    private fun saveReaderSwitches(switches: ReaderWelfareCenter) {
        val welfareCenter = switches.welfareCenter
        val prefs = KeyValueStore.getInstance().prefs
        prefs.edit().putBoolean("reader_reward_switch", welfareCenter.isOpen).apply()
        val similarBook = switches.similarBookPupop
        prefs.edit().putBoolean("reader_similar_switch", similarBook.isOpen).apply()
        val adsTipsPopup = switches.adsTipsPopup
        prefs.edit().putBoolean("reader_ads_switch", adsTipsPopup.isOpen).apply()
    }
}
