/*
 * Drives the first launch of the app through Robolectric against the fake server that AppHost
 * shares. Accepting the privacy dialog on the splash screen registers a guest and opens the main
 * screen. Refusing it finishes the splash with no screen after it. A deferred link left on the
 * clipboard is fetched again after a failed first request and then opens the player. The server is
 * rebuilt once per class and reset before each test, so each test reads only the requests it
 * caused.
 */
package com.cylemex.app.ui.splash

import android.content.ClipData
import android.content.ClipboardManager
import com.cylemex.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHost
import testsupport.Dramas
import testsupport.VideoHost
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {
    private val api = AppHost.api

    @Before
    fun emptyServer() {
        api.reset()
    }

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    @Test
    fun agreeingRegistersTheGuestAndOpensTheMainScreen() {
        val splash = AppHost.launch()
        val dialog = AppHost.dialog(splash, PrivacyAgreementDialog::class.java)!!

        dialog.mBinding.privacyAgree.performClick()
        AppHost.waitUntil { splash.isFinishing }

        // Counting requests before the main screen starts lets the final check look only at calls
        // made after registration; each of those must carry the new token in its authorization
        // header.
        val sentBefore = api.requests.size
        val main = AppHost.next()!!
        assertTrue(main is MainActivity)
        assertEquals(1, api.requests.count { it.path.endsWith("v1/user.auto_register") })
        val token = app.data.AppDataProvider.store.token!!
        assertTrue(api.userByToken(token) != null)
        // Waiting for the usercenter call guarantees that at least one request was sent after
        // registration, so the header check below is not run on an empty list.
        AppHost.waitUntil { api.requests.any { it.path.endsWith("v1/notification.usercenterV3") } }
        val later = api.requests.drop(sentBefore)
        assertTrue(later.isNotEmpty() && later.all { it.headers["authorization"]!!.contains(token) })
    }

    @Test
    fun theClipboardsLinkFetchedOnceMoreAfterAFailureOpensItsScreen() {
        VideoHost.fresh()
        Dramas.store(13, "River Song", 4)
        // The deferred link points at episode 2 of drama 13, which is stored just above, so the
        // player can open it.
        api.putDeferredLink("ndp-7", "novelyouth://navigator/darma/play/13/2?ndl_pid=selflink")
        // The first attribution request fails, so the test only passes if it is retried: it
        // expects exactly two fetches, both with the same ndpid.
        api.failNext("v1/attribution.ndl_data")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        // The clip holds the scheme prefix followed by the Base64 of the JSON {"ndpid":"ndp-7"},
        // which the app reads from the clipboard on start.
        val payload = Base64.getEncoder().encodeToString("{\"ndpid\":\"ndp-7\"}".toByteArray())
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "novelyouth:$payload"))

        AppHost.openMain()
        // Opening the main screen consumes the link and clears the clipboard.
        assertFalse(clipboard.hasPrimaryClip())
        AppHost.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val player = Dramas.fragment(Dramas.started())

        val fetches = api.requests.filter { it.path == "v1/attribution.ndl_data" }
        assertEquals(2, fetches.size)
        assertTrue(fetches.all { it.body.contains("\"ndpid\":\"ndp-7\"") })
        assertEquals(13L, player.getBookId())
        assertEquals(2, player.episodeNumber)
    }

    @Test
    fun disagreeingClosesTheApp() {
        val splash = AppHost.launch()
        val dialog = AppHost.dialog(splash, PrivacyAgreementDialog::class.java)!!

        dialog.mBinding.privacyDisagree.performClick()
        AppHost.idle()

        assertTrue(splash.isFinishing)
        assertEquals(null, AppHost.next())
    }
}
