/*
 * Checks how UrlRouter.openUrl and the main screen's "deeplink" and "splash_act" extras turn links
 * into started intents, read back from Robolectric's record of started activities. Each test
 * resets the shared API server, opens a screen through AppHost, drains what startup queued, then
 * inspects only what the link started. App routes are judged by resolving the intent against the
 * manifest's filters, web links by the intent's component or action, and refused links by a false
 * return and an empty queue.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import com.cylemex.app.ui.login.LoginActivity
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.web.ExternalWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHost
import testsupport.SignIn

/** In-app links: web pages, the browser, the app's own routes through the manifest's filters. */
@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Clears the server's state before each test; the server itself is made once per class by
     * server().
     */
    @Before
    fun emptyServer() = AppHost.api.reset()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    /**
     * Pops the next recorded intent, so two calls see two different starts; the route loop peeks
     * first so that this call still finds the same intent.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** Drops the screens the start asked for. */
    private fun drain() {
        // Each call removes one intent, so the loop ends with the queue empty and later checks see
        // only starts made after it.
        while (started() != null) Unit
    }

    /** The activity that the next started intent resolves to, or null when none was started or none takes it. */
    private fun startedScreen(): String? =
        started()?.let { app.packageManager.resolveActivity(it, 0)?.activityInfo?.name }

    @Test
    fun appLinksOpenTheirScreensThroughTheNavigationFilters() {
        val main = AppHost.openMain()
        // The routes flagged for a signed-in user (notification, library) pass once the device's guest is registered.
        SignIn.awaitGuest()
        // Drops the screens opened while the main screen and the guest came up, so each openUrl
        // below is matched to its own intent.
        drain()
        val screens = mapOf(
            "darma/play/5/2" to "com.cylemex.app.ui.player.DramaPlayActivity",
            "notification" to "com.cylemex.app.ui.message.NotificationActivity",
            "search" to "com.cylemex.app.ui.search.SearchActivity",
            "settings" to "com.cylemex.app.ui.settings.SettingsActivity",
            "account/link" to "com.cylemex.app.ui.settings.account.AccountSettingActivity",
            "account/info" to "com.cylemex.app.ui.profile.ProfileActivity",
            "library" to MainActivity::class.java.name,
            "anything/else" to MainActivity::class.java.name,
        )
        // For each path, refer=banner comes back as source_page=banner and the intent goes to the
        // app's own package with the navigation action, leaving the manifest to pick the screen:
        // "account/link" gives path /account/link and resolves to AccountSettingActivity.
        for ((path, screen) in screens) {
            assertTrue(UrlRouter.openUrl(main, "novelyouth://app/$path?refer=banner"))
            val intent = shadowOf(app).peekNextStartedActivity()
            assertEquals("elritix.intent.action.NAVIGATION", intent.action)
            assertEquals(app.packageName, intent.`package`)
            assertEquals("banner", intent.data!!.getQueryParameter("source_page"))
            // A path that no route names goes home.
            assertEquals(if (path == "anything/else") "/home" else "/$path", intent.data!!.path)
            // The path is the failure message, naming the route that resolved wrong; this call
            // also consumes the peeked intent.
            assertEquals(path, screen, startedScreen())
        }

        // The lottery route passes but no screen takes it.
        assertTrue(UrlRouter.openUrl(main, "novelyouth://app/lottery"))
        // Null here covers both cases that startedScreen folds together: no intent, or one that no
        // activity takes.
        assertNull(startedScreen())

        // A push's link opens through the main screen.
        AppHost.start(Intent(app, MainActivity::class.java).putExtra("deeplink", "novelyouth://app/search"))
        assertEquals("com.cylemex.app.ui.search.SearchActivity", startedScreen())
    }

    @Test
    fun webLinksOpenTheWebPageOrTheBrowser() {
        val main = AppHost.openMain()
        drain()
        assertTrue(UrlRouter.openUrl(main, "https://h5/help?id=3", "mine"))
        val page = started()!!
        assertEquals(ExternalWebActivity::class.java.name, page.component!!.className)
        // The h5 host is replaced by the API server's base URL, and source_page and
        // source_book_id=0 are appended after the link's own query.
        assertEquals("${AppHost.api.url}h5/help?id=3&source_page=mine&source_book_id=0", page.getStringExtra("url"))

        // Any other host leaves the app as a browsable VIEW intent that keeps the link's host.
        assertTrue(UrlRouter.openUrl(main, "https://example.org/news"))
        val browser = started()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertEquals("example.org", browser.data!!.host)
    }

    @Test
    fun opaqueAndUnknownLinksAreRefused() {
        val main = AppHost.openMain()
        drain()
        assertFalse(UrlRouter.openUrl(main, "mailto:help@example.org"))
        assertNull(started())

        AppHost.start(Intent(app, MainActivity::class.java).putExtra("deeplink", "novelyouth://app/unknown"))
        // The earlier drain makes this null mean the extra started nothing.
        assertNull(started())
    }

    @Test
    fun aRouteThatNeedsSignInRefusesWhenNoOneIsSignedInAndOpensSignIn() {
        // No guest is awaited here, so the router sees no signed-in user.
        val splash: Activity = AppHost.launch()
        assertFalse(UrlRouter.openUrl(splash, "novelyouth://app/notification"))
        assertNull(started())

        AppHost.start(Intent(app, MainActivity::class.java).putExtra("splash_act", "novelyouth://app/library"))
        // Pops intents until the sign-in screen's; first throws if the queue runs out without one.
        val login = generateSequence { started() }.first { it.component?.className == LoginActivity::class.java.name }
        assertEquals("novelyouth://app/library", login.getStringExtra("login_uri"))
    }
}
