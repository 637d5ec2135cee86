package com.cylemex.app.ui.settings

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Reports a tap on a view that has no action of its own (kind 0 the settings' ad-debug row,
 * 1 the login screen's background) to analytics.
 */
class TrackingClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
