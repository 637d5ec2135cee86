/*
 * Hosts ProfileFragment on every onCreate. It places the fragment in the window's content area
 * using the transaction object returned by BookStringHelper, then commits it.
 */
package com.cylemex.app.ui.profile

import android.os.Bundle
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.profile.ProfileFragment
import util.BookStringHelper

@SensorsDataIgnoreTrackAppViewScreen
class ProfileActivity: BaseActivity() {
    companion object
    {
        // JvmField exposes this as a static field, so Java callers read it without a companion
        // accessor.
        @JvmField
        val defaultMode = 0
    }

    override fun onCreate(click: Bundle?)
    {
        super.onCreate(click)
        val fragmentManager = supportFragmentManager
        val ensureClusterMap =
            BookStringHelper.beginTransaction(fragmentManager, fragmentManager)
        val profileFragment = ProfileFragment()
        ensureClusterMap.replace(android.R.id.content, profileFragment, null)
        ensureClusterMap.commit()
    }
}
