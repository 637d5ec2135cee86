// Parked, not compiled: code moved verbatim out of pending/app/callbacks/DispatchLambda.kt (first-commit lines as numbered below).
// Why: kinds 13 and 15 are library lambdas merged into the class: an AppCompat internal timeout runnable (androidx.appcompat.app.s_2 on a handler) and kotlinx.coroutines' Mutex unlock-on-cancel (kotlinx.coroutines.sync.d/b_2); nothing creates DispatchLambda with kind 13 or 15

// --- first-commit lines 346-349 ---
            13 -> {
                val throwable = arg as Throwable?
                (receiver as TimeoutHelper).handler.removeCallbacks(payload as androidx.appcompat.app.s_2)
            }

// --- first-commit lines 353-357 ---
            }
            15 -> {
                val it = arg as Throwable?
                payload as kotlinx.coroutines.sync.b_2
                (receiver as kotlinx.coroutines.sync.d).e(null)


// --- first-commit line 54 (the import only kind 13 used) ---
import app.timeout.TimeoutHelper
