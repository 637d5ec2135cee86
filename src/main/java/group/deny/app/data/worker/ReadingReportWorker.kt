/*
 * Reports accumulated reading time to the server. When the provider holds no positive seconds,
 * doWork succeeds without sending anything. Otherwise it stamps the report with the start of
 * today, sends it on the io scheduler and blocks for the result.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elritix.data.ReadingRepository
import app.core.ErrorResolver
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.coroutineScope
import mapper.ModelMapper
import app.data.AppDataProvider
import time.DayTime

class ReadingReportWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val readingSeconds =
            AppDataProvider.getReadingSeconds()
        if (readingSeconds <= 0) {
            // 无数据上报
            return@coroutineScope Result.success()
        }
        val store = AppDataProvider.store
        val repository = ReadingRepository(store)
        // Dividing milliseconds by 1000 gives epoch seconds, so a day start of 1,700,000,000,000
        // ms is sent as 1,700,000,000.
        val currentSeconds =
            (DayTime.startOfDay(System.currentTimeMillis()) / 1000L).toInt()
        val singleObservable =
            Single.defer { repository.reportReadingTime(readingSeconds, currentSeconds, true) }
                .subscribeOn(Schedulers.io())
        val completable = ErrorResolver.resolve(singleObservable)
            .doOnSuccess { repository.onReadingReported(readingSeconds, currentSeconds) }
            .map { ModelMapper.toReadingReport(it) }
            .ignoreElement()
        completable.blockingGet()?.let {
            return@coroutineScope Result.failure()
        }
        Result.success()
    }
}
