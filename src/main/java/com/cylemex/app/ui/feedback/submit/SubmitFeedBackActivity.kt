/*
 * Hosts the feedback fragment and copies the reply flag, feed id and feed type from the launching
 * intent into its arguments. A missing extra defaults to false, 0 and 1 respectively.
 */
package com.cylemex.app.ui.feedback.submit

import android.os.Bundle
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class SubmitFeedBackActivity : BaseActivity() {

    companion object {
        const val NO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy in the content view.
        if (savedInstanceState == null) supportFragmentManager.commit {
            val isReply = intent.getBooleanExtra("reply", false)
            val id = intent.getIntExtra("feed_id", 0)
            val feedType = intent.getIntExtra("feed_type", 1)
            add(
                Window.ID_ANDROID_CONTENT,
                SubmitFeedBackFragment().apply {
                    arguments = bundleOf(
                        "reply" to isReply,
                        "feed_id" to id,
                        "feed_type" to feedType
                    )
                },
                null
            )
        }
    }
}
