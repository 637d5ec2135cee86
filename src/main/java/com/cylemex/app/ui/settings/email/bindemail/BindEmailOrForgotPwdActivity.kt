/*
 * Hosts BindEmailFragment for either binding an email address or resetting a password. It takes
 * the mode from the "type_key_code_type" extra, defaulting to "bind", and passes it on to the
 * fragment under the same key. Back presses move the shared EmailViewModel to INPUT_EMAIL before
 * the activity is allowed to close.
 */
package com.cylemex.app.ui.settings.email.bindemail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ViewModelFactory
import com.cylemex.app.BaseActivity
import com.cylemex.app.ui.settings.email.EmailState
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.account.email.BindEmailFragment
import app.account.email.EmailViewModel

/**
 * 绑定邮箱或者忘记密码界面
 */
@SensorsDataIgnoreTrackAppViewScreen
class BindEmailOrForgotPwdActivity : BaseActivity() {
    private lateinit var mViewModel: EmailViewModel
    private var type: String="bind";
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the step state survives configuration changes.
        mViewModel = ViewModelProvider(this, ViewModelFactory(17)).get(EmailViewModel::class.java)
        type= intent.getStringExtra("type_key_code_type")?:"bind";
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
            add(android.R.id.content, BindEmailFragment().apply {
                arguments=Bundle().apply {
                    putString("type_key_code_type",type)
                }
            })
            commit()
        }
    }
    override fun onBackPressed() {
        // From VERIFY_CODE or SET_PWD, a single back press returns straight to INPUT_EMAIL. Only a
        // back press on INPUT_EMAIL leaves the screen.
        if (mViewModel.stepState.value == EmailState.INPUT_EMAIL) {
            super.onBackPressed()
        } else {
            mViewModel.stepState.value = EmailState.INPUT_EMAIL
        }
    }
    companion object{
        const val DEFAULT_CODE =0
    }
}
