/*
 * Handles the positive button of a permission dialog. Kind 0 serves the feedback screen and any
 * other kind serves the profile screen. Each branch checks the permission again on its host. If it
 * is granted, the branch opens that host's image picker. Otherwise it sends the user to this app's
 * system settings page to grant it there.
 */
package com.cylemex.app.ui.feedback.submit

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.cylemex.app.BaseFragment
import app.profile.ProfileFragment

class PermissionSettingsListener(private val host: BaseFragment<*>, private val kind: Int) :
    DialogInterface.OnClickListener {
    /**
     * The host must be the fragment type that matches kind, because the casts below throw
     * ClassCastException otherwise; the dialog and the button index are not used.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                host as SubmitFeedBackFragment

                if (host.hasMediaPermission()) {
                    host.openImagePicker()
                } else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The details-settings action is pointed at this app by a package: URI built
                    // from the host activity's package name.
                    val uri = Uri.parse(String.format("package:%s", host.requireActivity().packageName))
                    intent.data = uri
                    host.startActivity(intent)
                }
            }

            else -> {
                host as ProfileFragment
                if (host.hasAllPermissions()) {
                    host.pickImage()
                } else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.parse(String.format("package:%s", host.requireActivity().packageName))
                    intent.data = uri
                    host.startActivity(intent)
                }
            }
        }
    }

}
