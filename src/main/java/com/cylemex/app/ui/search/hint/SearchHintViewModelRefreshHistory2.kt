/*
 * Error handler that only prints the throwable's stack trace.
 */
package com.cylemex.app.ui.search.hint

internal object SearchHintViewModelRefreshHistory2 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = p1.printStackTrace()
}
