/*
 * Drives the sign-in screen opened from the mine tab against the shared API server, a stubbed
 * credential provider and SignIn's Facebook answers. Each test opens the main screen, waits for
 * the guest, taps the mine header to reach LoginActivity, then acts on its LoginFragment or the
 * email fragment it opens. Results are read from three places: the server's recorded requests, the
 * session's current user and token in AppDataProvider, and the analytics events SensorsDataAPI
 * kept. Toasts, the loading dialog and whether the screen is finishing show what the user saw.
 */
package app.login

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import apiserver.ApiServer
import app.data.AppDataProvider
import com.cylemex.app.ui.login.LoginActivity
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.mine.MineFragment
import com.cylemex.app.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppHost
import testsupport.EmailSteps
import testsupport.SignIn

/** Sign-in from the mine tab: Google, Facebook and email, and what follows a sign-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The server shared by every test class; reset before each test, never replaced here.
     */
    private val api = AppHost.api
    /**
     * Social accounts on the server's side: platform, account id and the display name a new
     * account takes.
     */
    private val ann = ApiServer.SnsAccount("google", "g-100", "Ann")
    private val bob = ApiServer.SnsAccount("facebook", "f-200", "Bob")

    @Before
    fun emptyServer() {
        api.reset()
        // The credential provider keeps its signed-in account between tests, so it is reset along
        // with the server.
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

    /** The guest's sign-in prompt on the mine tab, tapped: the sign-in screen it opens. */
    private fun openSignIn(main: MainActivity): LoginActivity {
        // The guest must exist first, since the header's prompt is what the test taps.
        SignIn.awaitGuest()
        AppHost.mineTab(main).binding.header.accountCenterOut.performClick()
        AppHost.idle()
        // Peeked, not popped, so that AppHost.next can still start this same intent as the sign-in
        // screen.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()!!
        assertEquals("mine", intent.getStringExtra("source_page"))
        return AppHost.next() as LoginActivity
    }

    /**
     * single fails when the screen holds no LoginFragment or more than one, which also checks that
     * sub-pages are other types.
     */
    private fun page(login: LoginActivity) = login.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()

    /**
     * Events stay in the order tracked, so last() is the most recent one of that name.
     */
    private fun events(name: String) = SensorsDataAPI.sharedInstance().events.filter { it.name == name }.map { it.properties }

    @Test
    fun googleSignInStoresTheLinkedAccountAndTheMineTabShowsIt() {
        // An existing user already linked to Ann's Google account, so this sign-in logs in rather
        // than registers.
        val user = api.addUser().apply { nickname = "Ann" }
        api.linkSns(user.id, ann)
        api.putSnsToken("g-token", ann)
        // The device's Google account hands back g-token, which the server maps to Ann.
        CredentialProviderPlayServicesImpl.signInAs("ann@example.com", "g-token")
        val main = AppHost.openMain() as MainActivity
        val guest = AppDataProvider.currentUserId()
        // Before sign-in the header shows the login prompt text, not a name.
        assertEquals(main.getString(R.string.login_to), AppHost.mineTab(main).binding.header.userName.text.toString())
        val login = openSignIn(main)

        page(login).binding.googleButton.performClick()
        // The loading dialog is up as soon as the click returns, before any answer.
        assertTrue(page(login).mLoadingDialog.isShowing)
        // The stored sign-in reaches the session after the screen closes.
        AppHost.waitUntil { login.isFinishing && AppDataProvider.currentUserId() == user.id }

        val request = api.requests.single { it.path == "v1/user.sns" }
        // The query minus lang must be exactly these two keys; Google sends its token as id_token.
        assertEquals(mapOf("sns_platform" to "google", "id_token" to "g-token"), request.query - "lang")
        assertEquals(user.id, AppDataProvider.currentUserId())
        assertTrue(guest != user.id)
        assertEquals(login.getString(R.string.sign_in_successful), ShadowToast.getTextOfLatestToast())
        // The login event carries the type, the outcome and the source_page that openSignIn
        // checked.
        val tracked = events("login").last()
        assertEquals("google", tracked.getString("login_type"))
        assertTrue(tracked.getBoolean("success"))
        assertEquals("mine", tracked.getString("source_page"))
        // The header updates only after the session changes, so it is awaited, not asserted.
        AppHost.waitUntil { AppHost.mineTab(main).binding.header.userName.text.toString() == "Ann" }
    }

    @Test
    fun facebookSignInRegistersANewAccount() {
        // No user is linked to Bob, so the server registers a new account named from the
        // SnsAccount.
        api.putSnsToken("fb-token", bob)
        val main = AppHost.openMain() as MainActivity
        val login = openSignIn(main)
        // Read after openSignIn, which waited for the guest, so this is the guest's id.
        val guest = AppDataProvider.currentUserId()

        page(login).binding.facebookButton.performClick()
        SignIn.answerFacebook(login, "fb-token")
        AppHost.waitUntil { login.isFinishing && AppDataProvider.currentUserId() != guest }

        val request = api.requests.single { it.path == "v1/user.sns" }
        // Facebook sends access_token where Google sends id_token.
        assertEquals(mapOf("sns_platform" to "facebook", "access_token" to "fb-token"), request.query - "lang")
        // The server looks up the user by the token the session now stores.
        val user = api.userByToken(AppDataProvider.store.token!!)!!
        assertEquals("Bob", user.nickname)
        assertEquals(user.id, AppDataProvider.currentUserId())
        // A new account is tracked as register, not login.
        assertEquals("facebook", events("register").last().getString("login_type"))
        AppHost.waitUntil { AppHost.mineTab(main).binding.header.userName.text.toString() == "Bob" }
    }

    @Test
    fun aFailedOrCancelledSignInClosesTheDialogAndIsTrackedAsFailed() {
        val main = AppHost.openMain() as MainActivity
        val guest = AppDataProvider.currentUserId()
        val login = openSignIn(main)

        // No Google account on the device: the sign-in fails.
        page(login).binding.googleButton.performClick()
        AppHost.waitUntil { !page(login).mLoadingDialog.isShowing }
        assertEquals(login.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast())
        // The failed attempt is tracked with an error code taken as it stands.
        assertEquals("t~1001", events("login").last().getString("error_code"))

        // Clears the toast record so later reads see only the Facebook attempt.
        ShadowToast.reset()
        page(login).binding.facebookButton.performClick()
        assertTrue(page(login).mLoadingDialog.isShowing)
        // A null token stands for a cancelled Facebook sign-in; the dialog closes within this
        // call.
        SignIn.answerFacebook(login, null)
        assertFalse(page(login).mLoadingDialog.isShowing)
        assertEquals("facebook", events("login").last().getString("login_type"))
        assertFalse(events("login").last().getBoolean("success"))
        assertFalse(login.isFinishing)
        // Neither attempt reached the server, and the guest is still the session's user.
        assertTrue(api.requests.none { it.path == "v1/user.sns" })
        assertEquals(guest, AppDataProvider.currentUserId())
    }

    @Test
    fun skipOnASignInShownWithSkipPopsIt() {
        val main = AppHost.openMain() as MainActivity
        val login = openSignIn(main)
        // A second LoginFragment with show_skip, put on the back stack so that skip has something
        // to pop.
        val skippable = LoginFragment().apply { arguments = android.os.Bundle().apply { putBoolean("show_skip", true) } }
        login.supportFragmentManager.beginTransaction().add(android.R.id.content, skippable).addToBackStack(null).commit()
        AppHost.idle()

        // Taps the toolbar's skip item; only the added fragment leaves and the activity stays
        // open.
        skippable.binding.toolbar.menu.performIdentifierAction(R.id.login_skip, 0)
        AppHost.idle()
        assertFalse(skippable.isAdded)
        assertFalse(login.isFinishing)
    }

    @Test
    fun theHintsLinksOpenTheTermsAndThePrivacyPages() {
        val hint = page(openSignIn(AppHost.openMain() as MainActivity)).binding!!.hintText
        val text = hint.text as Spanned
        // Finds the link's first character, clicks the one ClickableSpan over it and pops the page
        // it started.
        fun open(link: String): String {
            val at = text.indexOf(link)
            text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(hint)
            return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("url")!!
        }
        // Each open consumes one intent, so the two links are checked in turn.
        assertTrue(open("Privacy Policy").endsWith("/privacyAgreement.html"))
        assertTrue(open("Terms of Service").endsWith("/termsService.html"))
    }

    /** The email sign-in screen, opened from the sign-in screen. */
    private fun emailPage(login: LoginActivity): LoginEmailFragment {
        page(login).binding.emailButton.performClick()
        AppHost.idle()
        // Found by tag, so the email fragment must be added with the tag LoginEmailFragment.
        return login.supportFragmentManager.findFragmentByTag("LoginEmailFragment") as LoginEmailFragment
    }

    private fun LoginEmailFragment.enter(email: String, password: String) {
        binding.emailInput.setText(email)
        binding.pwdInput.setText(password)
        // The button is clicked with both fields set; idling lets the checks and any toast run.
        binding.loginButton.performClick()
        AppHost.idle()
    }

    @Test
    fun emailSignInChecksItsInputAndSignsIn() {
        val user = api.addUser().apply { nickname = "Cleo" }
        api.setEmailLogin(user.id, "cleo@example.com", "secret12")
        val main = AppHost.openMain() as MainActivity
        val login = openSignIn(main)
        val page = emailPage(login)
        // A finger on the email screen's empty area over the Google button's top edge does not reach it.
        val google = page(login).binding.googleButton
        // The Google button's top-left corner in window coordinates.
        val at = IntArray(2).also { google.getLocationInWindow(it) }
        val tried = events("login").size
        // Taps the button's horizontal centre one pixel below its top edge; a Google attempt would
        // add a login event, as the failure test shows, so an unchanged count means the tap stayed
        // on the email screen.
        AppHost.tap(login.window.decorView, at[0] + google.width / 2f, at[1] + 1f)
        assertEquals(tried, events("login").size)

        // cleo@ fails the email check, and a five-character password fails the length check, both
        // before any request.
        page.enter("cleo@", "secret12")
        assertEquals(login.getString(R.string.email_bind_email_invalid), ShadowToast.getTextOfLatestToast())
        page.enter("cleo@example.com", "12345")
        assertEquals(login.getString(R.string.email_pwd_invalid_length), ShadowToast.getTextOfLatestToast())
        assertTrue(api.requests.none { it.path == "v1/user.email_login" })

        page.enter("cleo@example.com", "wrong-pw")
        // The server's error message is shown as a toast, and the screen stays open for another
        // try.
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong email or password" }
        assertFalse(login.isFinishing)

        page.enter("cleo@example.com", "secret12")
        // The right password signs in and closes the screen.
        AppHost.waitUntil { login.isFinishing }
        assertEquals(user.id, AppDataProvider.currentUserId())
        assertEquals(login.getString(R.string.sign_in_successful), ShadowToast.getTextOfLatestToast())
        assertEquals("email", events("login").last().getString("login_type"))
        AppHost.waitUntil { AppHost.mineTab(main).binding.header.userName.text.toString() == "Cleo" }
    }

    @Test
    fun forgotPasswordResetsItAndSignsIn() {
        val user = api.addUser().apply { nickname = "Dan" }
        api.setEmailLogin(user.id, "dan@example.com", "old-pw1")
        val main = AppHost.openMain() as MainActivity
        val page = emailPage(openSignIn(main))

        page.binding.forgotPwd.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()!!
        // The reset flow is opened with type retrieve_pass, the same type the sent code is looked
        // up by below.
        assertEquals("retrieve_pass", intent.getStringExtra("type_key_code_type"))
        val reset = AppHost.next() as BindEmailOrForgotPwdActivity
        val steps = EmailSteps(reset)
        assertEquals(reset.getString(R.string.account_reset_password), steps.page.binding.toolbar.title)

        steps.sendCode("dan@example.com")
        // The code is read back from the server's record of codes sent to that address.
        steps.enterCode(api.sentCode("dan@example.com", "retrieve_pass")!!)
        steps.setPassword("new-pw2")
        AppHost.waitUntil { reset.isFinishing }
        // The server's record now holds the new password, and the reset also leaves Dan signed in.
        assertEquals("new-pw2", user.password)
        assertEquals(user.id, AppDataProvider.currentUserId())
    }

    @Test
    fun aSignInKeepsTheUsersDataAndSyncsTheNewUsersAdsConfig() {
        // No user is linked to Ann, so this sign-in registers a new account.
        api.putSnsToken("g-token", ann)
        // An ads config kept for signed-in users only (guest = false).
        api.putAdsConfig("mine_native", mapOf("id" to "b_mine", "page" to "mine_native", "version_id" to 1), guest = false)
        CredentialProviderPlayServicesImpl.signInAs("ann@example.com", "g-token")
        val login = openSignIn(AppHost.openMain() as MainActivity)

        page(login).binding.googleButton.performClick()
        AppHost.waitUntil { login.isFinishing }
        val token = AppDataProvider.store.token!!
        // Waits for an ads request that carries the new token in its authorization header, proving
        // the config was fetched for the new user.
        AppHost.waitUntil { api.requests.any { it.path == "v1/ads.list_new" && it.headers["authorization"].orEmpty().contains(token) } }
        // A sign-in moves no data (migration mode 0): neither sync of the old data is asked.
        assertTrue(api.requests.none { it.path == "v1/user.syncCostData" || it.path == "v1/user.syncFMBookData" })
        // The placement id comes from the signed-in config once it is applied.
        AppHost.waitUntil { ads.AdConfig.placementId("mine_native") == "b_mine" }
    }
}
