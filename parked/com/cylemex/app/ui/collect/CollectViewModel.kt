// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/collect/CollectViewModel.kt (first-commit lines as numbered below).
// Why: obfuscated library internals replaced by the served library's public API (BasePopup helper fields, RxJava/Room internal operators) — the replaced first-commit block, verbatim

// --- first-commit lines 14-15 ---
import io.reactivex.internal.operators.flowable.d0_2
import io.reactivex.internal.operators.flowable.n_2

// --- first-commit lines 18-18 ---
import app.common.TaggedHolder

