package com.cylemex.app.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import cf.UserActionApi
import com.cylemex.app.CyleMexApp
import com.elritix.data.DataMappers
import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import app.login.RxFunctionAdapter
import app.analytics.w0_2
import gf.UserActionDialogData
import app.data.AppDataProvider
import ig.w_2
import app.ads.DomainMappers
import app.adapter.RemoteClient
import app.ui.discover.RxFunctionWrapper

class ActionDialogWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            val app = appContext.applicationContext as CyleMexApp
            val store = AppDataProvider.userActionStore
            // Fetches the dialog data, then converts it in two steps: network model, then data
            // model, then domain model.
            val source: w_2<UserActionDialogDataModel> =
                (((store.remoteSource as RemoteClient).serviceCreator as w0_2)
                    .d(UserActionApi::class.java) as UserActionApi)
                    .getUserActionDialogData()
            val converted = io.reactivex.internal.operators.single.d(
                source,
                RxFunctionAdapter(DataMappers(10), 4),
                1
            )
            val mapped = io.reactivex.internal.operators.single.d(
                converted,
                RxFunctionWrapper(DomainMappers(13), 12),
                2
            )
            // Wait for the single to emit and take its value or rethrow its error
            val observer = io.reactivex.internal.observers.a_2(1)
            mapped.c(observer)
            // A nonzero count means the single has not finished. Blocking here is acceptable
            // because doWork runs off the main thread.
            if (observer.count != 0L) {
                try {
                    observer.await()
                } catch (e: InterruptedException) {
                    // On interrupt, the upstream is disposed before rethrowing so the request is
                    // not left running.
                    observer.w = true
                    observer.v?.dispose()
                    throw io.reactivex.internal.util.c_2.d(e)
                }
            }
            val error = observer.u
            if (error != null) {
                throw io.reactivex.internal.util.c_2.d(error)
            }
            val dialogData = observer.n as UserActionDialogData
            // Tags the data with the user it was fetched for.
            dialogData.userId = AppDataProvider.currentUserId()
            app.actionDialogData = dialogData
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
