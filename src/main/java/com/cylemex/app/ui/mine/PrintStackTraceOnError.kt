/*
 * Error handler that prints any Throwable's stack trace, returning Unit.
 */
package com.cylemex.app.ui.mine

import kotlin.jvm.functions.Function1

internal object PrintStackTraceOnError : Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        p0.printStackTrace()
    }
}
