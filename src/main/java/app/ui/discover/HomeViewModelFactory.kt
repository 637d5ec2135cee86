/*
 * Runs an action for the discover screen, chosen by a mode fixed at construction. Mode 0 opens the
 * notification screen with a type extra. Mode 1 opens search. Each of these logs a click event
 * with position "featured" to both analytics loggers and returns Unit. Any other mode instead
 * returns the MainViewModel, so callers must cast the result as their mode demands.
 */
package app.ui.discover

import android.content.Intent
import androidx.core.os.bundleOf
import app.callbacks.ViewModelFactory
import com.cylemex.app.ui.main.MainViewModel
import com.cylemex.app.ui.message.NotificationActivity
import com.cylemex.app.ui.search.SearchActivity
import group.deny.app.analytics.Analytics
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactory(val home: DiscoverFragment, val mode: Int) : () -> Any {

    override fun invoke(): Any {

        when (mode) {
            0 -> {
                val ctx = home.requireContext()
                val intent = Intent(ctx, NotificationActivity::class.java)
                intent.putExtra("type", 2)
                ctx.startActivity(intent)

                Analytics.mFbLogger.logEvent(
                    bundleOf(Pair("position", "featured")),
                    "featured_notification_click"
                )
                val event = bundleOf(Pair("position", "featured"))
                Analytics.mAnalytics.tracker.logEvent(
                    event,
                    "featured_notification_click"
                )
                return Unit
            }

            1 -> {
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
                return Unit
            }
        }

        // Reached only for modes other than 0 and 1. Scoping to the activity means every caller in
        // that activity gets the same cached MainViewModel, since ViewModelProvider keeps one
        // instance per owner and class.
        val activity = home.requireActivity()
        val factory = ViewModelFactory(8)
        return ViewModelProvider(activity, factory)[MainViewModel::class.java]
    }
}
