/*
 * Runs once an Epoxy model build finishes and, chosen by `kind`, posts the fragment's pending
 * scroll runnable on its list 200 ms later. Kind 0 and the fallback both use the home page
 * layout's `listView`, and kind 1 uses the message list. The scroll is skipped when the fragment
 * is detached or not visible, so hidden screens do not move.
 */
package app.callbacks

import com.airbnb.epoxy.DiffResult as y_2
import app.binding.HomePageBinding as FragmentCategoryBinding
import app.binding.MessageListBinding as FragmentNotificationBinding
import app.callbacks.HomeFragment as CategoryFragment
import com.airbnb.epoxy.OnModelBuildFinishedListener as y0_2
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.message.NotificationFragment
import home.HomeFragment as DramaListFragment

class ResultDispatcher(val target: BaseFragment<*>, val kind: Int) :
    y0_2 {
    override fun onModelBuildFinished(result: y_2) {
        // Any kind other than 0 or 1 takes the fallback branch, so `target` must then be a
        // DramaListFragment or the cast throws.
        when (kind) {
            0 -> {
                val v: CategoryFragment = target as CategoryFragment
                // The 200 ms delay gives the list time to lay out the newly built models before
                // the scroll runs.
                if (!v.isDetached && v.isVisible()) {
                    (v.binding as FragmentCategoryBinding).listView
                        .postDelayed(v.pendingScroll.value, 200L)
                }
            }

            1 -> {
                val fragment: NotificationFragment = target as NotificationFragment
                if (!fragment.isDetached && fragment.isVisible()) {
                    (fragment.binding as FragmentNotificationBinding).messageList
                        .postDelayed(fragment.pendingScroll.value, 200L)
                }
            }

            else -> {
                val d: DramaListFragment = target as DramaListFragment
                if (!d.isDetached && d.isVisible()) {
                    (d.binding as FragmentCategoryBinding).listView
                        .postDelayed(d.pendingScroll.value, 200L)
                }
            }
        }
    }
}
