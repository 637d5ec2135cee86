/*
 * Click listener for NotificationFragment, where the action code picks the behaviour. Code 0 goes
 * back, codes 1 and 2 reload the first message page, and any other code opens NotificationActivity
 * with type 1 through the fragment's result launcher. Every branch reports the click to
 * trackViewOnClick.
 */
package com.cylemex.app.ui.message

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NotificationFragmentClickListener(val fragment: NotificationFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Back navigation goes through the host activity's onBackPressed rather than the
                // fragment.
                fragment.requireActivity().onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                // Loading shows first, then disposables.clear() runs before the first page is fetched
                // with loadMore = false.
                fragment.mStateHelper.showLoading()
                fragment.viewModel.disposables.clear()
                fragment.viewModel.fetchMessages(false)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                // Performs the same reload steps as code 1.
                fragment.mStateHelper.showLoading()
                fragment.viewModel.disposables.clear()
                fragment.viewModel.fetchMessages(false)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                // If resultLauncher is null nothing opens, but the click is still tracked.
                fragment.resultLauncher?.launch(Intent(fragment.context, NotificationActivity::class.java).apply {
                    putExtra("type", 1)
                })
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

    }

}
