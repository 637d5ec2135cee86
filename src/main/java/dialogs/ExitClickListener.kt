package dialogs

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The exit dialog's buttons: [which] 0 (ok) closes the dialog and lets the exit handler leave the
 * app, any other value (cancel) only closes it.
 */
class ExitClickListener(val dialog: ExitDialogFragment, val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
        if (which == 0) {
            dialog.binding3?.onExitConfirmed()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
