/*
 * Applies view-model output to MainFragment and always returns Unit. Mode 0 shows or hides the
 * navigation view from a Boolean. Any other mode turns BadgeData into the message badge and the
 * launcher badge count.
 */
package com.cylemex.app.ui.main

import android.view.View
import app.binding.MainHomeBinding
import model.BadgeData
import app.analytics.WebNavigator

class MainUiUpdater(
    val fragment: MainFragment,
    val mode: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val visibility = p1 as Boolean
                (fragment.binding!! as MainHomeBinding).navigationView.visibility =
                    if (visibility) View.VISIBLE else View.GONE
            }
            else -> {
                val data = p1 as BadgeData
                // A null messageBadge leaves both badges unchanged.
                data.messageBadge?.let {
                    if (it.show) {
                        val count = it.unreadNum
                        // Only the label is capped: a count of 120 shows "99+", but 120 still goes
                        // to setBadgeCount.
                        fragment.updateBadge(if (count > 99) "99+" else "$count", true)
                        WebNavigator.setBadgeCount(count, fragment.requireContext())
                    } else {
                        fragment.updateBadge("", false)
                        WebNavigator.setBadgeCount(0, fragment.requireContext())
                    }
                }
            }
        }
        return Unit
    }
}
