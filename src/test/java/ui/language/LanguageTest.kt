/*
 * Drives the app under Robolectric against AppHost's API server and checks that a language chosen
 * in the theater header's picker takes effect everywhere and survives a restart. The test opens
 * the main screen, visits the mine tab so its fragment exists, then opens the picker and taps its
 * third row. It then checks the locale, the SDK's content languages, the stored preference, a
 * MineFragment text, the relaunch intent and the language the server records. Finally it resets
 * the locale, rebuilds the data layer and launches again to see the stored choice restored.
 */
package ui.language

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import app.data.AppDataProvider
import app.ui.discover.DiscoverFragment
import com.bytedance.sdk.shortplay.api.PSSDK
import com.cylemex.app.CyleMexApp
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.mine.MineFragment
import com.novelyouth.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHost
import java.util.Locale

/** The language picker of the theater header and the language switch it runs. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val api = AppHost.api

    /**
     * Runs before each test, so users and stored languages from an earlier test cannot leak in.
     */
    @Before
    fun emptyServer() = api.reset()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    /**
     * The cast throws if no fragment carries the tag "MainFragment".
     */
    private fun host(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment

    /** The picker opened from the theater header's language button. */
    private fun openPicker(main: MainActivity): LanguageSelectDialog {
        // single() fails unless exactly one DiscoverFragment is attached.
        val theater = host(main).childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        theater.binding.imgMainLanguage.performClick()
        // Idling lets the dialog's transaction commit, so the lookup by tag can find it.
        AppHost.idle()
        return theater.childFragmentManager.findFragmentByTag("LanguageSelectDialog") as LanguageSelectDialog
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row not yet bound, so the !! throws if
     * the list has not laid out three rows.
     */
    private fun rows(picker: LanguageSelectDialog): List<TextView> = (0 until 3).map {
        picker.binding.languageList.findViewHolderForAdapterPosition(it)!!.itemView
            .findViewById<TextView>(R.id.language_select_item_text)!!
    }

    @Test
    fun aChosenLanguageIsAppliedStoredSentAndHoldsAtTheNextStart() {
        val main = AppHost.openMain() as MainActivity
        // Visiting the mine tab first creates MineFragment, whose history title is checked after
        // the switch.
        host(main).binding.navigationView.selectedItemId = R.id.main_bottom_nav_mine
        AppHost.idle()
        val mine = host(main).childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        host(main).binding.navigationView.selectedItemId = R.id.main_bottom_nav_theater
        AppHost.idle()
        val picker = openPicker(main)
        assertEquals(listOf("English", "简体中文", "繁體中文"), rows(picker).map { it.text.toString() })
        assertEquals(listOf(true, false, false), rows(picker).map { it.isSelected })
        // A text from a layout's string, changed since: the switch reads it again from the string.
        mine.binding.historyTitle.getChildAt(0).let { (it as TextView).text = "stale" }

        // Position 2 is the "繁體中文" row listed above.
        picker.binding.languageList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppHost.idle()
        assertEquals(Locale.TRADITIONAL_CHINESE, AppDataProvider.locale)
        assertEquals(listOf("zh_hant"), PSSDK.getContentLanguages())
        assertEquals("zh-TW", AppDataProvider.store.preferences.getLanguage())
        assertEquals(mine.getString(R.string.mine_history), (mine.binding.historyTitle.getChildAt(0) as TextView).text.toString())
        // The switch restarts MainActivity, and nextStartedActivity hands back that intent.
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // The server learns the language only after a request, so the test waits for it instead of
        // asserting at once.
        AppHost.waitUntil { api.user(AppDataProvider.currentUserId()).language == "zh-TW" }

        // The next start: a new process, with the default locale, builds its data layer again.
        AppDataProvider.locale = Locale.US
        // Rebuilding after setting Locale.US means the header icon and the selected row can only
        // show zh-TW if the stored preference is read back.
        AppDataProvider.init(RuntimeEnvironment.getApplication() as CyleMexApp)
        AppHost.launch()
        val again = AppHost.next() as MainActivity
        val theater = host(again).childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        assertEquals(R.drawable.ic_language_zh_tw, shadowOf((theater.binding.imgMainLanguage as ImageView).drawable).createdFromResId)
        assertEquals(listOf(false, false, true), rows(openPicker(again)).map { it.isSelected })
    }
}
