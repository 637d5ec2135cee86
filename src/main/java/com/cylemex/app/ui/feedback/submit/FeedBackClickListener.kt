/*
 * Serves both buttons of the feedback form. Type 0 closes the screen with its exit transition, and
 * any other type checks the input and starts the upload. Both paths report the click to analytics
 * after acting.
 */
package com.cylemex.app.ui.feedback.submit

import android.view.View
import androidx.core.app.ActivityCompat
import app.common.ShareHelper
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class FeedBackClickListener(
    private val fragment: SubmitFeedBackFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // Input needs at least 10 characters, and empty text gets its own toast: 0
                // characters shows the empty message, 9 shows the too-short one, and 10 submits.
                if (fragment.binding!!.editInput.text?.length ?: 0 < 10) {
                    when (fragment.binding!!.editInput.text?.length ?: 0) {
                        0 -> {
                            ShareHelper.showToast(fragment.requireContext(), fragment.getString(R.string.feed_back_limit_empty))
                        }
                        else -> {
                            ShareHelper.showToast(fragment.requireContext(), fragment.getString(R.string.feed_back_limit_characters))
                        }
                    }
                } else {
                    fragment.mLoadingDialog.show()
                    // SubmitTask runs on the IO scheduler, and its subscription is kept in the
                    // fragment's disposables.
                    fragment.disposables.add(
                        Completable.fromAction(SubmitTask(fragment, 0))
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
