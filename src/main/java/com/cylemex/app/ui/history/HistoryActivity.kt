/*
 * Hosts HistoryFragment directly in the window's content view, with no layout of its own. The
 * annotation keeps this activity out of automatic page-view tracking.
 */
package com.cylemex.app.ui.history

import android.os.Bundle
import androidx.fragment.app.commit
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class HistoryActivity : BaseActivity() {
    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.commit {
            // This runs on every onCreate, including recreation, and replaces any restored
            // fragment.
            replace(android.R.id.content, HistoryFragment())
        }
    }
}
