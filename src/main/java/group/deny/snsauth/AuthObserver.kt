/*
 * Serves as a single observer for two unrelated screens, chosen by the type given at construction.
 * With type 0 the wrapped object must be an AuthManager, and each AuthResult is routed to the
 * matching error, cancel or success callback. Any other type treats the object as a
 * ChangeEmailFragment and swaps its input and verify pages by EmailState. The cast happens inside
 * each branch, so type and object must be paired to match.
 */
package group.deny.snsauth

import android.view.View

import androidx.lifecycle.Observer

import com.novelyouth.app.R
import com.cylemex.app.ui.settings.email.EmailState
import app.common.UriUtil
import app.email.reset.ChangeEmailFragment

class AuthObserver(private val `object`: Any, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            // Auth result handed to the manager's callbacks
            0 -> {
                `object` as AuthManager
                // A null value returns before any callback or reset runs.
                val authResult = value as AuthResult? ?: return
                when (authResult) {
                    is Failure -> {
                        `object`.onErrorCallback?.invoke(
                            authResult.errorCode,
                            authResult.authType
                        )
                    }

                    is Canceled -> {
                        `object`.onCancelCallback?.invoke(
                            authResult.errorCode,
                            authResult.authType
                        )
                    }

                    is Succeed -> {
                        // The cast to Map<String, String> is unchecked under erasure, so wrong key
                        // or value types only fail when entries are read.
                        `object`.onSuccessCallback?.invoke(authResult.token as Map<String, String>, authResult.authType)
                    }

                    else -> {}
                }
                // Runs after every non-null result, including unmatched subtypes, so a handled
                // result is not delivered again.
                `object`.getAuthFragment().viewModel.callbacks.value = null
            }
            // Page state of the email settings screen
            else -> {
                val emailState = value as EmailState?
                `object` as ChangeEmailFragment
                // A null state and any other EmailState fall through to the empty branch.
                when (emailState) {
                    EmailState.INPUT_EMAIL -> {
                        val emailBinding = `object`.mInputEmailRoot
                        // The pages are only swapped back when the input page is hidden, which is
                        // the case on return from the verify page.
                        if (emailBinding.root.visibility == View.GONE) {
                            `object`.showBackward(emailBinding.root)
                            `object`.hideBackward(`object`.mVerifyCodeRoot.root)
                        }
                        emailBinding.currentEmailEdit.requestFocus()
                        val clickable = true
                        emailBinding.sendCodeButton.isClickable = clickable
                        // Both fields must be non-empty, so a filled current email with a blank
                        // new one keeps the button disabled.
                        val enabled = emailBinding.newEmailEdit.text.toString().isNotEmpty() &&
                                emailBinding.currentEmailEdit.text.toString().isNotEmpty()
                        emailBinding.sendCodeButton.isEnabled = enabled
                        // The listener is replaced each time this state is entered, and it passes
                        // action code 3.
                        emailBinding.sendCodeButton.setOnClickListener {
                            `object`.onClick(it, 3)
                        }
                    }

                    EmailState.VERIFY_CODE -> {
                        val verifyBinding = `object`.mVerifyCodeRoot
                        // Unlike the input branch, the forward transition runs every time this
                        // state is observed.
                        `object`.showForward(verifyBinding.root)
                        `object`.hideForward(`object`.mInputEmailRoot.root)
                        verifyBinding.editEmailCode.requestFocus()
                        verifyBinding.btnResend.isClickable = true
                        // This clears any code left from an earlier attempt before the user types
                        // a new one.
                        verifyBinding.editEmailCode.text?.clear()
                        val highLightPaintColor = `object`.resources.getColor(R.color.colorAccent)
                        verifyBinding.editEmailCode.setHighlightPaintColor(highLightPaintColor)
                        val textPaintColor = `object`.resources.getColor(R.color.colorAccent)
                        verifyBinding.editEmailCode.setTextPaintColor(textPaintColor)
                        // The description shows inputEmail after formatting by
                        // UriUtil.formatEmail.
                        val des = `object`.getString(
                            R.string.email_verify_code_des,
                            UriUtil.formatEmail(`object`.inputEmail)
                        )
                        verifyBinding.verifyCodeDes.text = des
                        verifyBinding.btnResend.setOnClickListener {
                            `object`.onClick(it, 1)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
