/*
 * Robolectric tests of the account settings screen for a signed-in user. accountScreen stores a
 * sign-in for the given server user, walks mine tab, settings and account, then waits for the
 * linked-accounts request before handing over the screen. The tests check that the switches, names
 * and email row follow the server's user record. They drive link and unlink through the credential
 * provider that setup resets and signInAs primes. They also step through binding and changing the
 * email, then read the server's user to confirm the result. The api server is built once for the
 * class and reset before each test.
 */
package com.cylemex.app.ui.settings.account

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import apiserver.ApiServer
import app.data.AppDataProvider
import app.email.reset.ChangeEmailFragment
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.mine.MineFragment
import com.cylemex.app.ui.settings.SettingsActivity
import com.cylemex.app.ui.settings.SettingsFragment
import com.cylemex.app.ui.settings.email.EmailState
import com.cylemex.app.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import com.cylemex.app.ui.settings.email.changeemail.ChangeEmailActivity
import com.cylemex.app.ui.settings.email.view.SquarePinField
import com.novelyouth.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.AppHost
import testsupport.EmailSteps
import testsupport.SignIn

/** The account screen of a signed-in user: linked accounts, link and unlink, bind and change email. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingTest {
    private val api = AppHost.api
    /**
     * Ann is a Google account with subject "g-100"; Bob below is a Facebook account with subject
     * "f-200".
     */
    private val ann = ApiServer.SnsAccount("google", "g-100", "Ann")
    private val bob = ApiServer.SnsAccount("facebook", "f-200", "Bob")

    @Before
    fun emptyServer() {
        api.reset()
        // Clears the credential provider's previous sign-in and reinstalls Play Services, so
        // Google linking can run.
        CredentialProviderPlayServicesImpl.reset()
        SignIn.installPlayServices()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    /** [user] signed in, the account screen opened from the mine tab's settings. */
    private fun accountScreen(user: ApiServer.User): AccountSettingActivity {
        val main = AppHost.openMain() as MainActivity
        // The sign-in is stored after the main screen is up and before the mine tab opens, so the
        // tab and the screens behind it see the signed-in user.
        SignIn.storeSignIn(api, user)
        val host = main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment
        host.binding.navigationView.selectedItemId = R.id.main_bottom_nav_mine
        AppHost.idle()
        host.childFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.setting.performClick()
        AppHost.idle()
        val settings = AppHost.next() as SettingsActivity
        settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single().binding.accountSettings.performClick()
        AppHost.idle()
        val account = AppHost.next() as AccountSettingActivity
        // The screen loads linked accounts from "v1/user.snsdetail"; the idle after it lets that
        // response reach the views.
        AppHost.waitUntil { api.requests.any { it.path == "v1/user.snsdetail" } }
        AppHost.idle()
        return account
    }

    private fun page(account: AccountSettingActivity) =
        account.supportFragmentManager.fragments.filterIsInstance<AccountSettingFragment>().single()

    /**
     * Exactly one unlink confirmation dialog must be attached.
     */
    private fun dialog(account: AccountSettingActivity) =
        page(account).childFragmentManager.fragments.filterIsInstance<UnbindConfirmDialog>().single()

    @Test
    fun theLinkedAccountsDriveTheSwitchesAndTheEmailRowShowsTheMaskedEmail() {
        val user = api.addUser().apply { email = "eve@example.com" }
        api.linkSns(user.id, ann)
        val account = accountScreen(user)
        val binding = page(account).binding

        AppHost.waitUntil { binding.googleSwitch.isChecked }
        // A linked account's display name shows in parentheses, while an unlinked one shows an
        // empty name.
        assertEquals("(Ann)", binding.googleName.text.toString())
        assertFalse(binding.facebookSwitch.isChecked)
        assertEquals("", binding.facebookName.text.toString())
        assertEquals(View.GONE, binding.linkToApple.visibility)
        AppHost.waitUntil { binding.emailName.text.toString() == "e***@example.com" }
    }

    @Test
    fun aSwitchTurnedOnLinksTheAccountAndOneTurnedOffUnlinksIt() {
        val user = api.addUser()
        api.linkSns(user.id, bob)
        // The server maps "g-token" to Ann's account, and the provider hands out that token, so
        // linking Google binds Ann.
        api.putSnsToken("g-token", ann)
        CredentialProviderPlayServicesImpl.signInAs("ann@example.com", "g-token")
        val account = accountScreen(user)
        val binding = page(account).binding
        AppHost.waitUntil { binding.facebookSwitch.isChecked }

        // Clicking the row while the switch is off links: the bind request carries only the
        // platform and the token, apart from the language.
        binding.linkToGoogle.performClick()
        AppHost.waitUntil { binding.googleSwitch.isChecked }
        assertEquals(mapOf("sns_platform" to "google", "id_token" to "g-token"),
            api.requests.single { it.path == "v1/user.bindsns" }.query - "lang")
        assertEquals("g-100", user.snsAccounts["google"]!!.subject)
        assertEquals("(Ann)", binding.googleName.text.toString())
        assertEquals(account.getString(R.string.account_bind_success_toast), ShadowToast.getTextOfLatestToast())
        // The loading dialog is gone once the link completes.
        assertFalse(page(account).mLoadingDialog.isShowing)

        // Clicking a linked row asks for confirmation first. With Facebook still linked, the
        // dialog offers cancel, and confirming unlinks Google.
        binding.linkToGoogle.performClick()
        AppHost.idle()
        assertEquals(View.VISIBLE, dialog(account).binding.cancelButton.visibility)
        dialog(account).binding.confirmButton.performClick()
        AppHost.waitUntil { !binding.googleSwitch.isChecked }
        assertEquals(setOf("facebook"), user.snsAccounts.keys)
        assertEquals(account.getString(R.string.account_unbind_success_toast), ShadowToast.getTextOfLatestToast())

        // The last way to sign in: the dialog only explains, and ok closes it.
        binding.linkToFacebook.performClick()
        AppHost.idle()
        assertEquals(View.GONE, dialog(account).binding.cancelButton.visibility)
        dialog(account).binding.confirmButton.performClick()
        AppHost.idle()
        // Still a single unlink request, so the explaining dialog sent none for Facebook.
        assertEquals(1, api.requests.count { it.path == "v1/user.snscancel" })
        assertEquals(setOf("facebook"), user.snsAccounts.keys)
    }

    private fun textColor(field: SquarePinField): Int =
        (SquarePinField::class.java.getDeclaredField("digitPaint").apply { isAccessible = true }.get(field) as Paint).color

    @Test
    fun bindEmailSendsACodeChecksItAndSetsThePassword() {
        val user = api.addUser()
        api.linkSns(user.id, ann)
        val account = accountScreen(user)
        val binding = page(account).binding
        // With no email bound, the row shows the connect prompt, and its click opens the bind
        // flow.
        AppHost.waitUntil { binding.emailName.text.toString() == account.getString(R.string.account_email_to_connect) }

        binding.bindEmail.performClick()
        val bind = AppHost.next() as BindEmailOrForgotPwdActivity
        val steps = EmailSteps(bind)
        assertEquals(account.getString(R.string.account_email_to_connect), steps.page.binding.toolbar.title)
        steps.sendCode("fay@example.com")
        val resend = steps.page.verifyCodeRoot.btnResend
        // Resend starts disabled after a code is sent and is enabled again once 31 seconds have
        // passed.
        assertFalse(resend.isEnabled)
        AppHost.pass(31_000)
        assertTrue(resend.isEnabled)

        val field = steps.page.verifyCodeRoot.editEmailCode
        field.setText("0000")
        // A wrong code turns the digit color to the one checked below and keeps the flow on code
        // entry.
        steps.enterCode("00000")
        assertEquals(Color.parseColor("#FFFF6666"), textColor(field))
        assertEquals(EmailState.VERIFY_CODE, steps.page.viewModel.stepState.value)
        // The code the server sent to this address for the "bind" purpose.
        steps.enterCode(api.sentCode("fay@example.com", "bind")!!)
        assertEquals(EmailState.SET_PWD, steps.page.viewModel.stepState.value)

        // "abcdef" (letters only) is refused with the invalid-password toast, while "abc123" is
        // accepted.
        steps.setPassword("abcdef")
        assertEquals(account.getString(R.string.email_pwd_invalid), ShadowToast.getTextOfLatestToast())
        steps.setPassword("abc123")
        AppHost.waitUntil { bind.isFinishing }
        assertEquals("fay@example.com", user.email)
        assertEquals("abc123", user.password)
        // The same user stays signed in after binding, and the account row then shows the new
        // email, masked.
        assertEquals(user.id, AppDataProvider.currentUserId())
        AppHost.waitUntil { binding.emailName.text.toString() == "f***@example.com" }
    }

    @Test
    fun changeEmailAsksTheCurrentOneAndSetsTheNew() {
        val user = api.addUser().apply { email = "gus@example.com" }
        api.linkSns(user.id, ann)
        val account = accountScreen(user)
        val binding = page(account).binding
        AppHost.waitUntil { binding.emailName.text.toString() == "g***@example.com" }

        binding.bindEmail.performClick()
        // With an email already bound, the same row opens the change flow instead.
        val change = AppHost.next() as ChangeEmailActivity
        val page = change.supportFragmentManager.fragments.filterIsInstance<ChangeEmailFragment>().single()
        val input = page.mInputEmailRoot
        // The suffix shows the bound email's domain, so the current-email field takes only the
        // part before "@".
        AppHost.waitUntil { input.emailSuffix.text.toString() == "@example.com" }

        input.currentEmailEdit.setText("guy")
        input.newEmailEdit.setText("gus@new.com")
        input.sendCodeButton.performClick()
        // A current email that does not match is refused with a toast.
        assertEquals(change.getString(R.string.email_enter_email_incorrect), ShadowToast.getTextOfLatestToast())
        input.currentEmailEdit.setText("gus")
        input.newEmailEdit.setText("gus@example.com")
        input.sendCodeButton.performClick()
        // A new email equal to the current one is refused too; neither refusal sent a code
        // request.
        assertEquals(change.getString(R.string.email_enter_same_new), ShadowToast.getTextOfLatestToast())
        assertTrue(api.requests.none { it.path == "v1/user.send_email" })

        input.newEmailEdit.setText("gus@new.com")
        input.sendCodeButton.performClick()
        AppHost.waitUntil { page.viewModel.emailState.value == EmailState.VERIFY_CODE }
        // The code goes to the new address, under the "reset_email" purpose.
        page.mVerifyCodeRoot.editEmailCode.setText(api.sentCode("gus@new.com", "reset_email")!!)
        page.mVerifyCodeRoot.btnContinue.performClick()
        AppHost.waitUntil { change.isFinishing }
        assertEquals("gus@new.com", user.email)
        assertEquals(change.getString(R.string.email_change_success), ShadowToast.getTextOfLatestToast())
    }
}
