/*
 * Handles a tap on any item of the popup's list: it reports a popup click to Analytics with the
 * held detail's id and tracking fields, passing "1", then dismisses the owning dialog.
 */
package app.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import popup.ItemDetail
import group.deny.app.analytics.Analytics

class DetailItemClickListener(
    val detail: ItemDetail,
    val dialog: DialogType4Fragment
) : OnItemClickListener() {

    override fun onSimpleItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>?,
        view: View,
        i: Int
    ) {
        Analytics.trackPopupClick(detail.id.toString(), "1", detail.trackType, detail.trackSource, detail.trackExtra)
        dialog.dismiss()
    }
}
