/*
 * Performs deferred UI work as a Runnable, dispatching on taskId to cast target and act on it. The
 * tasks scroll lists to the top, focus a carousel, focus an EditText and raise the keyboard, or
 * bring an index grid to a chosen item. Task 13 chains to task 14 by posting a new runner on the
 * same EditText. Any unlisted id falls through to the IndexDialog branch, so a target of another
 * type there throws ClassCastException.
 */
package app.dispatch

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.HistoryBinding
import app.binding.HomePageBinding
import app.binding.IndexFragmentBinding
import app.callbacks.HomeFragment
import com.anythink.debug.contract.onlineplc.presenter.OnlineAdPlcDebugPresenter
import com.cylemex.app.ui.history.HistoryFragment
import com.cylemex.app.ui.home.epoxy_models.CarouselNoSnap
import cytadex.IndexDialog

/** Runs one of several deferred tasks on [target], selected by [taskId]. */
class TaskRunner(val target: Any?, val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            1 -> {
                ((target as HomeFragment).binding!! as HomePageBinding).tabList.scrollToPosition(0)
            }

            3 -> {
                val carouselNoSnap = target as CarouselNoSnap
                carouselNoSnap.scrollToPosition(0)
                carouselNoSnap.isFocusableInTouchMode = false
                carouselNoSnap.requestFocus()
            }

            7 -> OnlineAdPlcDebugPresenter.g(target as OnlineAdPlcDebugPresenter)
            13 -> {
                val editText = target as EditText
                editText.requestFocus()
                // Posting defers the keyboard request until after the focus request has been
                // handled.
                editText.post(TaskRunner(editText, 14))
            }

            14 -> {
                val view = target as View
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT; the service lookup is asserted
                // non-null.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!
                    .showSoftInput(view, 1)
            }

            20 -> {
                ((target as HistoryFragment).binding!! as HistoryBinding).historyList.scrollToPosition(0)
            }

            else -> {
                val indexDialog = target as IndexDialog
                val vBinding = indexDialog.binding!! as IndexFragmentBinding
                val recyclerView = vBinding.indexList
                val layoutManager =
                    ((indexDialog.binding!! as IndexFragmentBinding).indexList.layoutManager as GridLayoutManager)
                // initialIndex is one-based, so an initialIndex of 10 becomes position 9.
                val targetPos = indexDialog.initialIndex - 1
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()

                // With first 3 and last 8, position 9 takes the third branch and is placed at the
                // top with zero offset. With last 12 it is already visible, so the list scrolls by
                // its view's top to bring it to the top.
                if (targetPos <= first) {
                    // Target item is at or before the first visible item
                    recyclerView.scrollToPosition(targetPos)
                } else if (targetPos <= last) {
                    // Target item lies within the visible range: scroll by its top offset
                    val targetView = layoutManager.findViewByPosition(targetPos)
                    val scrollDistance = targetView?.top ?: 0
                    recyclerView.scrollBy(0, scrollDistance)
                } else {
                    // Target item is beyond the last visible item
                    layoutManager.scrollToPositionWithOffset(targetPos, 0)
                }
            }
        }
    }
}
