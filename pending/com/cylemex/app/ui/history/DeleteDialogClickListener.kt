package com.cylemex.app.ui.history

import android.view.View
import action.RecordAction
import api.DramaApi
import com.cylemex.app.ui.feedback.submit.FeedBackDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction
import com.elritix.data.ResponseMapper
import com.elritix.data.UserStore
import com.elritix.data.network.request.DeleteDramaRecordModel
import app.login.DelegatingHandler
import model.DeleteRecordData

/**
 * Shared by both dialog buttons: type 0 (cancel) only closes the dialog; any other type (delete)
 * sends the selected ids first.
 */
class DeleteDialogClickListener(
    val dialog: DeleteHistoryDialog,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.m(false, false)
            }
            else -> {
                dialog.host?.let { host ->
                    (host.value as HistoryFragment).apply {
                        // With no selection nothing is sent, but the dialog still closes below.
                        if (adapter.selectedIds.isNotEmpty()) {
                            val model = viewModels.value
                            // toList() copies the selection, so later changes to selectedIds do
                            // not alter this request.
                            val ids = adapter.selectedIds.toList()
                            val data = DeleteRecordData(ids)
                            val wrapper = model.recordWrapper
                            val remote = (wrapper.value as UserStore).remoteSource
                            val request = DeleteDramaRecordModel(ids, 53)
                            val response = (remote.api as DramaApi).deleteDramaRecord(request)
                            // Server delete, then local cleanup, result mapping and the outcome reported to the view model
                            val saveAction = LambdaAdapter(4, RecordAction(9, wrapper, data))
                            val saved = io.reactivex.internal.operators.single.c_2(response, saveAction, 1)
                            val resolved = io.reactivex.internal.operators.single.d(
                                saved,
                                DelegatingHandler(MappingFunction(10), 4),
                                1
                            )
                            val mapped = io.reactivex.internal.operators.single.d(
                                resolved,
                                LambdaAdapter(5, ResponseMapper(8)),
                                2
                            )
                            // Success reaches FeedLoadCallback type 2 and failure reaches type 3;
                            // both report to the fragment through stateSubject.
                            val onSuccess = FeedBackDispatcher(FeedLoadCallback(model, 2), 16)
                            val succeeded = io.reactivex.internal.operators.single.c_2(mapped, onSuccess, 1)
                            val onError = FeedBackDispatcher(FeedLoadCallback(model, 3), 17)
                            val disposable = io.reactivex.internal.operators.single.c_2(succeeded, onError, 0)
                                .subscribe()
                            // The view model holds the subscription, not this dialog, which is
                            // dismissed right after.
                            model.disposables.add(disposable)
                        }
                    }
                }
                // Runs on every delete click, including when host is null or nothing is selected.
                dialog.m(false, false)
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
