package com.cylemex.app.ui.message

import android.view.View
import app.callbacks.DispatchLambda
import app.model.NotificationMessage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.highlight.HighlightGuide

/**
 * The entries of a message's more menu: kind 0 "detail" opens the message as a tap on it does,
 * kind 1 "mark read" marks it read. Both close the menu first.
 */
class NotificationItemClickListener(
    private val fragment: NotificationFragment,
    private val message: NotificationMessage,
    private val controller: NotificationController,
    private val guide: HighlightGuide,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        guide.dismiss()
        when (kind) {
            0 -> DispatchLambda(4, fragment, controller).invoke(message)
            else -> fragment.viewModel.markMessagesAsRead(intArrayOf(message.id))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
