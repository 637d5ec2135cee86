// Parked, not compiled: code moved verbatim out of pending/app/dispatch/ActivityResultHandler.kt (first-commit lines as numbered below).
// Why: Material SideSheetBehavior's state command (constructor + perform): Material 1.4 has no SideSheetBehavior; nothing in the app constructs this form

// --- first-commit lines 28-33 ---
    /**
     * The side sheet form stores the requested state in requestCode and the behavior in target;
     * only perform reads them this way.
     */
    constructor(behavior: SideSheetBehavior<*>, state: Int) : this(state, behavior)


// --- first-commit lines 52-57 ---

    override fun perform(view: View): Boolean {
        val behavior = SideSheetBehavior.x
        (target as SideSheetBehavior<*>).w(requestCode)
        return true
    }

