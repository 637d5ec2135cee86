/*
 * Checks what the app's analytics layer sends to each SDK. Sensors gets the install event, the
 * device id, the login id, screen views and profile properties. The discover search box logs to
 * Facebook and Firebase, and the tenth episode played is logged through AppsFlyer. The SDK
 * singletons outlive each test, so before each one the sizes of the Sensors and Firebase event
 * lists are saved, and the checks read only later events. Facebook and AppsFlyer output is read
 * from the debug logs that ShadowLog captures.
 */
package group.deny.app.analytics

import app.data.AppDataProvider
import app.ui.discover.DiscoverFragment
import com.appsflyer.AppsFlyerLib
import com.cylemex.app.BuildConfig
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testsupport.AppHost
import testsupport.Dramas
import testsupport.SignIn
import testsupport.VideoHost

/** The events the app logs, as they reach the Sensors, Firebase, Facebook and AppsFlyer SDKs. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val sensors = SensorsDataAPI.sharedInstance()
    private var earlier = 0
    private var earlierFirebase = 0

    @Before
    fun emptyServers() {
        AppHost.api.reset()
        VideoHost.fresh()
        // The SDKs live as long as the test JVM: each test reads the events it logged.
        earlier = sensors.events.size
        earlierFirebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.size
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
            VideoHost.fresh()
        }
    }

    private fun mainFragment(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment

    private fun discover(main: MainActivity) =
        mainFragment(main).childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()

    /** The messages that [tag]'s logger wrote. */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun theStartIdentifiesTheDeviceSignsInTheGuestAndTracksTheScreens() {
        val main = AppHost.openMain() as MainActivity
        // The guest's id reaches Sensors once its registration has finished, after the user row is stored.
        SignIn.awaitGuest()
        // The theater's page is tracked once it shows, before the tab changes.
        AppHost.waitUntil { sensors.events.drop(earlier).any { it.name == "\$AppViewScreen" } }
        // Switching the bottom tab to mine logs a second screen view after home.
        mainFragment(main).binding.navigationView.selectedItemId = R.id.main_bottom_nav_mine
        AppHost.idle()

        val deviceId = AppDataProvider.store.cache.getString("distinct_id", "")
        // The device id kept in the app's cache under distinct_id carries the cylemex_ prefix and
        // is the install event's distinct id.
        assertTrue(deviceId.startsWith("cylemex_"))
        // The install is tracked as the app is created, before the test begins.
        val install = sensors.events.last { it.name == "\$AppInstall" }
        assertEquals(deviceId, install.distinctId)
        assertEquals("Android", install.properties.getString("platform_type"))
        assertEquals(BuildConfig.VERSION_NAME, install.properties.getString("app_version_name"))
        val screens = sensors.events.drop(earlier).filter { it.name == "\$AppViewScreen" }
        assertEquals(listOf("home", "mine"), screens.map { it.properties.getString("\$screen_name") })
        // After sign-in, the login id is the same prefix plus the guest's user id.
        assertEquals("cylemex_${AppDataProvider.userId()}", screens.last().loginId)
        assertEquals("-1", screens.last().properties.getString("section"))
        val profile = sensors.profile
        // Both language properties read en-US, and is_allow_track is stored as false.
        assertEquals("en-US", profile.getString("app_first_language"))
        assertEquals("en-US", profile.getString("app_language"))
        assertTrue(profile.has("is_push_enable"))
        assertEquals(false, profile.getBoolean("is_allow_track"))
    }

    @Test
    fun theSearchBoxLogsToFacebookAndFirebase() {
        // With debug logging on for app events, the SDK logs each created event. The event's JSON
        // sits between the first and last single quote of that line.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        val main = AppHost.openMain() as MainActivity

        discover(main).binding.searchBackground.performClick()

        val event = logs("FacebookSDK.AppEvents").filter { it.startsWith("Created app event") }
            .map { JSONObject(it.substringAfter("'").substringBeforeLast("'")) }
            .single { it.getString("_eventName") == "fb_mobile_search" }
        assertEquals("featured", event.getString("position"))
        val firebase = FirebaseAnalytics.getInstance(main).events.drop(earlierFirebase).single { it.name == "search" }
        assertEquals("featured", firebase.params!!.getString("position"))
    }

    @Test
    fun theTenthEpisodePlayedReachesAppsFlyer() {
        AppsFlyerLib.getInstance().setDebugLog(true)
        val main = AppHost.openMain()
        // The count starts at 9, so the next play makes it 10, which is the count this test
        // expects to reach AppsFlyer.
        Analytics.mPref.edit().putInt("chapter_read_count", 9).commit()
        Dramas.store(7, "Lost Harbor", 3)
        // Nothing has been logged before the play.
        assertTrue(logs("AppsFlyer_6.12.2").isEmpty())

        Dramas.play(main, 7)
        AppHost.waitUntil { logs("AppsFlyer_6.12.2").isNotEmpty() }

        // The app gives AppsFlyer no dev key, so the SDK takes the event and sends nothing.
        assertTrue(logs("AppsFlyer_6.12.2").single().startsWith("[LogEvent"))
        // The play raised the stored count from 9 to 10.
        assertEquals(10, Analytics.mPref.getInt("chapter_read_count", 0))
    }
}
