package app.ui.dialog

import android.view.View
import androidx.core.os.bundleOf
import group.deny.app.analytics.Analytics

/**
 * The buttons of the card popup (view-holder layout 0): [index] 0 closes through the primary
 * listener; 1 (confirm) and 2 (cover) log the click and act through the secondary listener.
 */
class ButtonClickListener(val popup: UserActionViewHolder, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
        if (index == 0) {
            popup.primaryListener?.onClick(v)
        } else {
            popup.detail?.apply {
                Analytics.mFbLogger.logEvent(bundleOf("position" to popup.page, "event_id" to id.toString()), "event_dialog_click")
                Analytics.trackPopupClick(id.toString(), "2", trackType, trackSource, trackExtra)
            }
            popup.secondaryListener?.onClick(v)
        }
    }
}
