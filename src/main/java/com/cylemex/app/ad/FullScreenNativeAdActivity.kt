/*
 * Hosts a NativeAdFragment over the whole content view and passes it the intent's "ad_page_key"
 * extra, with the screen locked to portrait. The fragment is added only on a fresh start.
 */
package com.cylemex.app.ad

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.cylemex.app.BaseActivity
import nativead.NativeAdFragment

class FullScreenNativeAdActivity :BaseActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState != null) return
        this.supportFragmentManager.beginTransaction().apply {
            // A missing extra is passed on as an empty string, not null.
            val pageKey = intent.getStringExtra("ad_page_key") ?: ""
            replace(
                android.R.id.content,
                NativeAdFragment().apply {
                    arguments = Bundle().apply {
                        putString("ad_page_key", pageKey)
                    }
                }, null)
        }.commit()
    }
}
