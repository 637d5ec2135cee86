/*
 * Wraps a platform Dialog behind ActionCallbacks. The listener setters forward to the subclass
 * hooks, while setData and show first build the content once through ensureCreated.
 * attachContentView sets the dialog's view, clears the window background and sizes the window to
 * full width and content height.
 */
package popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.ActionCallbacks
import com.anythink.debug.adapter.a_2

/**
 * A popup window over [context] (an activity). The subclass builds its content on first use
 * ([createContentView] then [initListeners]); [primaryListener] closes, [secondaryListener] acts.
 */
abstract class BasePopup(val context: Context) : ActionCallbacks {
    var primaryListener: a_2? = null
    var secondaryListener: a_2? = null
    @JvmField
    var detail: ItemDetail? = null
    @JvmField
    var page: String = ""

    private val dialog = Dialog(context)
    /**
     * Guards createContentView and initListeners so they run at most once, however often setData
     * and show are called.
     */
    private var created = false

    abstract fun createContentView()

    abstract fun initListeners()

    abstract fun attachPrimaryListener(listener: a_2)

    abstract fun attachSecondaryListener(listener: a_2)

    abstract fun bindDetail(itemDetail: ItemDetail)

    /** Makes [view] the popup's content. */
    fun attachContentView(view: View) {
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun ensureCreated() {
        if (!created) {
            // The flag is set before the hooks run, so a hook that calls setData or show again
            // does not re-enter creation.
            created = true
            createContentView()
            initListeners()
        }
    }

    /**
     * The listener setters do not call ensureCreated, so the subclass hook may run before the
     * content view exists.
     */
    override fun setPositiveListener(listener: a_2) = attachPrimaryListener(listener)

    override fun setNegativeListener(listener: a_2) = attachSecondaryListener(listener)

    override fun setData(detail: ItemDetail) {
        // Content is built before binding, so bindDetail finds its views in place.
        ensureCreated()
        bindDetail(detail)
    }

    override fun setPage(page: String) {
        this.page = page
    }

    override fun show() {
        ensureCreated()
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun isShowing(): Boolean = dialog.isShowing
}
