/*
 * Drives the screens of the email binding flow in BindEmailFragment, with an integer id chosen at
 * construction deciding which of several handlers invoke runs. Id 0 reacts to step-state values by
 * switching between the email, verification-code and password screens and re-attaching their click
 * listeners. Ids 1, 5 and 7 react to typed text by enabling buttons, and ids 2, 6 and the default
 * branch reset loading indicators after a request. The fragment's viewModel.stepState is the
 * shared state: id 6 reads it to pick which screen to reset, and the default branch writes it to
 * advance the flow. Each id expects its own type of value in p0, and the casts throw if another
 * type is passed.
 */
package app.account.email

import android.graphics.Color
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.common.AppUtils
import app.common.ShareHelper
import app.common.UriUtil
import app.common.showKeyboard
import app.model.EmailRequestResult
import com.novelyouth.app.R
import com.cylemex.app.ui.settings.email.EmailState
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function1

/**
 * id is fixed for the life of the instance, so a separate instance is needed for each behaviour;
 * any id outside 0 to 7 falls through to the last branch of invoke.
 */
class EmailStateObserver(private val _this: BindEmailFragment, private val id: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (id) {
            0 -> {
                // A null state reaches the null branch below and throws, so callers must only
                // deliver a real EmailState here.
                val state: EmailState? = p0 as EmailState?
                when (state) {
                    EmailState.INPUT_EMAIL -> {
                        // The email screen is animated back in only when it is hidden, that is
                        // when returning from a later step. The screen animated out is the
                        // verify-code screen if it is visible, otherwise the password screen. On
                        // first display nothing animates.
                        if (_this.inputEmailRoot.root.visibility == View.GONE) {
                            _this.enterBack(_this.inputEmailRoot.root)
                            if (_this.verifyCodeRoot.root.visibility == View.VISIBLE) {
                                _this.exitBack(_this.verifyCodeRoot.root)
                            } else {
                                _this.exitBack(_this.setPwdRoot.root)
                            }
                        }

                        _this.inputEmailRoot.description.text =
                            _this.getString(R.string.email_enter_your_email_des)
                        _this.inputEmailRoot.clearIcon.setOnClickListener(
                            EmailProxyOnClickListener(_this, 4)
                        )
                        // Id 7 recomputes this from each new text; here it is set from whatever
                        // text is already in the field when the step is re-entered, with a null
                        // text treated as empty.
                        _this.inputEmailRoot.sendCodeButton.isEnabled = UriUtil.isValidEmail(_this.inputEmailRoot.emailEdit.text ?: "")
                        _this.inputEmailRoot.sendCodeButton.setOnClickListener(
                            EmailProxyOnClickListener(_this, 5)
                        )
                    }

                    EmailState.VERIFY_CODE -> {
                        _this.enterForward(_this.verifyCodeRoot.root)
                        _this.exitForward(_this.inputEmailRoot.root)
                        // The password screen is hidden without animation, so only the email and
                        // code screens take part in this transition.
                        _this.setPwdRoot.root.visibility = View.GONE
                        _this.verifyCodeRoot.btnContinue.isClickable = true
                        _this.verifyCodeRoot.editEmailCode.requestFocus()
                        // The code field is emptied and recoloured each time this step is entered,
                        // in the accent colour used while the code is incomplete.
                        _this.verifyCodeRoot.editEmailCode.text?.clear()
                        _this.verifyCodeRoot.editEmailCode.setHighlightPaintColor(_this.resources.getColor(R.color.colorAccent))
                        _this.verifyCodeRoot.editEmailCode.setTextPaintColor(_this.resources.getColor(R.color.colorAccent))
                        _this.verifyCodeRoot.verifyCodeDes.text = _this.getString(
                            R.string.email_verify_code_des, UriUtil.formatEmail(
                                _this.email
                            )
                        )
                        // The listeners are attached again on each entry, replacing the earlier
                        // ones; the number given to EmailProxyOnClickListener selects its action.
                        _this.verifyCodeRoot.btnContinue
                            .setOnClickListener(
                                EmailProxyOnClickListener(
                                    _this,
                                    6
                                )
                            )
                    }

                    EmailState.SET_PWD -> {
                        _this.enterForward(_this.setPwdRoot.root)
                        _this.exitForward(_this.verifyCodeRoot.root)
                        _this.inputEmailRoot.root.visibility = View.GONE
                        _this.setPwdRoot.completeButton.isClickable = true
                        // Only the exact value "bind" shows the description and the set-password
                        // title; any other value, including null, hides the description and shows
                        // the new-password title.
                        if (_this.codeType == "bind") {
                            _this.setPwdRoot.setPwdDesc.visibility = View.VISIBLE
                            _this.setPwdRoot.setPwdTitle.text =
                                _this.getString(R.string.email_set_pwd)
                        } else {
                            _this.setPwdRoot.setPwdDesc.visibility = View.GONE
                            _this.setPwdRoot.setPwdTitle.text =
                                _this.getString(R.string.email_set_new_pwd)
                        }
                        _this.setPwdRoot.pwdInput.requestFocus()
                        // The field is cleared, masked and given the hide icon on every entry, so
                        // the password always starts hidden whatever the toggle showed before.
                        _this.setPwdRoot.pwdInput.text?.clear()
                        _this.setPwdRoot.pwdInput.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        _this.setPwdRoot.pwdSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd)

                        _this.setPwdRoot.pwdSwitch
                            .setOnClickListener(EmailProxyOnClickListener(_this, 2))
                        _this.setPwdRoot.completeButton
                            .setOnClickListener(EmailProxyOnClickListener(_this, 3))
                    }

                    null -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                // The continue button is enabled only at exactly five characters. With four
                // characters it is disabled and the code colours reset to the accent. With five it
                // is enabled and the colours are left alone, and with six it is disabled without
                // recolouring.
                val text = p0 as CharSequence
                _this.verifyCodeRoot.btnContinue.isEnabled =
                    text.length == 5
                if (text.length < 5) {
                    _this.verifyCodeRoot.editEmailCode.setHighlightPaintColor(
                        _this.resources.getColor(
                            R.color.colorAccent
                        )
                    )
                    _this.verifyCodeRoot.editEmailCode.setTextPaintColor(
                        _this.resources.getColor(
                            R.color.colorAccent
                        )
                    )
                }
            }

            2 -> {
                // Stops the password loading state so that complete can be tapped again.
                _this.setPwdRoot.loadingProgress.visibility = View.GONE
                _this.setPwdRoot.completeButton.isClickable = true
                p0!!
            }

            3 -> {
                // Focuses the email field and opens the keyboard for it.
                _this.inputEmailRoot.emailEdit.requestFocus()
                _this.inputEmailRoot.emailEdit.showKeyboard(true)
            }

            4 -> {
                _this.requireActivity().finish()
            }

            5 -> {
                // Any non-empty password enables complete; there is no length check here.
                _this.setPwdRoot.completeButton.isEnabled = (p0 as CharSequence).isNotEmpty()
            }

            6 -> {
                // The result is applied to the screen of the current step: its loading indicator
                // is hidden, its button is made clickable again, and the message that AppUtils
                // builds from the code and message is shown as a toast. Any other step value,
                // including null, does nothing.
                val emailRequestResult = (p0 as EmailRequestResult)
                when (_this.viewModel.stepState.value) {
                    EmailState.INPUT_EMAIL -> {
                        _this.inputEmailRoot.loadingProgress.visibility = View.GONE
                        _this.inputEmailRoot.sendStatus.text =
                            _this.getString(R.string.email_send_code)
                        _this.inputEmailRoot.sendCodeButton.isClickable = true
                        val message = AppUtils.getErrorMessage(
                            _this.requireContext(),
                            emailRequestResult.code,
                            emailRequestResult.message
                        )
                        ShareHelper.showToast(_this.requireContext(), message)
                    }

                    EmailState.VERIFY_CODE -> {
                        _this.verifyCodeRoot.continueLoadingProgress.visibility = View.GONE
                        _this.verifyCodeRoot.btnContinue.isClickable = true
                        // Only result code 9055 recolours the code field to a fixed parsed colour.
                        // The accent colour comes back when id 1 sees fewer than five characters
                        // or when this step is entered again.
                        if (emailRequestResult.code == 9055) {
                            _this.verifyCodeRoot.editEmailCode.setHighlightPaintColor(
                                Color.parseColor(
                                    "#FFFF6666"
                                )
                            )
                            _this.verifyCodeRoot.editEmailCode.setTextPaintColor(
                                Color.parseColor(
                                    "#FFFF6666"
                                )
                            )
                        }
                        val message = AppUtils.getErrorMessage(
                            _this.requireContext(),
                            emailRequestResult.code,
                            emailRequestResult.message
                        )
                        ShareHelper.showToast(_this.requireContext(), message)
                    }

                    EmailState.SET_PWD -> {
                        _this.setPwdRoot.loadingProgress.visibility = View.GONE
                        _this.setPwdRoot.completeButton.isClickable = true
                        val message = AppUtils.getErrorMessage(
                            _this.requireContext(),
                            emailRequestResult.code,
                            emailRequestResult.message
                        )
                        ShareHelper.showToast(_this.requireContext(), message)
                    }

                    else -> {
                    }
                }
            }

            7 -> {
                val text = p0 as CharSequence
                _this.inputEmailRoot.clearIcon.visibility =
                    if (text.isNotEmpty()) View.VISIBLE else View.GONE
                // If the layout has no clear_text_word view, the lookup gives null and the
                // assignment is skipped; otherwise that view follows the clear icon's visibility.
                _this.inputEmailRoot.root.findViewById<View>(R.id.clear_text_word)?.visibility = _this.inputEmailRoot.clearIcon.visibility
                _this.inputEmailRoot.sendCodeButton.isEnabled = UriUtil.isValidEmail(text)
            }

            else -> {
                // When the step is already VERIFY_CODE, the state is not set again. Setting it
                // would re-run the VERIFY_CODE handling of id 0, clearing the typed code and
                // replaying the animations, and would restart resendTimer.
                _this.inputEmailRoot.loadingProgress.visibility = View.GONE
                _this.inputEmailRoot.sendStatus.text = _this.getString(R.string.email_send_code)
                _this.inputEmailRoot.sendCodeButton.isClickable = true
                if (_this.viewModel.stepState.value != EmailState.VERIFY_CODE) {
                    _this.viewModel.stepState.value = EmailState.VERIFY_CODE
                    _this.resendTimer.start()
                }
            }
        }
    }
}
