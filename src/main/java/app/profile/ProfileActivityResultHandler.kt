/*
 * Acts as both a permission-request callback and an Rx consumer for ProfileFragment. The mode
 * given at construction decides only what accept does: mode 1 just dismisses the fragment's
 * loading dialog, and any other mode completes an avatar upload. onActivityResult ignores mode: a
 * granted permission starts image picking, and a refusal shows an explanation dialog.
 */
package app.profile

import android.graphics.Bitmap
import androidx.activity.result.ActivityResultCallback as a_2
import androidx.appcompat.app.AlertDialog
import app.common.ShareHelper
import dialogs.AuthHelper
import com.bumptech.glide.Glide
import com.novelyouth.app.R
import com.cylemex.app.ui.feedback.submit.PermissionSettingsListener
import group.deny.app.analytics.Analytics
import java.io.File
import io.reactivex.functions.Consumer as g_2

class ProfileActivityResultHandler(
    private val fragment: ProfileFragment,
    private val mode: Int
) : a_2<Boolean>, g_2<Any> {

    /**
     * The emitted value is never read, so any emission triggers the same work for a given mode.
     */
    override fun accept(value: Any) {
        when (mode) {
            1 -> {
                (fragment.loadingDialog.value as AuthHelper).dismiss()
                return
            }

            else -> {
                ShareHelper.showToast(
                    fragment.context,
                    fragment.getString(R.string.user_info_page_upload_complete)
                )
                val requestManager = Glide.with(fragment)
                // Load the uploaded avatar file as a bitmap
                val builder = requestManager.asBitmap()
                    .load(fragment.nicknameViewModel.avatarSubject.value as File)
                builder.into(fragment.binding.avatar)
                (fragment.loadingDialog.value as AuthHelper).dismiss()
                // The same event name is sent to two trackers.
                Analytics.mFbLogger.logEventSafe("profile_update_avatar")
                Analytics.mAnalytics.tracker.logEvent(
                    null, "profile_update_avatar",
                )
                return
            }
        }
    }

    override fun onActivityResult(isGranted: Boolean) {
        // On refusal, the dialog's only button passes control to PermissionSettingsListener with
        // mode 1; no image is picked.
        if (!isGranted) {
            // Explain why the permission is needed and offer to grant it
            val builder = AlertDialog.Builder(fragment.requireContext())
            val message = fragment.getString(R.string.dialog_text_upload_permission)
            builder.setMessage(message)
            builder.setTitle(fragment.getString(R.string.dialog_title_permission))
            val listener = PermissionSettingsListener(fragment, 1)
            builder.setPositiveButton(R.string.dialog_button_grant_permission, listener)
            val dialog = builder.create()
            dialog.show()
        } else {
            fragment.pickImage()
        }
    }

}
