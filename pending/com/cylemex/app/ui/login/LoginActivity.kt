package com.cylemex.app.ui.login

import android.os.Bundle
import androidx.fragment.app.commit
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.login.LoginFragment

@SensorsDataIgnoreTrackAppViewScreen
class LoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so after recreation the restored fragment is swapped for a fresh
        // LoginFragment.
        supportFragmentManager.commit {
            replace(
                android.R.id.content, LoginFragment(), null
            )
        }
    }
}
