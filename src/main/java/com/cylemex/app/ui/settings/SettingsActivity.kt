/*
 * Hosts the settings screen by setting its layout and adding a SettingsFragment to the window's
 * content view, on first creation only.
 */
package com.cylemex.app.ui.settings

import android.os.Bundle
import androidx.fragment.app.commit
import com.novelyouth.app.R
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class SettingsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(android.R.id.content, SettingsFragment(), null)
        }
    }

}
