package storage

/** The app's settings store under the name the dispatchers import: kv.KeyValueStore. */
typealias KeyValueStore = kv.KeyValueStore
