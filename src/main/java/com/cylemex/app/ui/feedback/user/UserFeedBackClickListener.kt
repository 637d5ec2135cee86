/*
 * Handles the toolbar back button, the header's new-feedback tap and the error view's retry,
 * choosing the behaviour from the action type fixed at construction.
 */
package com.cylemex.app.ui.feedback.user

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import com.cylemex.app.ui.feedback.submit.SubmitFeedBackActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UserFeedBackClickListener(
    private val fragment: UserFeedBackFragment,
    private val actionType: Int
) : View.OnClickListener {

    companion object {
        /**
         * 结束当前页
         */
        const val ACTION_FINISH = 0

        /**
         * 发表一条新的反馈
         */
        const val ACTION_FEED = 1
    }

    override fun onClick(v: View?) {
        when (actionType) {
            ACTION_FINISH -> ActivityCompat.finishAfterTransition(fragment.requireActivity())
            // The fragment's onActivityResult checks for request code 100 to reload the list after
            // a successful submission.
            ACTION_FEED -> fragment.startActivityForResult(
                Intent(fragment.requireContext(), SubmitFeedBackActivity::class.java),
                100
            )
            else -> {
                // Any other action type, such as the 2 the fragment passes for the error retry,
                // shows the loading view and reloads from offset 0.
                fragment.mStateHelper.showLoading()
                fragment.viewModel.loadFeeds(0)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
