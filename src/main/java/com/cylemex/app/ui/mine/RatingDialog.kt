/*
 * Builds an alert dialog. Its positive button opens the market details page for this app's own
 * package name, and its negative button only closes it.
 */
package com.cylemex.app.ui.mine

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.novelyouth.app.R

/** Asks the user to rate the app; rating opens the app's store page. */
class RatingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle(R.string.mine_rating_title)
            .setMessage(R.string.mine_rating_desc)
            .setPositiveButton(R.string.mine_rating_positive) { _, _ ->
                val uri = Uri.parse("market://details?id=" + context.packageName)
                // Without a handler for the market scheme startActivity throws; runCatching drops
                // the failure, so the tap simply closes the dialog.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }
            .setNegativeButton(R.string.mine_rating_negative, null)
            .create()
    }
}
