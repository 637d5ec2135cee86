/*
 * Reacts to load results from the account view model, with kind 0 used for unbinding and any other
 * kind for binding, judging by the toasts each shows. Both paths turn an error into a hint built
 * from its code and message. Only the bind path drives the loading dialog: it shows the dialog on
 * Loading and closes it on success or error. On success, unbind redraws from the view model's
 * accounts, while bind redraws from the result's data.
 */
package com.cylemex.app.ui.settings.account

import com.novelyouth.app.R
import app.common.AppUtils
import app.common.ShareHelper
import app.model.AccountList
import state.CollectLoadResult
import state.EmptyResult
import state.ErrorDetail
import state.Loading

class AccountBindResultHandler(
    private val owner: AccountSettingFragment,
    private val kind: Int
) : (CollectLoadResult<*>) -> Unit {
    override fun invoke(loadResult: CollectLoadResult<*>) {
        when (kind) {
            0 -> {
                when (val s = loadResult.state) {
                    EmptyResult -> {
                        // The result's data is ignored on this path, and the list already held by
                        // the view model is drawn.
                        owner.setUpBindAccounts(owner.getViewModel().accounts)
                        ShareHelper.showToast(owner.requireContext(), owner.getString(R.string.account_unbind_success_toast))
                    }
                    is ErrorDetail -> {
                        val context = owner.requireContext()
                        val hint = AppUtils.getErrorHint(context, s.code, s.message)
                        ShareHelper.showToast(owner.requireContext(), hint)
                    }
                    // No loading dialog is shown while an unbind is running.
                    Loading -> {
                    }
                }
            }
            else -> {
                when (val s = loadResult.state) {
                    EmptyResult -> {
                        // This also closes the dialog that AccountClickListener opens before
                        // starting auth.
                        owner.mLoadingDialog.dismiss()
                        ShareHelper.showToast(owner.requireContext(), owner.getString(R.string.account_bind_success_toast))
                        // The data is cast to a list of AccountList, so a successful bind result
                        // must carry the updated account list.
                        owner.setUpBindAccounts(loadResult.data as List<AccountList>)
                    }
                    is ErrorDetail -> {
                        owner.mLoadingDialog.dismiss()
                        val context = owner.requireContext()
                        val hint = AppUtils.getErrorHint(context, s.code, s.message)
                        ShareHelper.showToast(owner.requireContext(), hint)
                    }
                    Loading -> {
                        val message = owner.getString(R.string.account_linking)
                        owner.mLoadingDialog.setMessage(message)
                        owner.mLoadingDialog.show()
                    }
                }
            }
        }
    }
}
