package com.cylemex.app.ui.main

import io.reactivex.CompletableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Hands the main screen's Rx values to [delegate]: as a completable step ([kind] 3, the badge
 * reload) or as a consumer ([kind] 4, the fetched badge data).
 */
class FunctionAdapter(val kind: Int, val delegate: (Any?) -> Any?) : Function<Any, CompletableSource>, Consumer<Any> {
    override fun apply(t: Any): CompletableSource = delegate(t) as CompletableSource

    override fun accept(t: Any) {
        delegate(t)
    }
}
