/*
 * Retry tap on the collect screen: it shows the loading state, then restarts the collect load
 * through the view model and reports the click to analytics.
 */
package com.cylemex.app.ui.collect

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RetryClickListener(val fragment: CollectFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            mStateHelper.showLoading()
            val vm = viewModel
            // detach runs before loadCollect, so the earlier load's work is released before the
            // new one starts.
            vm.detach()
            vm.loadCollect()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
