package app.ui.dialog

import androidx.core.os.bundleOf
import group.deny.app.analytics.Analytics
import popup.ItemDetail

/**
 * Taps on the full-image popup (view-holder layout 2): the confirm area logs the click and acts
 * through the secondary listener, the cancel area closes through the primary listener.
 */
class AreaClickListener(val popup: UserActionViewHolder, val detail: ItemDetail) : (Boolean) -> Unit {
    override fun invoke(confirm: Boolean) {
        popup.dismiss()
        val view = (popup.mBinding as app.binding.AreaClickBinding).areaClickView
        if (confirm) {
            Analytics.mFbLogger.logEvent(bundleOf("position" to popup.page, "event_id" to detail.id.toString()), "event_dialog_click")
            Analytics.trackPopupClick(detail.id.toString(), "2", detail.trackType, detail.trackSource, detail.trackExtra)
            popup.secondaryListener?.onClick(view)
        } else {
            popup.primaryListener?.onClick(view)
        }
    }
}
