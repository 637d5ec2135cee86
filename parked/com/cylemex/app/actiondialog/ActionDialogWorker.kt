// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/actiondialog/ActionDialogWorker.kt (first-commit lines as numbered below).
// Why: RxJava internals inlined by R8: the obfuscated Single map operator constructors and BlockingMultiObserver's package-private fields; replaced by source.map(...).blockingGet()

// --- first-commit lines 33-63 ---
            val converted = io.reactivex.internal.operators.single.d(
                source,
                RxFunctionAdapter(DataMappers(10), 4),
                1
            )
            val mapped = io.reactivex.internal.operators.single.d(
                converted,
                RxFunctionWrapper(DomainMappers(13), 12),
                2
            )
            // Wait for the single to emit and take its value or rethrow its error
            val observer = io.reactivex.internal.observers.a_2(1)
            mapped.c(observer)
            // A nonzero count means the single has not finished. Blocking here is acceptable
            // because doWork runs off the main thread.
            if (observer.count != 0L) {
                try {
                    observer.await()
                } catch (e: InterruptedException) {
                    // On interrupt, the upstream is disposed before rethrowing so the request is
                    // not left running.
                    observer.w = true
                    observer.v?.dispose()
                    throw io.reactivex.internal.util.c_2.d(e)
                }
            }
            val error = observer.u
            if (error != null) {
                throw io.reactivex.internal.util.c_2.d(error)
            }
            val dialogData = observer.n as UserActionDialogData

