/*
 * Covers launches after the first one. Each test first opens the main screen, which counts as the
 * first launch, and then launches the splash again. With no splash placement, the splash skips the
 * privacy dialog and finishes straight into the main screen. With a stored placement, the ad shows
 * until its countdown ends or until the countdown is tapped.
 */
package com.cylemex.app.ui.splash

import com.cylemex.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHost

@RunWith(RobolectricTestRunner::class)
class LaterLaunchTest {
    private val api = AppHost.api

    @Before
    fun emptyServer() = api.reset()

    @Test
    fun withNoSplashPlacementTheMainScreenOpensAtOnce() {
        AppHost.openMain()

        val splash = AppHost.launch()

        assertNull(AppHost.dialog(splash, PrivacyAgreementDialog::class.java))
        assertTrue(splash.isFinishing)
        assertTrue(AppHost.next() is MainActivity)
    }

    /** A later launch with the server's splash placement stored by the first one: the ad shows. */
    private fun launchWithSplashAd(): Pair<SplashActivity, SplashFragment> {
        // The placement is put with guest = false. Opening the main screen then saves its id under
        // a key that holds the current user id, and the splash is launched only after that value
        // appears.
        api.putAdsConfig("openscreen", mapOf("id" to "b_open", "page" to "openscreen", "version_id" to 1), guest = false)
        AppHost.openMain()
        val stored = { kv.KeyValueStore.getInstance().getString("splash_ad_placement_id:${app.data.AppDataProvider.userId}", "") }
        AppHost.waitUntil { stored() == "b_open" }
        val splash = AppHost.launch() as SplashActivity
        val fragment = splash.supportFragmentManager.fragments.single { it is SplashFragment } as SplashFragment
        // One child in splashActive means the ad view was attached, and the splash is still
        // showing.
        assertEquals(1, fragment.binding.splashActive.childCount)
        assertTrue(!splash.isFinishing)
        return splash to fragment
    }

    @Test
    fun theSplashAdCountdownOpensTheMainScreen() {
        val (splash, _) = launchWithSplashAd()

        // Five seconds of clock are advanced so that the countdown runs out without any tap.
        AppHost.pass(5_000)

        assertTrue(splash.isFinishing)
        assertTrue(AppHost.next() is MainActivity)
    }

    @Test
    fun skippingTheSplashAdOpensTheMainScreen() {
        val (splash, fragment) = launchWithSplashAd()

        // Tapping the countdown number skips the rest of the countdown.
        fragment.binding.splashCountdownNum.performClick()
        AppHost.idle()

        assertTrue(splash.isFinishing)
        assertTrue(AppHost.next() is MainActivity)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }
}
