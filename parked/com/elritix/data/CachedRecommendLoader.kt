// Parked, not compiled: code moved verbatim out of pending/com/elritix/data/CachedRecommendLoader.kt (first-commit lines as numbered below).
// Why: Firebase Crashlytics report-writer internals (not served); only the recommendation loader role is built

// --- first-commit lines 4-4 ---
import callbacks.FailureCallback

// --- first-commit lines 37-49 ---
    constructor(
        writer: ReportWriter,
        callback: ResultCallback,
        flag: Boolean,
        result: com.google.firebase.crashlytics.internal.common.a_2
    ) {
        primary = writer
        secondary = callback
        this.flag = flag
        payload = result
    }

    override fun call(emitter: Emitter<List<StoreRecommendModel>>) {

// --- first-commit lines 103-149 ---
            val fallback = CapturingFunction(11, localRecommends, emitter)
            val handled = io.reactivex.internal.operators.single.c_2(saved, LambdaAdapter(20, fallback), 0)
            val completable = io.reactivex.internal.operators.completable.c_2(handled, 2)
            io.reactivex.internal.operators.completable.c_2(completable, 3).c()
        }
    }

    /**
     * A non-null exception goes straight to the callback. Otherwise, when flag is set, the result
     * is delayed until the latch opens or 2 s pass.
     */
    override fun onFailure(e: Exception?) {
        val writer = primary as ReportWriter
        val callback = secondary as ResultCallback
        if (e != null) {
            callback.setException(e)
        } else {
            if (flag) {
                val latch = CountDownLatch(1)
                Thread(TaskRunnable(11, writer, latch)).start()
                val unit = TimeUnit.SECONDS
                val executor = com.google.firebase.crashlytics.internal.common.y_2.a
                // 最多等待 2 秒，期间被中断时在结束后恢复中断状态
                var interrupted = false
                try {
                    var remainingNanos = unit.toNanos(2L)
                    val end = System.nanoTime() + remainingNanos
                    while (true) {
                        try {
                            latch.await(remainingNanos, TimeUnit.NANOSECONDS)
                            break
                        } catch (ignored: InterruptedException) {
                            // The remaining time is measured from the fixed end, so interrupts do
                            // not extend the total past 2 s. If the value becomes negative, the
                            // next await returns at once.
                            remainingNanos = end - System.nanoTime()
                            interrupted = true
                        }
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            // This runs whether the latch opened or the wait timed out.
            callback.setResult(payload as com.google.firebase.crashlytics.internal.common.a_2)

