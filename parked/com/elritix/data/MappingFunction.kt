// Parked, not compiled: code moved verbatim out of pending/com/elritix/data/MappingFunction.kt (first-commit lines as numbered below).
// Why: imports of obfuscated RxJava internals (FlowableMap as d0_2) and of an io-scheduler holder; the H5 branches now call Flowable.map and Schedulers.io() directly.

// --- first-commit lines 24-24 ---
import io.reactivex.internal.operators.flowable.d0_2

// --- first-commit lines 46-46 ---
import scheduler.IoSchedulers

