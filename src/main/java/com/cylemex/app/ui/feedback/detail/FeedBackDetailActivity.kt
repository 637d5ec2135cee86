/*
 * Hosts FeedbackDetailFragment as the activity's whole content and passes along the feed_id extra.
 */
package com.cylemex.app.ui.feedback.detail

import android.os.Bundle

import androidx.fragment.app.Fragment

import util.BookStringHelper
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class FeedBackDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = BookStringHelper.beginTransaction(supportFragmentManager, supportFragmentManager)
        // A missing extra yields DEFAULT_ID, 0, which the fragment receives the same way as a real
        // id.
        val feedId = intent.getIntExtra("feed_id", DEFAULT_ID)
        val fragment: Fragment = FeedbackDetailFragment()
        fragment.arguments = Bundle().apply { putInt("feed_id", feedId) }
        // replace puts the fragment into android.R.id.content, the activity's root view, so no
        // layout file is needed.
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
