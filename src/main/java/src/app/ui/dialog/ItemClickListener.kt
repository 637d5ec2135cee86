/*
 * Click handler for a DialogSixItem: for every type value it calls the item's listener, if set,
 * with the clicked view, book, recommendation and sensor data, then reports the click to Sensors
 * Data auto-tracking.
 */
package app.ui.dialog

import android.view.View
import com.cylemex.app.view.actiondialog.DialogSixItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ItemClickListener(
    val item: DialogSixItem,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                item.listener?.invoke(v, item.book, item.recommend, item.sensorData)
            }

            else -> {
                item.listener?.invoke(v, item.book, item.recommend, item.sensorData)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
