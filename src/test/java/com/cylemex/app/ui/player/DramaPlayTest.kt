package com.cylemex.app.ui.player

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHost
import testsupport.Dramas

@RunWith(RobolectricTestRunner::class)
class DramaPlayTest {
    @Before
    fun emptyCatalogue() {
        AppHost.api.reset()
        com.bytedance.sdk.shortplay.api.PSSDK.Catalog.clear()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    @Test
    fun aTappedDramaPlaysFromItsFirstEpisodeAndIsRecorded() {
        Dramas.store(7, "Lost Harbor", 3)
        val player = Dramas.tap(Dramas.openMain(), 7)
        val page = Dramas.fragment(player)
        AppHost.pass(3000)

        assertEquals(1, page.episodeNumber)
        assertTrue(Dramas.texts(player).containsAll(listOf("Lost Harbor", "Lost Harbor\n1 / 3\n480p")))
        AppHost.waitUntil { Dramas.records().any { it.dramaId == 7L && it.episode == 1 } }
        val event = SensorsDataAPI.sharedInstance().events.last { it.name == "play_drama" }.properties
        assertEquals("7", event.getString("drama_id"))
        assertEquals(1, event.getInt("episodes_code"))
    }
}
