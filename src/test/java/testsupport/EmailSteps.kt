package testsupport

import app.account.email.BindEmailFragment
import com.cylemex.app.ui.settings.email.EmailState
import com.cylemex.app.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity

/** The steps of the bind-email and reset-password screen, as a user takes them. */
class EmailSteps(activity: BindEmailOrForgotPwdActivity) {
    val page: BindEmailFragment = activity.supportFragmentManager.fragments.filterIsInstance<BindEmailFragment>().single()

    private fun step() = page.viewModel.stepState.value

    /** Types the email and sends the code; waits for the code step. */
    fun sendCode(email: String) {
        page.inputEmailRoot.emailEdit.setText(email)
        page.inputEmailRoot.sendCodeButton.performClick()
        AppHost.waitUntil { step() == EmailState.VERIFY_CODE }
    }

    /** Types the code and continues; waits for the password step, or for the code's check to fail. */
    fun enterCode(code: String) {
        page.verifyCodeRoot.editEmailCode.setText(code)
        page.verifyCodeRoot.btnContinue.performClick()
        AppHost.waitUntil { step() == EmailState.SET_PWD || page.verifyCodeRoot.btnContinue.isClickable }
    }

    /** Types the password and completes. */
    fun setPassword(password: String) {
        page.setPwdRoot.pwdInput.setText(password)
        page.setPwdRoot.completeButton.performClick()
        AppHost.idle()
    }
}
