package app.holder

/**
 * Shared implementation of many callbacks; [kind] selects the behavior and [payload] holds its state.
 */
open class MultiHandler {

    /**
     * Each method casts payload to the type its kind expects, so calling it on another kind throws
     * ClassCastException.
     */
    val kind: Int
    var payload: Any? = null

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 19: the user confirmed the exit dialog of the main screen ([payload] is the activity),
     * which then closes.
     */
    fun onExitConfirmed() {
        when (kind) {
            19 -> (payload as android.app.Activity).finish()
        }
    }
}
