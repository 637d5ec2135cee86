/*
 * Handles taps on the account settings screen, with one instance per control chosen by kind. Kind
 * 0 goes back, kind 1 opens an email screen, and the other kinds act on the Facebook, Google and
 * Apple switches. For a switch, its checked state at tap time decides the action: checked opens
 * the unbind dialog, while unchecked shows the linking dialog and starts that provider's auth
 * through snsAuthHelper. Every branch ends by reporting the click to the analytics auto-track
 * helper.
 */
package com.cylemex.app.ui.settings.account

import android.content.Intent
import android.view.View
import com.novelyouth.app.R
import com.cylemex.app.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import com.cylemex.app.ui.settings.email.changeemail.ChangeEmailActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.snsauth.AuthType

class AccountClickListener(
    private val owner: AccountSettingFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                owner.activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val user = owner.mUser
                // Email counts as bound only when the flag is set and the address is non-empty;
                // otherwise the bind screen opens.
                if (user.isEmailBound && user.email.isNotEmpty()) {
                    val context = owner.requireContext()
                    context.startActivity(Intent(context, ChangeEmailActivity::class.java))
                } else {
                    val context = owner.requireContext()
                    val intent = Intent(context, BindEmailOrForgotPwdActivity::class.java)
                    // Only the bind path sends an extra, the value "bind" under
                    // "type_key_code_type"; the change screen gets none.
                    intent.putExtra("type_key_code_type", "bind")
                    context.startActivity(intent)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                // binding is asserted non-null, so these listeners must only fire while the
                // fragment's view exists.
                val binding = owner.binding!!
                if (binding.facebookSwitch.isChecked) {
                    owner.showUnbindDialog("facebook")
                } else {
                    // The dialog goes up before startAuth; AccountAuthCallback kinds 0 and 1 and
                    // the bind result handler close it later.
                    val message = owner.getString(R.string.account_linking)
                    owner.mLoadingDialog.setMessage(message)
                    owner.mLoadingDialog.show()
                    owner.snsAuthHelper.startAuth(AuthType.AUTH_TYPE_FACEBOOK)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            3 -> {
                val binding = owner.binding!!
                if (binding.googleSwitch.isChecked) {
                    owner.showUnbindDialog("google")
                } else {
                    val message = owner.getString(R.string.account_linking)
                    owner.mLoadingDialog.setMessage(message)
                    owner.mLoadingDialog.show()
                    owner.snsAuthHelper.startAuth(AuthType.AUTH_TYPE_GOOGLE)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val binding = owner.binding!!
                // Apple has no linking path here, so a tap on an unchecked switch only records the
                // click.
                if (binding.appleSwitch.isChecked) {
                    owner.showUnbindDialog("apple")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
