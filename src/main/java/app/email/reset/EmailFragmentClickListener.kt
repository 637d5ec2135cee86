/*
 * Handles clicks on the email-change screen, and clickId picks the action for one listener
 * instance. The default action checks the typed current address and the new address, then stores
 * the new one in inputEmail and asks the view model for a code. Action 1 requests a code again and
 * restarts timeoutTask. Action 2 submits inputEmail together with the typed code through
 * ApiService and passes the outcome through EmailViewModelAction. Every path reports the click to
 * SensorsDataAutoTrackHelper, and the early return in the default branch does this before
 * returning.
 */
package app.email.reset

import android.view.View
import app.common.ShareHelper
import app.common.UriUtil
import io.reactivex.SingleSource
import com.novelyouth.app.R
import com.cylemex.app.MultiMapper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import me.ApiService

class EmailFragmentClickListener(
    private val fragment: ChangeEmailFragment,
    private val clickId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val i = clickId
        val fragment = fragment
        when (i) {
            0 -> {
                fragment.activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                // This reuses the inputEmail set by the default action, so it relies on that
                // action having already run.
                fragment.viewModel.requestCode(fragment.inputEmail, fragment.requestType)
                fragment.timeoutTask.start()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                // pendingEmail holds the typed code, not an address, and is passed as the second
                // argument to setUserEmail below.
                fragment.pendingEmail = fragment.mVerifyCodeRoot.editEmailCode.getText().toString()
                // 0 is View.VISIBLE. In the VERIFY_CODE state, case 4 of EmailFragmentAction is
                // what hides this spinner again and makes Continue clickable.
                fragment.mVerifyCodeRoot.continueLoadingProgress.setVisibility(0)
                fragment.mVerifyCodeRoot.btnContinue.setClickable(false)
                val viewModel = fragment.viewModel
                val inputEmail = fragment.inputEmail
                val pendingEmail = fragment.pendingEmail
                // Submit the new address with its code; results go back to the view model
                val request = (viewModel.authRepository.coreStore.userApi.api as ApiService).setUserEmail(inputEmail, pendingEmail)
                val mapped = request.map { MultiMapper(21).invoke(it) }
                val composed = mapped
                // Success is passed to action 4 and errors to action 5, and then flatMap hands the
                // value to action 1, whose result is cast to a SingleSource.
                val withSuccess = composed.doOnSuccess { EmailViewModelAction(viewModel, 4).invoke(it) }
                val withError = withSuccess.doOnError { EmailViewModelAction(viewModel, 5).invoke(it) }
                val handled = withError.flatMap { EmailViewModelAction(viewModel, 1).invoke(it) as SingleSource<Any?> }
                val completable = handled.ignoreElement()
                // onErrorComplete swallows the error after doOnError has already passed it on, so
                // subscribe needs no error callback. The Disposable is held in the view model's
                // disposables.
                val disposable = completable.onErrorComplete().subscribe()
                viewModel.disposables.add(disposable)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                val trim2 = fragment.mInputEmailRoot.currentEmailEdit.getText().toString().trim()
                val oldEmail = fragment.inputCode
                // The user must confirm the local part of the current address
                if (trim2 != oldEmail.subSequence(0, oldEmail.indexOf("@")).toString()) {
                    ShareHelper.showToast(fragment.requireContext(), fragment.getString(R.string.email_enter_email_incorrect))
                    fragment.mInputEmailRoot.currentEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val trim3 = fragment.mInputEmailRoot.newEmailEdit.getText().toString().trim()
                if (UriUtil.isValidEmail(trim3)) {
                    // inputCode holds the full current address, so entering the same address as
                    // the new one shows a toast and sends no request.
                    if (trim3 == fragment.inputCode) {
                        ShareHelper.showToast(fragment.requireContext(), fragment.getString(R.string.email_enter_same_new))
                    } else {
                        fragment.inputEmail = trim3
                        fragment.mInputEmailRoot.loadingProgress.setVisibility(0)
                        fragment.mInputEmailRoot.sendCodeButton.setClickable(false)
                        fragment.mInputEmailRoot.sendStatus.setText(fragment.getString(R.string.email_sending_code))
                        // Cases 1 and 4 of EmailFragmentAction are the handlers that undo the
                        // spinner, blocked clicks and status text set just above.
                        fragment.viewModel.requestCode(fragment.inputEmail, fragment.requestType)
                    }
                } else {
                    fragment.mInputEmailRoot.newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                    ShareHelper.showToast(fragment.requireContext(), fragment.getString(R.string.email_bind_email_invalid))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
