/*
 * Runs a 30-second countdown with 1-second ticks that disables a fragment's resend button and
 * shows the seconds left, then re-enables the button with the plain resend text. Type 0 drives a
 * BindEmailFragment and any other type drives a ChangeEmailFragment. An owner of the other kind
 * makes the cast throw ClassCastException.
 */
package app.account.email

import android.os.CountDownTimer
import com.cylemex.app.BaseFragment
import app.email.reset.ChangeEmailFragment
import com.novelyouth.app.R
import kotlin.math.min

/*
 * 点击发送验证码后启动重新发送计数器
 */
class ResendCodeTimer(val owner: BaseFragment<*>, val type: Int) : CountDownTimer(30 * 1000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        when(type) {
            0 -> {
                val fragment = owner as BindEmailFragment
                // Skips the update once the fragment is detached.
                if (fragment.isDetached) {
                    return
                }
                fragment.mVerifyCodeRoot.btnResend.isEnabled = false
                // Adds 1 to the whole seconds left, so 14,300 ms left shows 15 and the label never
                // reads 0 before onFinish.
                fragment.mVerifyCodeRoot.btnResend.text = fragment.getString(R.string.email_verify_code_resend_holder,
                    min(60L, (millisUntilFinished / 1000 + 1)).toString())
            }

            else -> {
                val fragment = owner as ChangeEmailFragment
                if (fragment.isDetached) {
                    return
                }
                fragment.mVerifyCodeRoot.btnResend.isEnabled = false
                fragment.mVerifyCodeRoot.btnResend.text = fragment.getString(R.string.email_verify_code_resend_holder,
                    min(60L, (millisUntilFinished / 1000 + 1)).toString())
            }
        }
    }

    override fun onFinish() {
        when(type) {
            0 -> {
                val fragment = owner as BindEmailFragment
                if (fragment.isDetached) {
                    return
                }
                // This is the only place where the button becomes usable again after the timer
                // starts.
                fragment.mVerifyCodeRoot.btnResend.isEnabled = true
                fragment.mVerifyCodeRoot.btnResend.text = fragment.getString(R.string.email_verify_code_resend)
            }

            else -> {
                val fragment = owner as ChangeEmailFragment
                if (fragment.isDetached) {
                    return
                }
                fragment.mVerifyCodeRoot.btnResend.isEnabled = true
                fragment.mVerifyCodeRoot.btnResend.text = fragment.getString(R.string.email_verify_code_resend)
            }
        }
    }
}
