/*
 * Handles clicks on both buttons of UnbindConfirmDialog, chosen by mode. Mode 0 only dismisses.
 * Any other mode may start an unbind request on the ViewModel of the fragment held in the dialog's
 * pendingSnsAccount, then always dismisses. The request repeats the steps of
 * AccountBindViewModel.unbind and adds an error-mapping step, so its result arrives on that
 * ViewModel's unbindResults.
 */
package com.cylemex.app.ui.settings.account

import android.view.View
import com.cylemex.app.ui.profile.nickname.CallbackWrapper
import com.elritix.data.MappingFunction
import com.elritix.data.UserStore
import com.elritix.data.network.request.SnsModel
import io.reactivex.CompletableSource
import app.login.DelegatingHandler
import me.ApiService
import state.CollectLoadResult
import state.Loading

class SnsButtonClickListener(
    private val dialog: UnbindConfirmDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> dialog.dismiss()
            else -> {
                // When the cancel button is hidden, or no account is pending, the confirm click
                // only dismisses.
                if (!dialog.hideCancelButton && dialog.pendingSnsAccount != null) {
                    val account = dialog.pendingSnsAccount!!

                    val f = account.first
                    // The pair's first value must be an AccountSettingFragment and its second a
                    // String platform name, or these casts throw.
                    val vm = (f as AccountSettingFragment).getViewModel()
                    val sns = account.second as String

                    vm.unbindResults.onNext(CollectLoadResult(Loading, null))
                    val remote = (vm.repository.dataStore as UserStore).userApi
                    val request = (remote.api as ApiService).cancelSnsBinding(SnsModel(sns))
                    val completable = request.ignoreElement()
                    val composed = completable.onErrorResumeNext(io.reactivex.functions.Function<Throwable, CompletableSource> { e ->
                        DelegatingHandler(MappingFunction(9), 2).apply(e) as CompletableSource
                    })
                    val disposable = composed.doOnError(
                        CallbackWrapper(AccountSettingsEventHandler(vm, 1), 27)
                    ).doOnComplete(EmptyPopularDramaCallback(vm, 0)).onErrorComplete().subscribe()
                    // The ViewModel owns this subscription, so the request keeps running after the
                    // dialog is dismissed and is disposed only in onCleared.
                    vm.disposables.add(disposable)
                }
                dialog.dismiss()
            }
        }
    }

}
