/*
 * Opens the email change screen by placing ChangeEmailFragment, with its code type argument set,
 * over the window content.
 */
package com.cylemex.app.ui.settings.email.changeemail

import android.os.Bundle
import app.email.reset.ChangeEmailFragment
import com.cylemex.app.BaseActivity

/**
 * Changing the bound email: hosts ChangeEmailFragment in the window's content view.
 */
class ChangeEmailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the fragment and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ChangeEmailFragment().apply {
                    arguments = Bundle().apply { putString("type_key_code_type", "reset_email") }
                })
                .commit()
        }
    }
}
