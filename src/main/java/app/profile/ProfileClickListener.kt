/*
 * Routes clicks from ProfileFragment's views by the mode fixed at construction. Mode 0 starts
 * avatar picking, mode 1 opens nickname editing or login, and any other mode acts as back
 * navigation. Every branch reports the click to SensorsDataAutoTrackHelper after doing its work.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.AppUtils
import app.data.AppDataProvider
import com.cylemex.app.ui.profile.nickname.NickNameActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Picks at once when every permission is held. Otherwise it requests only the
                // first entry of permissions, and the launcher's result callback decides what
                // happens next.
                if (fragment.hasAllPermissions()) {
                    fragment.pickImage()
                } else {
                    fragment.pickImageLauncher.launch(fragment.permissions[0])
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            1 -> {
                val currentUid = AppDataProvider.getBalance()
                // A nonzero getBalance result counts as signed in. Zero sends the user to login
                // instead.
                if (0 != currentUid) {
                    val context: Context = fragment.requireContext()
                    context.startActivity(Intent(context, NickNameActivity::class.java))
                } else {
                    AppUtils.startLoginActivity(fragment.requireContext())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            else -> {
                fragment.activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

}
