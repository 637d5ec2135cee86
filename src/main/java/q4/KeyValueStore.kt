package q4

/** The app's key-value settings under the name the workers import. */
typealias KeyValueStore = kv.KeyValueStore
