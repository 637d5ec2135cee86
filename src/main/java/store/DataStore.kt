package store

import java.lang.ref.WeakReference

/** Holds a screen (or store) for a dialog or task it opened, without keeping it alive. */
class DataStore(host: Any) {
    private val reference = WeakReference(host)

    /** The screen, or null once it is gone. */
    val value: Any?
        get() = reference.get()

    /** The held object, under the name the bookshelf save (MixedCallback kind 1) reads it by. */
    val backing: Any?
        get() = value
}
