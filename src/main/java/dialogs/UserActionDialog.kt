package dialogs

import com.anythink.debug.adapter.a_2
import popup.ItemDetail

/** A server popup as ActionDialogDelegateFragment drives it. */
interface UserActionDialog {
    fun setPage(page: String)
    fun setOnActionListener(listener: a_2)
    fun setOnCloseListener(listener: a_2)
    fun setDetail(detail: ItemDetail)
    fun show()
}
