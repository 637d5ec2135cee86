/*
 * Handles three buttons of the feedback detail screen, chosen by action: 0 closes the activity, 1
 * opens the submit screen to reply to this feedback, and any other value reloads the details.
 * Every branch reports the click to the analytics helper.
 */
package com.cylemex.app.ui.feedback.detail

import android.content.Intent
import android.view.View

import androidx.core.app.ActivityCompat

import com.cylemex.app.ui.feedback.submit.SubmitFeedBackActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import model.FeedHeader

class DetailClickListener(
        val fragment: FeedbackDetailFragment,
        val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when {
            action == 0 -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            action == 1 -> {
                val items = fragment.adapter.data
                if (items.isNotEmpty()) {
                    // Assumes the first adapter item is the FeedHeader; any other type there
                    // throws ClassCastException.
                    val header = items[0] as FeedHeader
                    val context = fragment.context
                    if (context != null) {
                        val type = header.user.type
                        val feedId = fragment.feedId
                        // The extras pass reply=true, the fragment's feed id and the header's
                        // type.
                        val intent = Intent(context, SubmitFeedBackActivity::class.java).apply {
                            putExtra("reply", true)
                            putExtra("feed_id", feedId)
                            putExtra("feed_type", type)
                        }
                        context.startActivity(intent)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // Shows the loading state before loadDetails starts.
                fragment.mStateHelper.showLoading()
                fragment.viewModel.loadDetails()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
