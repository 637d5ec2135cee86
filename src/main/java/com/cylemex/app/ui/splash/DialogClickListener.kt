package com.cylemex.app.ui.splash

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The privacy dialog's buttons: [type] 0 agrees, any other value disagrees. The dialog closes and
 * its listener gets the answer.
 */
class DialogClickListener(val dialog: PrivacyAgreementDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
        dialog.privacyListener?.onAgreementResult(type == 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
