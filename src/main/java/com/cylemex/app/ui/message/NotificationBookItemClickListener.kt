/*
 * Click listener for a NotificationBookItem: code 0 passes the message to listener, code 1 passes
 * the message and view to actionListener, and any other code runs onExpandClicked.
 */
package com.cylemex.app.ui.message

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NotificationBookItemClickListener(val item: NotificationBookItem, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                item.listener?.invoke(item.message)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                item.actionListener?.invoke(item.message, view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                // Expand clicks are not reported to trackViewOnClick, unlike codes 0 and 1.
                NotificationBookItem.onExpandClicked(item, view)
            }
        }
    }


}
