package app.profile

import android.graphics.Bitmap
import androidx.activity.result.a_2
import androidx.appcompat.app.l_2
import app.common.ShareHelper
import app.dialog.AuthHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.novelyouth.app.R
import com.cylemex.app.ui.feedback.submit.PermissionSettingsListener
import group.deny.app.analytics.Analytics
import java.io.File
import ng.g_2

class ProfileActivityResultHandler(
    private val fragment: ProfileFragment,
    private val mode: Int
) : a_2<Boolean>, g_2<Any> {

    /**
     * Mode 1 only dismisses the loading dialog. Any other mode handles a finished avatar upload.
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
                // Shows the file currently held by avatarSubject. The cast throws if the subject
                // holds anything but a File.
                val requestManager = Glide.b(fragment.context).d(fragment)
                // Load the uploaded avatar file as a bitmap
                val builder = RequestBuilder(
                    requestManager.n,
                    requestManager,
                    Bitmap::class.java,
                    requestManager.u
                )
                    .b(RequestManager.D)
                    .K(fragment.nicknameViewModel.avatarSubject.h() as File)
                builder.H(fragment.binding.avatar)
                (fragment.loadingDialog.value as AuthHelper).dismiss()
                // The same event name goes to both analytics loggers.
                Analytics.mFbLogger.logEventSafe("profile_update_avatar")
                Analytics.mAnalytics.analytics.a(
                    null, "profile_update_avatar",
                )
                return
            }
        }
    }

    /**
     * A granted permission opens the picker right away. A denial shows a dialog whose grant button
     * is handled by PermissionSettingsListener.
     */
    override fun c(isGranted: Boolean) {
        if (!isGranted) {
            // Explain why the permission is needed and offer to grant it
            val builder = l_2(fragment.requireContext())
            val message = fragment.getString(R.string.dialog_text_upload_permission)
            val params = builder.a
            params.f = message
            params.d = fragment.getString(R.string.dialog_title_permission)
            val listener = PermissionSettingsListener(fragment, 1)
            params.g = params.a.getText(R.string.dialog_button_grant_permission)
            params.h = listener
            val dialog = builder.a()
            dialog.show()
        } else {
            fragment.pickImage()
        }
    }

}
