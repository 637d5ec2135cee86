/*
 * Adds a book to the bookshelf as a WorkManager job, reading book_id from the input data and
 * failing the job when the returned Completable ends in error.
 */
package group.deny.app.data.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result.Failure as o_2

import kotlinx.coroutines.coroutineScope

import app.data.AppDataProvider

import repository.DataStore

class AddToBookshelfWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        // A missing book_id defaults to 0, and that 0 is still sent to addToBookshelf.
        val bookId = inputData.getInt("book_id", 0)
        val result = DataStore(AppDataProvider.store).addToBookshelf(bookId)
        // a non-null result means the request failed
        val first = result.blockingGet()
        if (first != null) {
            return@coroutineScope o_2()
        }
        ListenableWorker.Result.success()
    }
}
