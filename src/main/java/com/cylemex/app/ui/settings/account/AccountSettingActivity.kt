/*
 * Shows AccountSettingFragment as the activity's whole content view.
 */
package com.cylemex.app.ui.settings.account

import android.os.Bundle
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class AccountSettingActivity : BaseActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, AccountSettingFragment(), null)
        transaction.commit()
    }
}
