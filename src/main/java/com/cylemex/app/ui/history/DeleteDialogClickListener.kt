/*
 * Handles both buttons of the history delete dialog, with type choosing the action: 0 only
 * dismisses, and any other value deletes the fragment adapter's selected ids and then dismisses.
 * The delete path goes through the HistoryFragment in the dialog's host, then its view model's
 * scheduler delegate cast to UserStore, then that store's remote api cast to DramaApi, so each
 * cast throws if those objects have other types. The Single's success or error goes through
 * FeedBackDispatcher into FeedLoadCallback types 2 and 3, which report the outcome on the view
 * model's stateSubject.
 */
package com.cylemex.app.ui.history

import android.view.View
import me.ApiService as DramaApi
import com.cylemex.app.ui.feedback.submit.FeedBackDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.data.UserStore
import com.elritix.data.network.request.DeleteDramaRecordModel
import app.model.EmailRequestResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteDialogClickListener(
    val dialog: DeleteHistoryDialog,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                // With no host nothing is deleted, but the dialog still dismisses below.
                dialog.host?.let { host ->
                    (host.value as HistoryFragment).apply {
                        // An empty selection sends no request, so the button only closes the
                        // dialog.
                        if (adapter.selectedIds.isNotEmpty()) {
                            val model = viewModel
                            // toList copies the ids, so later changes to selectedIds don't alter
                            // what is sent to the server or deleted locally.
                            val ids = adapter.selectedIds.toList()
                            val wrapper = model.scheduler
                            val store = wrapper.delegate as UserStore
                            val remote = store.remoteSource
                            // The same 53 is used as sectionId in the local delete below, so the
                            // server and local deletes must change together.
                            val request = DeleteDramaRecordModel(ids, 53)
                            val response = (remote.api as DramaApi).deleteDramaReadRecords(request)
                            // Server delete, then the local records, and the outcome reported to the view model
                            val userId = store.getUserId()
                            // In one Room transaction, so the history list's query sees the rows go.
                            val saved = response.doOnSuccess {
                                // doOnSuccess runs only after the server call succeeds, so a
                                // failed request leaves the local rows in place.
                                val database = store.localStore.database
                                val db = database.openHelper.writableDatabase
                                database.runInTransaction {
                                    // Runs one statement per selected id; for example, ids [7, 9]
                                    // run two deletes with the same userId and sectionId.
                                    ids.forEach { id ->
                                        db.execSQL(
                                            "delete from `drama_record` where userId = ? and dramaId = ? and sectionId = ?",
                                            arrayOf<Any>(userId, id, 53)
                                        )
                                    }
                                }
                            }
                            // The server payload is replaced by EmailRequestResult(0, ""), which
                            // FeedLoadCallback type 2 only casts. The network call and the
                            // database work run on io, and both callbacks run on the main thread.
                            val disposable = saved.map { EmailRequestResult(0, "") }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    FeedBackDispatcher(FeedLoadCallback(model, 2), 16),
                                    FeedBackDispatcher(FeedLoadCallback(model, 3), 17)
                                )
                            // Held by the view model's disposables rather than by the dialog,
                            // which is dismissed right after.
                            model.disposables.add(disposable)
                        }
                    }
                }
                dialog.dismiss()
            }
        }

        // Reports the click to Sensors analytics on both branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
