package group.deny.h5

import app.adapter.WrapperAdapter
import app.data.AppDataProvider
import group.deny.ad.core.database.AppDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kv.KeyValueStore
import model.H5Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHost
import testsupport.SignIn

/** The H5 page configs: synced with the ads configs, then picked in turn while they have shows left. */
@RunWith(RobolectricTestRunner::class)
class H5ConfigRotationTest {
    private val api = AppHost.api
    private val picks = ArrayList<Pair<H5Config, Long>>()

    @Before
    fun emptyServer() {
        api.reset()
        // The manager lives as long as the process: an earlier test's rotation ends as its process would.
        H5ConfigManager.disposables.clear()
        H5ConfigManager.configs.clear()
        H5ConfigManager.currentConfig = null
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    private fun config(id: Int, shows: Int) = mapOf(
        "id" to id, "link" to "https://h5/h5/offer$id.html", "show_num" to shows, "display_num" to shows,
        "show_time" to 1, "show_time_max" to 3, "click_pro" to 0, "resume_pro" to 0, "rules" to emptyList<String>(),
    )

    /** The app started with [configs] on the server, once its guest is registered. */
    private fun start(vararg configs: Map<String, Any?>) {
        configs.forEach { api.putH5Config(it) }
        api.setH5Timing(30, 3600, true)
        AppHost.openMain()
        SignIn.awaitGuest()
    }

    /** Waits for [done], noting each config as it is picked, with the time. */
    private fun pickUntil(done: () -> Boolean) = AppHost.waitUntil {
        H5ConfigManager.currentConfig?.let { if (picks.lastOrNull()?.first !== it) picks.add(it to System.currentTimeMillis()) }
        done()
    }

    /** The shows left of the signed-in user's stored configs, by id. */
    private fun showsLeft(): List<Int> = Single.fromCallable {
        val database = (H5ConfigManager.repo.store.local.target as WrapperAdapter).delegate as AppDatabase
        database.openHelper.readableDatabase.query("select showNum from h5_config where userId = ? order by id",
            arrayOf<Any>(AppDataProvider.currentUserId())).use { rows ->
            generateSequence { if (rows.moveToNext()) rows.getInt(0) else null }.toList()
        }
    }.subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun theConfigsArePickedInTurnWhileTheyHaveShowsLeftEachAfterItsRandomWait() {
        start(config(1, 1), config(2, 2))

        pickUntil { showsLeft() == listOf(0, 0) && H5ConfigManager.currentConfig == null }

        val last = picks.takeLast(3)
        assertEquals(listOf(1, 2, 2), last.map { it.first.id })
        assertTrue(last.zipWithNext().all { (a, b) -> b.second - a.second >= 1_000 })
    }

    @Test
    fun anExpiredWindowGivesEveryConfigItsShowsAgain() {
        // Shows enough that the turns go on however late the window is moved.
        start(config(1, 100))
        pickUntil { showsLeft().single() < 100 }

        // The window began an hour and more ago.
        KeyValueStore.getInstance().putLong(1L, "h5_config_init_time")
        val earlier = picks.size
        pickUntil { picks.drop(earlier).any { it.first.showNum == 100 } }

        assertTrue(KeyValueStore.getInstance().getLong("h5_config_init_time") > 1L)
    }
}
