/*
 * Background job that clears stored user actions through a helper over the user action store,
 * passing on the optional "clear_all" input flag, which is false when absent; any exception yields
 * Result.failure.
 */
package com.cylemex.app.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.data.AppDataProvider
import app.ads2.UserActionHelper

class ClearUserActionDialogDataWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            val userActionHelper = UserActionHelper(AppDataProvider.userActionStore)
            userActionHelper.clearUserActions(inputData.getBoolean("clear_all", false))
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
