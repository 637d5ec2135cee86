/*
 * Handles the events of ChangeEmailFragment's email-change screen, and actionId picks the handler
 * that one instance runs. Handlers 0, 2 and the default react to text changes by enabling buttons
 * based on field lengths. Handlers 1, 3 and 4 react to request results: they hide progress,
 * restore clickability and move the flow on. Handler 5 stores the current address and shows its
 * domain. Each branch casts its argument to the type it expects, so an instance must only receive
 * values of that type. Handler 1 sets the view model's emailState to VERIFY_CODE, and handler 4
 * reads that state to decide which screen to reset.
 */
package app.email.reset

import android.graphics.Color
import app.common.AppUtils
import app.common.ShareHelper
import app.model.EmailInfo
import app.model.EmailRequestResult
import com.novelyouth.app.R
import com.cylemex.app.ui.settings.email.EmailState

class EmailFragmentAction(
    private val changeEmailFragment: ChangeEmailFragment,
    private val actionId: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (actionId) {
            0 -> {
                val it2 = it as CharSequence
                val binding = changeEmailFragment.mInputEmailRoot
                // The button is enabled only when both the changed text and currentEmailEdit are
                // non-empty. The default branch does the same check against newEmailEdit.
                binding.sendCodeButton.setEnabled(it2.length > 0 && changeEmailFragment.mInputEmailRoot.currentEmailEdit.getText().toString().length > 0)
            }
            1 -> {
                val emailRequestResult = it as EmailRequestResult
                // 8 is View.GONE, so this hides the spinner that the click listener showed with
                // VISIBLE when it sent the request.
                changeEmailFragment.mInputEmailRoot.loadingProgress.setVisibility(8)
                changeEmailFragment.mInputEmailRoot.sendCodeButton.setClickable(true)
                changeEmailFragment.mInputEmailRoot.sendStatus.setText(changeEmailFragment.getString(R.string.email_send_code))
                changeEmailFragment.mInputEmailRoot.currentEmailContainer.setBackgroundResource(R.drawable.bg_email_edit)
                // This guard means a result that arrives while already in VERIFY_CODE does not
                // restart timeoutTask a second time.
                if (changeEmailFragment.viewModel.emailState.value != EmailState.VERIFY_CODE) {
                    changeEmailFragment.viewModel.emailState.value = EmailState.VERIFY_CODE
                    changeEmailFragment.timeoutTask.start()
                }
            }
            2 -> {
                val it3 = it as CharSequence
                val binding2 = changeEmailFragment.mVerifyCodeRoot
                // Continue is enabled only at exactly 5 characters. For example, 4 typed
                // characters keep it disabled and reset both paints to colorAccent, which clears
                // the error colour that handler 4 may have set.
                binding2.btnContinue.setEnabled(it3.length == 5)
                if (it3.length < 5) {
                    binding2.editEmailCode.setHighlightPaintColor(changeEmailFragment.getResources().getColor(R.color.colorAccent))
                    binding2.editEmailCode.setTextPaintColor(changeEmailFragment.getResources().getColor(R.color.colorAccent))
                }
            }
            3 -> {
                val emailRequestResult2 = it as EmailRequestResult
                ShareHelper.showToast(changeEmailFragment.requireContext(), changeEmailFragment.getString(R.string.email_change_success))
                // Finishing the host activity ends the whole change-email flow after the success
                // toast.
                changeEmailFragment.requireActivity().finish()
            }
            4 -> {
                val emailRequestResult3 = it as EmailRequestResult
                val value = changeEmailFragment.viewModel.emailState.value
                val i3 = emailRequestResult3.code
                val str = emailRequestResult3.message
                // When the state is null, the error is dropped without resetting any view or
                // showing a toast.
                if (value == null) {
                    return
                }
                if (value == EmailState.VERIFY_CODE) {
                    val binding3 = changeEmailFragment.mVerifyCodeRoot
                    binding3.continueLoadingProgress.setVisibility(8)
                    binding3.btnContinue.setClickable(true)
                    // Mark the entered code as wrong
                    if (i3 == 9055) {
                        binding3.editEmailCode.setHighlightPaintColor(Color.parseColor("#FFFF6666"))
                        binding3.editEmailCode.setTextPaintColor(Color.parseColor("#FFFF6666"))
                    }
                    ShareHelper.showToast(changeEmailFragment.requireContext(), AppUtils.getErrorHint(changeEmailFragment.requireContext(), i3, str))
                    return
                }
                // Any non-null state other than VERIFY_CODE is treated as the email-input step.
                // This undoes the sending state (spinner, blocked clicks, status text) that the
                // click listener set.
                changeEmailFragment.mInputEmailRoot.loadingProgress.setVisibility(8)
                changeEmailFragment.mInputEmailRoot.sendCodeButton.setClickable(true)
                changeEmailFragment.mInputEmailRoot.sendStatus.setText(changeEmailFragment.getString(R.string.email_send_code))
                ShareHelper.showToast(changeEmailFragment.requireContext(), AppUtils.getErrorHint(changeEmailFragment.requireContext(), i3, str))
            }
            5 -> {
                val emailInfo = it as EmailInfo
                val email = emailInfo.email
                changeEmailFragment.inputCode = email
                val binding5 = changeEmailFragment.mInputEmailRoot
                // Show only the domain part of the current address
                binding5.emailSuffix.setText(email.subSequence(email.indexOf("@"), email.length).toString())
            }
            else -> {
                val it4 = it as CharSequence
                val binding4 = changeEmailFragment.mInputEmailRoot
                binding4.sendCodeButton.setEnabled(it4.length > 0 && changeEmailFragment.mInputEmailRoot.newEmailEdit.getText().toString().length > 0)
            }
        }
    }
}
