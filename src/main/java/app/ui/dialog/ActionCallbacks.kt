package app.ui.dialog

import com.anythink.debug.adapter.a_2
import dialogs.UserActionDialog
import popup.ItemDetail

/**
 * What every popup renderer offers: the positive (close) and negative (action) listeners, the
 * detail it shows, the page it shows on, and show.
 */
interface ActionCallbacks : UserActionDialog {
    fun setPositiveListener(listener: a_2)
    fun setNegativeListener(listener: a_2)
    fun setData(detail: ItemDetail)
    override fun setPage(page: String)
    override fun show()

    override fun setOnActionListener(listener: a_2) = setNegativeListener(listener)
    override fun setOnCloseListener(listener: a_2) = setPositiveListener(listener)
    override fun setDetail(detail: ItemDetail) = setData(detail)
}
