/*
 * Checks the profile screen opened from the mine tab's header against a fake API server. Each test
 * adds a server user, signs it in locally with SignIn, taps the header and waits for the profile
 * to show the user's nickname. From there it covers copying the id, the avatar permission and
 * upload flow, and the nickname editor's validation, failure and success paths. Results are
 * checked through the clipboard, toasts, started intents, server state and the local store. The
 * server is created once per class and reset before every test.
 */
package com.cylemex.app.ui.profile

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import app.data.AppDataProvider
import app.profile.ProfileFragment
import com.cylemex.app.ui.login.LoginActivity
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.mine.MineFragment
import com.cylemex.app.ui.profile.nickname.NickNameActivity
import com.cylemex.app.ui.profile.nickname.NickNameFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.novelyouth.app.R
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppHost
import testsupport.SignIn
import java.io.File

/** The profile screen from the mine tab's header: the user's data, the avatar and the nickname. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val api = AppHost.api
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun emptyServer() {
        api.reset()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    /** [user] signed in with Google, the profile opened from the mine tab's header. */
    private fun profile(main: MainActivity, user: ApiServer.User): ProfileFragment {
        // The guest must exist before storeSignIn turns the session into this user. Waiting for
        // the nickname ensures the profile has loaded the signed-in user before the caller checks
        // anything.
        SignIn.awaitGuest()
        SignIn.storeSignIn(api, user)
        AppHost.mineTab(main).binding.header.accountCenterOut.performClick()
        AppHost.idle()
        val activity = AppHost.next() as ProfileActivity
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        AppHost.waitUntil { page.binding.nickName.text.toString() == user.nickname }
        return page
    }

    @Test
    fun theProfileShowsTheUserAndCopiesTheId() {
        val user = api.addUser().apply { nickname = "Ann" }
        val main = AppHost.openMain() as MainActivity
        // A cached VIP entry keyed by the user's id, written before the profile opens, makes the
        // VIP icon visible.
        AppDataProvider.store.cache.putString("vip_detail_info:user:${user.id}", """{"vip":true,"expire_date":"2030-01-01"}""")
        val page = profile(main, user)

        assertEquals("${user.id}", page.binding.userId.text.toString())
        assertEquals(View.VISIBLE, page.binding.loginMethodBg.visibility)
        assertEquals(View.VISIBLE, page.binding.vipIcon.visibility)

        // Tapping the id copies it to the clipboard and shows the copy tip as a toast.
        page.binding.userIdGroup.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("${user.id}", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.nickname_click_id_tip), ShadowToast.getTextOfLatestToast())

        // Signed out (uid 0): the id opens sign-in instead.
        Completable.fromAction { AppDataProvider.store.clear() }.subscribeOn(Schedulers.io()).blockingAwait()
        page.binding.userIdGroup.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPickedAvatarIsUploadedAfterThePermissionAndADenialOffersTheSettings() {
        val user = api.addUser().apply { nickname = "Ann" }
        val main = AppHost.openMain() as MainActivity
        val page = profile(main, user)
        val activity = page.requireActivity()

        page.binding.avatar.performClick()
        val request = shadowOf(activity).lastRequestedPermission!!
        shadowOf(activity).nextStartedActivity // the system's permission screen
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions)
        // The tap without the permission requests READ_MEDIA_IMAGES. Answering with a denial must
        // bring up the dialog that explains the upload permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppHost.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.dialog_text_upload_permission), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The dialog's positive button opens this app's details page in system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        page.binding.avatar.performClick()
        // Once the permission is granted, the tap goes straight to the content picker, and a
        // 2048-byte file is returned as its result.
        val picker = shadowOf(activity).nextStartedActivityForResult!!
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val image = File(app.cacheDir, "picked.png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.user_info_page_upload_complete) }

        // After the completion toast, the server must hold the exact picked bytes. The local
        // user's avatar url must match the server's, and an analytics event must be logged.
        assertArrayEquals(image.readBytes(), api.file(api.user(user.id).avatar))
        AppHost.waitUntil { AppDataProvider.store.currentUser?.avatarUrl == api.user(user.id).avatar }
        assertTrue(FirebaseAnalytics.getInstance(app).events.any { it.name == "profile_update_avatar" })
    }

    @Test
    fun theNicknameIsCheckedSentStoredAndShown() {
        val user = api.addUser().apply { nickname = "Ann"; avatar = "ann.png" }
        val main = AppHost.openMain() as MainActivity
        val page = profile(main, user)
        // The mine tab's user refresh (v1/user.info) has been stored: its copy, with the old
        // nickname, can't land after the new one.
        AppHost.waitUntil { AppDataProvider.store.currentUser?.avatarUrl == "ann.png" }
        page.binding.userNickNameGroup.performClick()
        val editor = AppHost.next() as NickNameActivity
        val form = editor.supportFragmentManager.fragments.filterIsInstance<NickNameFragment>().single()
        AppHost.waitUntil { form.binding.nickNameEdit.text.toString() == "Ann" }

        // A name of only spaces is rejected locally with the hint toast, and no request is sent.
        form.binding.nickNameEdit.setText("  ")
        form.binding.save.performClick()
        AppHost.idle()
        assertEquals(app.getString(R.string.nickname_input_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(api.requests.none { it.path == "v1/user.nick" })

        // The next nickname request fails, so the error toast shows and the server still has Ann.
        api.failNext("v1/user.nick")
        form.binding.nickNameEdit.setText("Annie")
        form.binding.save.performClick()
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "failure" }
        assertEquals("Ann", api.user(user.id).nickname)

        // Saving again with Annie still in the field succeeds and closes the editor. The new name
        // must then reach the server, the profile and the mine tab's header.
        form.binding.save.performClick()
        AppHost.waitUntil { editor.isFinishing }
        assertEquals(app.getString(R.string.nickname_updated), ShadowToast.getTextOfLatestToast())
        assertEquals("Annie", api.user(user.id).nickname)
        AppHost.waitUntil { page.binding.nickName.text.toString() == "Annie" }
        AppHost.waitUntil { AppHost.mineTab(main).binding.header.userName.text.toString() == "Annie" }
    }
}
