/*
 * Handles ActionDialog's two buttons. Type 0 closes the dialog and passes the click to
 * positiveListener. Any other type closes it, logs the click with the page and popup id, then
 * passes it to negativeListener. Each branch then reports the click to the Sensors helper.
 */
package app.ui.dialog

import android.view.View
import androidx.core.os.bundleOf
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.Analytics

class DialogClickListener(val dialog: ActionDialog, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
                // The !! requires the listener to be set before any click, or this throws after
                // the dialog is already dismissed.
                dialog.positiveListener!!.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                dialog.dismiss()

                // 埋点
                dialog.actionDetail?.apply {
                    // dialog.page is lateinit, so setPage must have run before a click made while
                    // detail is set.
                    Analytics.mFbLogger.logEvent(
                        bundleOf(
                            "position" to dialog.page,
                            "event_id" to id.toString()
                        ),
                        "event_dialog_click"
                    )
                    Analytics.trackPopupClick(this.id.toString(), "2", this.className, this.sectionName, this.pageName)
                }

                dialog.negativeListener!!.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
