// Parked, not compiled: code moved verbatim out of pending/searchui/DispatchFunction2.kt (first-commit lines as numbered below).
// Why: coroutine-context fold internals (else kind)

// --- first-commit lines 6-8 ---
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

