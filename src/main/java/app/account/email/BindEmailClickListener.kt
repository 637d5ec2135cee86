/*
 * Handles every click on the email-binding screen and picks the action from the type fixed at
 * construction. Type 0 goes back, 1 resends a code, 2 toggles password visibility, 3 submits the
 * new password, 4 clears the email field, 5 sends the first code, and any other value checks the
 * entered code. It reads and writes state kept on the fragment (email, code, codeType and the
 * three step bindings), so the fragment must have finished onViewCreated before a click arrives.
 * Network calls run through ApiService with RxJava, and their results reach the view model's
 * subjects, which the fragment observes to change steps.
 */
package app.account.email

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.callbacks.DispatchLambda
import app.core.ErrorResolver
import app.common.isValidEmail
import app.common.showToast
import io.reactivex.Single
import io.reactivex.SingleSource
import me.ApiService
import com.novelyouth.app.R
import com.cylemex.app.MultiMapper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.data.AuthModelPublisher
import java.util.regex.Pattern

class BindEmailClickListener(val fragment: BindEmailFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }

            1 -> {
                fragment.viewModel.sendVerificationCode(fragment.email, fragment.codeType)
                // The countdown starts as soon as the request is sent, without waiting for a
                // reply, and keeps the resend button disabled until it finishes.
                fragment.resendTimer.start()
            }

            2 -> {
                // Compares against the shared PasswordTransformationMethod instance, so a hidden
                // field switches to shown text, and any other method, including none, switches
                // back to hidden.
                if (fragment.mSetPwdRoot.pwdInput.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    fragment.mSetPwdRoot.pwdInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    // Moves the cursor after the last character so that switching the
                    // transformation does not leave it somewhere else in the field.
                    fragment.mSetPwdRoot.pwdInput.setSelection(fragment.mSetPwdRoot.pwdInput.text.toString().length)
                    fragment.mSetPwdRoot.pwdSwitch.setImageResource(R.drawable.ic_email_input_show_pwd)
                } else {
                    fragment.mSetPwdRoot.pwdInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    fragment.mSetPwdRoot.pwdInput.setSelection(fragment.mSetPwdRoot.pwdInput.text.toString().length)
                    fragment.mSetPwdRoot.pwdSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd)
                }
            }

            3 -> {
                val pwdInput = fragment.mSetPwdRoot.pwdInput.text.toString()
                // Accepts 6 to 16 characters that contain no Chinese characters or whitespace and
                // are not only letters, only digits or only symbols; for example "abc123" passes,
                // while "abcdef", "123456" and "abc 12" fail.
                if (Pattern.compile("(?!.*[\\u4E00-\\u9FA5\\s])(?!^[a-zA-Z]+$)(?!^[\\d]+$)(?!^[^a-zA-Z\\d]+$)^.{6,16}$")
                        .matcher(pwdInput).matches()) {
                    fragment.mSetPwdRoot.loadingProgress.visibility = View.VISIBLE
                    // Blocks a second submit while the request is in flight; nothing in this
                    // listener turns it back on.
                    fragment.mSetPwdRoot.completeButton.isClickable = false

                    val viewModel = fragment.viewModel
                    val email = fragment.email
                    val code = fragment.code
                    val codeType = fragment.codeType
                    val repository = viewModel.authRepository
                    // On success the raw response goes to AuthModelPublisher, then through error
                    // mapping and MultiMapper, then to DispatchLambda; a failure is converted by
                    // ErrorResolver, sent to ViewModelCallback type 2 as an error state on
                    // emailStateSubject, and then swallowed by onErrorComplete so the subscription
                    // ends quietly.
                    val disposable = (repository.coreStore.userApi.api as ApiService)
                        .setEmailWithPassword(email, pwdInput, code, codeType)
                        .doOnSuccess { AuthModelPublisher(repository, 3).invoke(it) }
                        .compose { it.onErrorResumeNext { e: Throwable -> Single.error(ErrorResolver.resolveError(e)) } }
                        .map { MultiMapper(22).invoke(it) }
                        .doOnSuccess { DispatchLambda(14, viewModel, email).invoke(it) }
                        .doOnError { ViewModelCallback(viewModel, 2).invoke(it) }
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribe()
                    // Keeps the request in the view model's disposables, so it is disposed with
                    // them and not with this listener.
                    viewModel.disposables.add(disposable)
                } else {
                    // The error background marks the field and the toast gives the reason.
                    fragment.mSetPwdRoot.pwdContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                    showToast(fragment.requireContext(), fragment.getString(R.string.email_pwd_invalid))
                }
            }

            4 -> {
                fragment.mInputEmailRoot.emailEdit.text?.clear()
            }

            5 -> {
                // A null Editable becomes "", which then fails the email check below.
                val inputMail = fragment.mInputEmailRoot.emailEdit.text?.toString() ?: ""
                if (inputMail.trim().isValidEmail()) {
                    // The trimmed address is stored before sending, so resends and later requests
                    // use the same value.
                    fragment.email = inputMail.trim()
                    fragment.mInputEmailRoot.loadingProgress.visibility = View.VISIBLE

                    fragment.mInputEmailRoot.sendStatus.text = fragment.getString(R.string.email_sending_code)
                    fragment.mInputEmailRoot.sendCodeButton.isClickable = false

                    // The reply comes back through codeSentSubject, which the fragment observes;
                    // unlike type 1, this branch does not start the resend timer.
                    fragment.viewModel.sendVerificationCode(fragment.email, fragment.codeType)
                } else {
                    fragment.mInputEmailRoot.emailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                    showToast(fragment.requireContext(), fragment.getString(R.string.email_bind_email_invalid))
                }
            }

            else -> {
                // The code is read from the field as typed, without trimming, and stored on the
                // fragment for the request below.
                fragment.code = fragment.mVerifyCodeRoot.editEmailCode.text.toString()
                fragment.mVerifyCodeRoot.continueLoadingProgress.visibility = View.VISIBLE
                fragment.mVerifyCodeRoot.btnContinue.isClickable = false

                val viewModel = fragment.viewModel
                val email = fragment.email
                val codeType = fragment.codeType
                val code = fragment.code
                val repository = viewModel.authRepository
                // Errors from the call or from MultiMapper are resolved and sent to
                // ViewModelCallback type 5. On success, type 6 fetches email info through the user
                // repository, and type 1 pushes that result to successSubject, which moves the
                // fragment to the password step. Errors raised after doOnError, such as from the
                // fetch, skip type 5 and are swallowed by onErrorComplete.
                val disposable = (repository.coreStore.userApi.api as ApiService)
                    .checkEmailCode(email, codeType, code)
                    .map { MultiMapper(23).invoke(it) }
                    .compose { it.onErrorResumeNext { e: Throwable -> Single.error(ErrorResolver.resolveError(e)) } }
                    .doOnError { ViewModelCallback(viewModel, 5).invoke(it) }
                    .flatMap { ViewModelCallback(viewModel, 6).invoke(it) as SingleSource<Any?> }
                    .doOnSuccess { ViewModelCallback(viewModel, 1).invoke(it) }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
                viewModel.disposables.add(disposable)
            }
        }
        // Runs after every branch, so each click is reported to the analytics helper once its
        // handling has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
