/*
 * Background job that fetches the user action dialog data, maps it to page data and stores it on
 * the application object. The API is built by reaching through the user action store's remote
 * client to its Retrofit instance, so that store must be set up first. The current user id is
 * stamped onto the data before it is published.
 */
package com.cylemex.app.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import cf.UserActionApi
import com.cylemex.app.CyleMexApp
import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import retrofit2.Retrofit as w0_2
import popup.PageData as UserActionDialogData
import app.data.AppDataProvider
import io.reactivex.Single as w_2
import app.ads.AdsConfigMapper as DomainMappers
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
            val source: w_2<UserActionDialogDataModel> =
                (((store.remoteSource as RemoteClient).serviceCreator as w0_2)
                    .create(UserActionApi::class.java) as UserActionApi)
                    .getUserActionDialogData()
            val mapped = source.map(RxFunctionWrapper(DomainMappers(13), 12))
            // Wait for the single to emit and take its value or rethrow its error. Blocking here is
            // acceptable because doWork runs off the main thread.
            val dialogData = mapped.blockingGet() as UserActionDialogData
            dialogData.userId = AppDataProvider.currentUserId()
            app.actionDialogData = dialogData
            Result.success()
        } catch (e: Throwable) {
            // Returning failure rather than retry means WorkManager does not rerun this request
            // after an error.
            Result.failure()
        }
    }
}
