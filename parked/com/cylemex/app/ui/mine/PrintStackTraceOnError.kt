// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/mine/PrintStackTraceOnError.kt (first-commit lines as numbered below).
// Why: Kotlin compiler internal supertype (FunctionReferenceImpl) of a function reference

// --- first-commit lines 4-4 ---
import kotlin.jvm.internal.FunctionReferenceImpl

