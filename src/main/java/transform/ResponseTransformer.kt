package transform

import app.core.ErrorResolver

/** The shared response transformer: errors mapped through ErrorResolver (built on first use). */
object ResponseTransformer {
    val lazyValue: Lazy<Any> = lazy { ErrorResolver.transformer }
}
