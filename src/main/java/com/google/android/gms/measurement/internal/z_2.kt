package com.google.android.gms.measurement.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cylemex.app.ui.main.MainActivity
import ui.language.UpdateVersionDialog

/**
 * App helpers under the name the tree calls them by (not part of the measurement library): the
 * optional update prompt and the way back to the main screen.
 */
object z_2 {

    /** The optional update prompt: a dismissable UpdateVersionDialog with these texts. */
    @JvmStatic
    fun h(title: String, desc: String, negative: String, positive: String): UpdateVersionDialog =
        UpdateVersionDialog().apply {
            arguments = Bundle().apply {
                putString("dia_title", title)
                putString("dia_desc", desc)
                putString("dia_negative", negative)
                putString("dia_positive", positive)
                putBoolean("dia_dismiss", true)
            }
        }

    /**
     * Opens the main screen on its default tab, closing the screens above it. [mask] is the call's
     * default-argument mask: bit 2 set means [restart] was left at its default (false). A restart
     * starts the main screen in a fresh task, so it is built again (after sign-out or a language
     * change).
     */
    @JvmStatic
    fun m(context: Context, restart: Boolean, mask: Int) {
        val fresh = if (mask and 2 != 0) false else restart
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(
                if (fresh) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        context.startActivity(intent)
    }
}
