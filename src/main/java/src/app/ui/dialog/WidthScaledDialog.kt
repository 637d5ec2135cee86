/*
 * Dialog with the DefaultDialog style that shows the given container at 70% of screen width and
 * ignores errors from show and dismiss.
 */
package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.novelyouth.app.R
import listener.DialogLayoutListener

class WidthScaledDialog(
    val activity: FragmentActivity,
    val container: ViewGroup,
) : Dialog(activity, R.style.DefaultDialog) {

    val cancelable: Boolean = true
    val contentView: ViewGroup = container

    override fun dismiss() {
        // Any exception from dismiss is dropped without logging.
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    var tag: Int = 0

    override fun show() {
        // Showing is skipped once the activity is finishing; other failures are printed, not
        // thrown.
        if (!activity.isFinishing) {
            try {
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            DialogLayoutListener(
                this,
                2
            )
        )
        val screenWidth = context.resources.displayMetrics.widthPixels
        window?.also { window ->
            val attr = window.attributes
            // For a 1080 px wide screen the window becomes 756 px wide; with a width of 0 the
            // attributes are kept unchanged.
            if (screenWidth > 0) {
                attr.width = (screenWidth * 0.7).toInt()
            }
            window.attributes = attr
        }
        // cancelable is always true, so a touch outside closes the dialog.
        setCanceledOnTouchOutside(cancelable)
    }
}
