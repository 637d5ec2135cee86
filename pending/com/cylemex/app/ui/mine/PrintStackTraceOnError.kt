package com.cylemex.app.ui.mine

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps Throwable.printStackTrace as a Function1 so it can serve as an error callback.
 */
internal object PrintStackTraceOnError : FunctionReferenceImpl(1, Throwable::class.java, "printStackTrace", "printStackTrace()V", 0), Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        p0.printStackTrace()
    }
}
