/*
 * Hosts the user feedback list by adding a UserFeedBackFragment to the window's content view on
 * first creation; after recreation the saved state is non-null, so the fragment manager restores
 * the existing fragment instead.
 */
package com.cylemex.app.ui.feedback.user

import android.os.Bundle
import androidx.fragment.app.commit
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class UserFeedBackActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) supportFragmentManager.commit {
            add(android.R.id.content, UserFeedBackFragment())
        }
    }
}
