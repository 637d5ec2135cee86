package store

import java.lang.ref.WeakReference

/** Holds a screen for a dialog it opened, without keeping the screen alive. */
class DataStore(host: Any) {
    private val reference = WeakReference(host)

    /** The screen, or null once it is gone. */
    val value: Any?
        get() = reference.get()
}
