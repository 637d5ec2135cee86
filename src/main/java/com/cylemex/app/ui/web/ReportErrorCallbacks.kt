package com.cylemex.app.ui.web

import state.CollectLoadResult
import state.EmptyResult

/**
 * Stream handlers of the error-report dialog: kind 7 its close button, kind 10 a submit result
 * (a success closes the dialog). The text, checkbox and submit events (the other kinds) are
 * handled by the dialog's own subscriptions.
 */
class ReportErrorCallbacks(
    private val dialog: ReportErrorDialog,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            7 -> dialog.dismiss()
            10 -> if ((value as CollectLoadResult<*>).state == EmptyResult) dialog.dismiss()
        }
    }
}
