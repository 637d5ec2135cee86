package app.ui.discover

import android.content.Intent
import androidx.core.os.bundleOf
import app.callbacks.ViewModelFactory
import com.cylemex.app.ui.main.MainViewModel
import com.cylemex.app.ui.message.NotificationActivity
import com.cylemex.app.ui.search.SearchActivity
import group.deny.app.analytics.Analytics
import viewmodel.ViewModelLoader

/**
 * Modes 0 and 1 launch screens and return Unit. Any other mode returns the activity-scoped
 * MainViewModel.
 */
class HomeViewModelFactory(val home: DiscoverFragment, val mode: Int) : () -> Any {

    override fun invoke(): Any {

        when (mode) {
            0 -> {
                val ctx = home.requireContext()
                val intent = Intent(ctx, NotificationActivity::class.java)
                intent.putExtra("type", 2)
                ctx.startActivity(intent)

                // Each event goes to two analytics sinks with the same position bundle.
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

        // Scoped to the activity's store, so every fragment of that activity shares one
        // MainViewModel.
        val activity = home.requireActivity()
        val factory = ViewModelFactory(8)
        val store = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val viewModelProvider = ViewModelLoader(store, factory, extras)

        val modelClass = MainViewModel::class
        // The key matches the default ViewModelProvider key. A different prefix would create a
        // second instance instead of reusing the existing one.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        return viewModelProvider.load(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
        ) as MainViewModel
    }
}
