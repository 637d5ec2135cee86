/*
 * Shows NickNameFragment after inflating activity_mine_common, and adds the fragment only on a
 * fresh start.
 */
package com.cylemex.app.ui.profile.nickname

import android.os.Bundle
import com.novelyouth.app.R
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class NickNameActivity : BaseActivity() {

    companion object {
        @JvmField
        val defaultMode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        // After recreation the FragmentManager restores the existing fragment itself, so adding
        // another one here would stack a duplicate.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val nickNameFragment = NickNameFragment()
        // Targets android.R.id.content, the window's content root, rather than a view from the
        // inflated layout.
        fragmentTransaction.replace(android.R.id.content, nickNameFragment, null)
        fragmentTransaction.commit()
    }
}
