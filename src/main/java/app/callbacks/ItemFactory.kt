/*
 * Builds one of a fixed set of objects on demand, chosen by the integer factoryId given at
 * construction; most ids construct a fresh object on every invoke call. Ids 0 to 28 map to
 * adapters, lists of string keys, trackers, a network interceptor, a Moshi instance, a
 * CompositeDisposable, ViewModelFactory instances with integer selectors and data repositories.
 * The return type is Any, so callers must cast to the type their id produces.
 */
package app.callbacks

import com.airbnb.epoxy.EpoxyVisibilityTracker as l0_2
import app.network.HeaderInterceptor
import app.data.AppDataProvider
import com.cylemex.app.CyleMexApp
import com.cylemex.app.ui.feedback.submit.SubmitFeedBackImgAdapter
import com.cylemex.app.ui.feedback.submit.SubmitFeedBackLableAdapter
import com.cylemex.app.ui.history.HistorySelectAdapter
import com.cylemex.app.ui.home.adapter.HomeCategoryAdapter
import com.cylemex.app.ui.home.adapter.HomeTabAdapter
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.mine.DramaCollectAdapter
import com.cylemex.app.ui.mine.MineDramaHistoryAdapter
import com.cylemex.app.ui.mine.MineFragment
import com.cylemex.app.ui.search.result.SearchEmptyRecommendAdapter
import platform.PlatformConfig

class ItemFactory(private val factoryId: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (factoryId) {
            0 -> HomeCategoryAdapter()
            1 -> listOf("home_native")
            2 -> HomeTabAdapter()
            3 -> l0_2()
            4 -> HeaderInterceptor().apply { this.authToken = "" }
            5 -> com.squareup.moshi.Moshi.Builder().build()
            6 -> ViewModelFactory(3)
            7 -> io.reactivex.disposables.CompositeDisposable()
            8 -> {
                val w = CyleMexApp.defaultFlag
                AppDataProvider.createChapterRepository()
            }
            9 -> ViewModelFactory(4)
            10 -> SearchEmptyRecommendAdapter()
            11 -> ViewModelFactory(8)
            12 -> DramaCollectAdapter()
            13 -> SubmitFeedBackImgAdapter()
            14 -> SubmitFeedBackLableAdapter()
            15 -> HistorySelectAdapter()
            16 -> ViewModelFactory(7)
            17 -> {
                val index = MainActivity.DEFAULT_INDEX
                val platforms = PlatformConfig.PLATFORMS
                // Copies the platform configuration into a List.
                platforms.toList()
            }
            18 -> ViewModelFactory(1)
            19 -> l0_2()
            20 -> mutableSetOf<String>()
            // Ids 21 and 22 yield the same adapter type, as do ids 3 and 19 for l0_2.
            21 -> MineFragment.MotionMenuAdapter()
            22 -> MineFragment.MotionMenuAdapter()
            23 -> MineDramaHistoryAdapter()
            24 -> listOf("new_chapter", "reader_bottom_banner", "quitplayer_fullscreen_native")
            25 -> {
                ViewModelFactory(16)
            }

            26 -> ViewModelFactory(14)
            27 -> true
            // Every id not matched above, including negative ones, falls to the record repository
            // on the next line.
            28 -> AppDataProvider.createUserRepository()
            else -> AppDataProvider.createRecordRepository()
        }
    }
}
