/*
 * Routes the result of a social sign-in back into the account settings screen, picking a branch by
 * the kind given at construction. Kind 0 only closes the loading dialog, and kind 1 closes it and
 * shows the link failure toast. Any other kind reads the returned token map and asks the view
 * model to bind that provider.
 */
package com.cylemex.app.ui.settings.account

import com.novelyouth.app.R
import app.common.ShareHelper
import group.deny.snsauth.AuthType

class AccountAuthCallback(
    private val owner: AccountSettingFragment,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(value: Any?, type: Any?) {
        when (kind) {
            0 -> {
                owner.mLoadingDialog.dismiss()
            }
            1 -> {
                owner.mLoadingDialog.dismiss()
                ShareHelper.showToast(owner.requireContext(), owner.getString(R.string.link_in_failed))
            }
            else -> {
                // For kinds other than 0 and 1, value is read as a string map of tokens and type
                // as the AuthType of the provider.
                val token = value as Map<String, String>
                val authType = type as AuthType
                when (authType) {
                    // LINE and Facebook send the "token" entry, or an empty string if it is
                    // absent, and always pass false.
                    AuthType.AUTH_TYPE_LINE -> owner.getViewModel().bindSnsAccount(token["token"] ?: "", "line", false)
                    AuthType.AUTH_TYPE_FACEBOOK -> owner.getViewModel().bindSnsAccount(token["token"] ?: "", "facebook", false)
                    // Google passes true only when a non-empty idToken came back, so {"idToken":
                    // "abc"} becomes bindSnsAccount("abc", "google", true).
                    AuthType.AUTH_TYPE_GOOGLE -> {
                        val idToken = token["idToken"] ?: ""
                        // Falls back to the ID token when no token is given
                        owner.getViewModel().bindSnsAccount(token["token"] ?: idToken, "google", idToken.isNotEmpty())
                    }
                    else -> {}
                }
            }
        }
    }
}
