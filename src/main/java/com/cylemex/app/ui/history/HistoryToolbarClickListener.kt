/*
 * Handles history toolbar clicks: type 0 shows loading and asks the view model to reload history,
 * and any other type finishes the activity through its exit transition. Both branches report the
 * click to Sensors analytics.
 */
package com.cylemex.app.ui.history

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HistoryToolbarClickListener(
    val fragment: HistoryFragment,
    val type: Int
) : View.OnClickListener {


    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.apply {
                    mStateHelper.showLoading()
                    viewModel.loadHistory()
                }
            }
            else -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
}
