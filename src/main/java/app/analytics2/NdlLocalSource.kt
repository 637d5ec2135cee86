package app.analytics2

/** The deferred-link repository's local source: the app's key-value settings. */
typealias NdlLocalSource = kv.KeyValueStore
