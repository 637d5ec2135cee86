/*
 * Creates the account fragment's lazily built objects, chosen by kind: 0 gives the fragment-scoped
 * AccountBindViewModel, and any other kind gives an AuthManager. The return type is Any, so
 * callers must cast.
 */
package com.cylemex.app.ui.settings.account

import androidx.lifecycle.ViewModelProvider
import app.callbacks.ViewModelFactory
import group.deny.snsauth.Builder as AuthBuilder
import group.deny.snsauth.AuthManager

class AccountLazyProvider(
    private val owner: AccountSettingFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> ViewModelProvider(owner, ViewModelFactory(13)).get(AccountBindViewModel::class.java)
        else -> {
            // The same child fragment manager is given to both the manager and its builder.
            val fragmentManager = owner.childFragmentManager
            AuthManager(
                fragmentManager,
                AuthBuilder(fragmentManager).apply {
                    tag = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
                }
            )
        }
    }
}
