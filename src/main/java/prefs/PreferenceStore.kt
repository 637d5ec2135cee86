package prefs

/** The app's key-value settings under the name WrapperAdapter imports. */
typealias PreferenceStore = kv.KeyValueStore
