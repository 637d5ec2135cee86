/*
 * Handles the two header buttons of SearchActivity, chosen by the action code. ACTION_CANCEL
 * clears the search text, refocuses the field and shows the keyboard. Any other code goes back.
 */
package com.cylemex.app.ui.search

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.common.ViewBindings

internal const val ACTION_CANCEL = 0
internal const val ACTION_BACK = 1

class SearchActionClickListener(
        val activity: SearchActivity,
        val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ACTION_CANCEL -> {
                activity.binding.searchView.setText("")
                activity.binding.searchView.requestFocus()
                ViewBindings.setKeyboardVisible(activity.binding.searchView, true)
            }
            else -> {
                activity.onBackPressed()
            }
        }
        // Tracking runs after either branch, so both buttons report the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
