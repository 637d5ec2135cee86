// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/main/MainFragment.kt (first-commit lines as numbered below).
// Why: import of an obfuscated RxJava observable operator, replaced by the public operator

// --- first-commit lines 19-19 ---
import io.reactivex.internal.operators.observable.f_2

