/*
 * Performs one of three actions chosen by kind, using the target and index given at construction
 * and the value passed to invoke. Kind 0 forwards a ShortPlay to HomeController.openShortPlay.
 * Kind 1 returns a Completable that saves index to the bookshelf with local read data. Kind 2
 * reacts to an AppUpdateInfo by reporting a downloaded update or by starting an update flow and
 * recording the reminder time.
 */
package app.callbacks

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.cylemex.app.ui.home.HomeController
import com.elritix.data.UserStore
import com.elritix.data.database.AppDatabase
import app.common.TaggedHolder as LocalSource
import group.deny.common.AppUpdateObserver
import me.ApiService
import store.DataStore

// Single-argument callback; kind selects what is done with target and index.
class MixedCallback(val index: Int, val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val play = value as ShortPlay
                return HomeController.openShortPlay(target as HomeController, index, play)
            }

            1 -> {
                val dataStore = target as DataStore
                // When userId() is 0 or below, an already completed Completable is returned and
                // nothing is sent.
                val result = if ((dataStore.backing as UserStore).userId() > 0) {
                    val userStore = dataStore.backing as UserStore
                    val api = userStore.userApi
                    val userId = userStore.userId()
                    val localStore = userStore.dataStore
                    // The database reads run during invoke, and each value is sent plus 1.0, so a
                    // stored progress of 3.0 goes out as 4.0.
                    val readProgress = ((localStore.backing as LocalSource).database as AppDatabase)
                        .userReadProgressDao().readProgress(userId) + 1.0F
                    val progressUserId = userStore.userId()
                    val readPosition = ((localStore.backing as LocalSource).database as AppDatabase)
                        .userReadProgressDao().readPosition(progressUserId) + 1.0F
                    val folderName = localStore.folderName(userStore.userId())
                    // ignoreElement drops the Single's value, so callers see only completion or
                    // error.
                    val single = (api.service as ApiService)
                        .saveBookshelf(index, 1, 0, readProgress, readPosition, folderName)
                    single.ignoreElement()
                } else {
                    io.reactivex.Completable.complete()
                }
                return result
            }

            2 -> {
                val state = value as com.google.android.play.core.appupdate.AppUpdateInfo
                val installStatus = state.installStatus()
                val observer = target as AppUpdateObserver
                // Status 11 reports a downloaded update and skips the reminder logic; otherwise
                // only an availability of 2 goes on.
                if (installStatus == 11) {
                    observer.onUpdateDownloaded()
                } else if (state.updateAvailability() == 2) {
                    val prevTime = observer.dataManager.coreStore.preferences.getLong("last_remind_in_app_update_time")
                    val curTime = System.currentTimeMillis()
                    // A stored 0 means no earlier reminder, so the comparison is skipped. A reminder
                    // earlier the same day starts no update and keeps the saved time.
                    if (prevTime != 0L) {
                        if (androidx.databinding.g_2.m(prevTime, curTime)) return Unit
                    }
                    // Index 0 tries type 0 when it is allowed; any other index, or a refused type
                    // 0, falls back to type 1 if allowed; otherwise no flow starts.
                    val updateType = index
                    val activity = observer.activity
                    if (updateType == 0 && state.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(0))) {
                        observer.appUpdateManager.startUpdateFlow(state, activity, com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(0))
                    } else if (state.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1))) {
                        observer.appUpdateManager.startUpdateFlow(state, activity, com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1))
                    }
                    // The time is saved even when no flow started, so the next check compares
                    // against it.
                    val preferences = observer.dataManager.coreStore.preferences
                    preferences.putLong(System.currentTimeMillis(), "last_remind_in_app_update_time")
                }
                return Unit
            }

            else -> {
                // Unknown kinds fail only when invoked, not at construction.
                throw IllegalArgumentException("No such kind: $kind")
            }
        }
    }
}
