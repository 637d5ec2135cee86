/*
 * Handles a click by branching on a mode fixed at construction. Modes 0 and 1 build a
 * HomeViewModelFactory with the same mode and pass it, with the fragment and the tag "home", to
 * BaseFragment.runIfLoggedIn. Mode 2 shows the language dialog on the fragment's child fragment
 * manager. Any other mode opens search directly and logs search events. Every branch ends by
 * reporting the click to SensorsDataAutoTrackHelper.
 */
package app.ui.discover

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.cylemex.app.BaseFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cylemex.app.ui.search.SearchActivity
import group.deny.app.analytics.Analytics
import ui.language.LanguageSelectDialog

class HomeClickListener(val home: DiscoverFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (mode) {
            0 -> {
                // The factory in mode 0 opens the notification screen and logs that click. Mode 1
                // below passes a factory that opens search instead.
                BaseFragment.runIfLoggedIn(
                    home,
                    "home",
                    HomeViewModelFactory(home, 0)
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                BaseFragment.runIfLoggedIn(
                    home,
                    "home",
                    HomeViewModelFactory(home, 1)
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                LanguageSelectDialog().show(
                    home.childFragmentManager,
                    "LanguageSelectDialog"
                )

                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // This path opens search without going through runIfLoggedIn. It logs the same two
                // events as HomeViewModelFactory mode 1.
                val ctx = home.requireContext()
                ctx.startActivity(Intent(ctx, SearchActivity::class.java))
                Analytics.mFbLogger.logEvent(
                    bundleOf(Pair("position", "featured")),
                    "fb_mobile_search"
                )
                val event = bundleOf(Pair("position", "featured"))
                Analytics.mAnalytics.tracker.logEvent(
                    event,
                    "search"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

    }
}
