/*
 * A dialog fragment that shows a string resource formatted with stored arguments and runs the
 * stored action when OK is pressed. Callers set the message and pendingSnsAccount before showing
 * it, because onCreateDialog reads them only when the dialog is built.
 */
package com.cylemex.app.ui.settings.account

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks before linking an account that another sign-in (Apple) already uses; confirming runs
 * [pendingSnsAccount].
 */
class BindConfirmDialog : DialogFragment() {
    var pendingSnsAccount: (() -> Unit)? = null

    @StringRes
    private var messageRes = 0
    private var messageArgs: Array<out Any?> = emptyArray()

    fun setMessage(@StringRes message: Int, vararg args: Any?) {
        messageRes = message
        messageArgs = args
    }

    /**
     * A message resource of zero gives an empty message, and cancel only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(if (messageRes == 0) "" else getString(messageRes, *messageArgs))
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> pendingSnsAccount?.invoke() }
            .create()
}
