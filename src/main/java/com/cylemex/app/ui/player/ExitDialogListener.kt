package com.cylemex.app.ui.player

import android.content.DialogInterface

/** Closes the player once its dialog is confirmed. */
class ExitDialogListener(private val fragment: DramaPlayFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        fragment.activity?.finish()
    }
}
