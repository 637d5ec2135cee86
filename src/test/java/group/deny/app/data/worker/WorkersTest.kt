package group.deny.app.data.worker

import android.content.Intent
import android.net.Uri
import androidx.work.WorkInfo
import app.data.AppDataProvider
import app.model.ShareInfo
import app.state.CollectLoadResult
import app.state.EmptyResult
import app.ui.discover.DiscoverFragment
import app.work.WorkRequests
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.mine.MineFragment
import com.novelyouth.app.R
import kv.KeyValueStore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHost
import testsupport.SignIn
import testsupport.VideoHost
import ui.language.LanguageSelectDialog

/** The background workers that the app starts, each from where the app starts it. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    /**
     * The same server object serves every test in the run, so anything it recorded is cleared only
     * by the reset in emptyServers.
     */
    private val api = AppHost.api

    @Before
    fun emptyServers() {
        api.reset()
        VideoHost.fresh()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
            VideoHost.fresh()
        }
    }

    /**
     * Takes the last WorkInfo listed for the unique name, or null when nothing was ever enqueued,
     * so callers keep polling through ?. instead of failing early.
     */
    private fun work(name: String): WorkInfo? = WorkRequests.b.getWorkInfosForUniqueWork(name).get().lastOrNull()

    private fun mainFragment(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment

    @Test
    fun theAppIdWaitsForTheChannelThenReportsTheDevice() {
        AppHost.openMain()
        // Waiting for at least one run attempt shows that the worker has run, so the empty report
        // list below proves it is holding back until a channel is known.
        AppHost.waitUntil { (work("BindAppIdWorker")?.runAttemptCount ?: 0) > 0 }
        assertTrue(api.appIdReports.isEmpty())

        // A Facebook deferred link names the install's channel, and the report goes out with it.
        AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("novelyouth://deeplink/open?ddl_type=11000")))
        // Starts the activity that the deep link asked for, which is where the link's channel is
        // read.
        AppHost.next()
        AppHost.waitUntil { api.appIdReports.isNotEmpty() }
        val report = api.appIdReports.first()
        assertEquals("fbads", report["from_channel"])
        assertEquals(AppDataProvider.store.cache.getString("distinct_id", ""), report["distinct_id"])
        // The report is expected to carry an empty gaid rather than leave the field out.
        assertEquals("", report["gaid"])
        AppHost.waitUntil { work("BindAppIdWorker")?.state == WorkInfo.State.SUCCEEDED }
    }

    @Test
    fun theFirstAgreementReportsTheInstallConversionOnce() {
        AppHost.openMain()
        // The flag reads as true when absent, so the wait ends only after the app has explicitly
        // written false.
        AppHost.waitUntil { !AppDataProvider.store.cache.getBoolean("report_ad_convert", true) }

        val app = RuntimeEnvironment.getApplication()
        // Install time in milliseconds becomes whole seconds, e.g. 12_345 ms gives 12.
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime / 1000
        // Equality with a one-element list checks both the value and that the conversion was
        // reported only once.
        assertEquals(listOf(mapOf("ndl_install_time" to installed.toString())), api.adConverts)
    }

    @Test
    fun theSplashOperationIsCachedWithItsImage() {
        val image = "${VideoHost.server.url}/cover/7.png"
        // The image is served by the video host, so the worker can fetch it before caching the
        // popup.
        api.addPopupAd(1, mapOf("id" to 31, "title" to "Welcome", "image" to image, "pop_position" to 1))
        AppHost.openMain()
        SignIn.awaitGuest()
        // Cached under the user of the moment: the guest's registration may finish before or after it.
        val cache = AppDataProvider.store.cache
        // Reads the splash cache under user 0 and under the current user, e.g.
        // "<prefix>:act_splash:0", because either key may be the one written.
        val cached = { listOf(0, AppDataProvider.userId()).map { cache.getString("${cache.keyPrefix()}:act_splash:$it", "") } }
        AppHost.waitUntil { cached().any { it.isNotBlank() } }

        val saved = JSONObject(cached().first { it.isNotBlank() })
        assertEquals(31, saved.getInt("id"))
        assertEquals(image, saved.getString("image"))
        AppHost.waitUntil { work("SplashActWorker")?.state == WorkInfo.State.SUCCEEDED }
    }

    @Test
    fun aLanguageSwitchStoresTheServersSwitches() {
        // Each server switch is set opposite to the default used when its preference is read
        // below, so a missing key fails the assertion.
        api.setSwitch("welfare_center", "", true)
        api.setSwitch("similar_book_popup", "", false)
        api.setSwitch("ads_tips_popup", "", true)
        val main = AppHost.openMain() as MainActivity
        val discover = mainFragment(main).childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()

        discover.binding.languageImage.performClick()
        AppHost.idle()
        val dialog = discover.childFragmentManager.findFragmentByTag("LanguageSelectDialog") as LanguageSelectDialog
        // Row 1 is tapped with a dispatched touch because the language list reacts to touches, not
        // to performClick.
        AppHost.tapRow(dialog.binding!!.languageList, 1)
        val prefs = KeyValueStore.getInstance().prefs
        // Preferences are read only after the worker succeeds; reading earlier would see the
        // defaults.
        AppHost.waitUntil { work("ReaderRewardSwitchWorker")?.state == WorkInfo.State.SUCCEEDED }

        assertTrue(prefs.getBoolean("reader_reward_switch", false))
        assertFalse(prefs.getBoolean("reader_similar_switch", true))
        assertTrue(prefs.getBoolean("reader_ads_switch", false))
    }

    @Test
    fun aShareReportsTheWelfareTask() {
        val main = AppHost.openMain() as MainActivity
        SignIn.awaitGuest()
        // Selecting the mine tab is what creates the MineFragment that single() finds.
        mainFragment(main).binding.navigationView.selectedItemId = R.id.main_bottom_nav_mine
        AppHost.idle()
        val mine = mainFragment(main).childFragmentManager.fragments.filterIsInstance<MineFragment>().single()

        // The share info arrives as the mine screen's share request hands it on.
        mine.viewModel.shareResult.onNext(CollectLoadResult(EmptyResult, ShareInfo("Watch", "", "https://share.example/1", "Share")))
        AppHost.waitUntil { work("FinishBenefitsWorker")?.state == WorkInfo.State.SUCCEEDED }

        assertEquals(listOf(17), api.user(AppDataProvider.userId()).finishedTasks)
    }
}
