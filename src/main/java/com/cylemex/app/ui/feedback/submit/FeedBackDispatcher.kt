/*
 * Adapts one untyped target to RxJava's Consumer, Predicate and Function, and to a toolbar menu
 * listener, so one class can be handed wherever those callbacks are needed. accept picks the
 * target's type from kind. apply and test always treat the target as a MultiMapper, and the menu
 * listener treats it as a HistoryFragment. A kind paired with the wrong target type fails with a
 * ClassCastException when the callback fires.
 */
package com.cylemex.app.ui.feedback.submit

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.novelyouth.app.R
import com.cylemex.app.MultiMapper
import com.cylemex.app.ui.history.HistoryFragment
import com.cylemex.app.ui.history.HistoryFragmentCallback
import com.cylemex.app.ui.history.FeedLoadCallback
import com.cylemex.app.ui.message.NotificationCallbacks
import com.cylemex.app.ui.message.NotificationViewModelCallback
import com.cylemex.app.ui.message.NotificationRecommendHandler
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.callbacks.CallbackDispatcher2
import app.callbacks.DispatchLambda
import state.CollectLoadResult
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class FeedBackDispatcher(
    private val target: Any,
    private val kind: Int,
) : Consumer<Any>,
    Predicate<Any>,
    Function<Any, Any>,
    Toolbar.OnMenuItemClickListener
{
    override fun accept(p0: Any) {
        // Kinds not listed, such as 1, 6, 8 or anything above 28, fall through to the
        // NotificationViewModelCallback branch.
        when (kind) {
            0, 3 -> (target as FeedBackCallback).invoke(p0)
            2 -> (target as MultiMapper).invoke(p0)
            4, 5, 7 -> (target as CallbackDispatcher2).invoke(p0)
            9, 10, 11, 12, 13 -> (target as HistoryFragmentCallback).invoke(p0)
            14, 15, 16, 17 -> (target as FeedLoadCallback).invoke(p0)
            18, 19, 20, 21, 22, 23 -> (target as NotificationCallbacks).invoke(p0)
            24 -> (target as NotificationViewModelCallback).invoke(p0)
            25 -> (target as DispatchLambda).invoke(p0)
            26 -> (target as NotificationRecommendHandler).invoke(p0)
            27, 28 -> (target as NotificationViewModelCallback).invoke(p0)
            else -> (target as NotificationViewModelCallback).invoke(p0)
        }
    }

    override fun apply(t: Any): Any {
        // The mapper's result must be a CollectLoadResult, or the cast throws.
        return (target as MultiMapper).invoke(t) as CollectLoadResult<*>
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return (target as HistoryFragment).let {
            // With an empty history list the click is only tracked and returns false, so neither
            // edit nor cancel changes the toolbar.
            when {
                it.adapter.data.size == 0 -> {
                    SensorsDataAutoTrackHelper.trackMenuItem(item)
                    false
                }
                // Edit hides menu item 0, shows item 1 and turns selection mode on, and cancel
                // does the reverse. Only edit reports the click as consumed.
                item!!.itemId == R.id.history_manager_edit -> {
                    it.binding!!.toolbar.menu.getItem(0).isVisible = false
                    it.binding!!.toolbar.menu.getItem(1).isVisible = true
                    it.setSelectionMode(true)
                    SensorsDataAutoTrackHelper.trackMenuItem(item)
                    true
                }
                else -> {
                    if (item.itemId == R.id.history_manager_cancel) {
                        it.binding!!.toolbar.menu.getItem(1).isVisible = false
                        it.binding!!.toolbar.menu.getItem(0).isVisible = true
                        it.setSelectionMode(false)
                    }
                    SensorsDataAutoTrackHelper.trackMenuItem(item)
                    false
                }
            }
        }
    }

    override fun test(t: Any): Boolean {
        // The mapper must return a Boolean here, or the cast throws.
        return (target as MultiMapper).invoke(t) as Boolean
    }
}
