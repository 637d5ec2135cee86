/*
 * Hosts the sign-in screen by placing a new LoginFragment in the window's content view on
 * creation, while the companion builds the plain Intent that starts this activity.
 */
package com.cylemex.app.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.login.LoginFragment

@SensorsDataIgnoreTrackAppViewScreen
class LoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, recreation included, so a fresh LoginFragment replaces
        // whatever fragment the manager restored into android.R.id.content.
        supportFragmentManager.commit {
            replace(
                android.R.id.content, LoginFragment(), null
            )
        }
    }

    companion object {
        /** The sign-in screen; callers add where it was opened from as "source_page". */
        @JvmStatic
        fun createLoginIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }
}
