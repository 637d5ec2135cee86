package kv

/** The ad code's name for the app's key-value settings. */
typealias KvStore = KeyValueStore
