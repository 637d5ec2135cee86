/*
 * Turns closing of the auth fragment's dialog into a Google Canceled result with code 12501,
 * handed to its view model.
 */
package group.deny.snsauth

import android.content.DialogInterface

class AuthDismissListener(
    private val fragment: AuthFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.viewModel.addAuthCallback(
            Canceled(
                12501,
                AuthType.AUTH_TYPE_GOOGLE
            )
        )
    }
}
