// Parked, not compiled: code moved verbatim out of pending/app/common/PooledWrapper.kt (first-commit lines as numbered below).
// Why: Firebase Crashlytics data-collection continuation, RxJava operator observers over package-private fields, WorkManager 2.9 stop-work internals (StartStopToken, not in 2.7.1) and BasePopup activity holder internals; no app code builds those kinds

// --- first-commit lines 11-18 ---
import app.rx.CompletionObserver
import app.rx.ValueObserver
import app.store.DataStore
import app.tasks.DefaultTask
import app.tasks.PendingTask
import app.tasks.ResultCallback
import app.tasks.TaskContinuation
import app.work.WorkExecutor

// --- first-commit lines 121-165 ---
    constructor(processor: androidx.work.impl.f_2, workTaskExecutor: WorkExecutor) {
        type = 1
        primary = processor
        secondary = workTaskExecutor
    }

    override fun onComplete() {
        (secondary as CompletionObserver).onComplete()
    }

    override fun onError(e: Throwable) {
        var t = e
        when (type) {
            // Type 7 forwards the error unchanged; other types first hand it to the consumer
            // reached through secondary.
            7 -> (secondary as CompletionObserver).onError(t)
            else -> {
                try {
                    ((secondary as io.reactivex.internal.operators.single.c_2).v as ValueConsumer).accept(t)
                } catch (ex: Throwable) {
                    com.facebook.appevents.cloudbridge.c_2.C(ex)
                    // If that consumer throws, downstream still receives one error, combining the
                    // original and the new failure.
                    t = CompositeException(e, ex)
                }
                (primary as ValueObserver).onError(t)
            }
        }
    }

    override fun onSubscribe(b: Disposable?) {
        when (type) {
            // DisposableHelper.replace stores the new disposable without disposing the one it
            // replaces.
            7 -> DisposableHelper.replace(primary as AtomicReference<Disposable?>?, b)
            else -> (primary as ValueObserver).onSubscribe(b)
        }
    }

    override fun onSuccess(t: Any?) {
        (primary as ValueObserver).onSuccess(t)
    }

    override fun b(): Bundle? {
        val uuid = (primary as com.facebook.internal.a_2).a()

// --- first-commit lines 173-202 ---
        return PlayerViewModel.createShareParameters(callId, content)
    }

    override fun applyDataCollectionToken(`object`: Any?): PendingTask? {
        // A null or non-Boolean argument fails this cast.
        val enabled = `object` as Boolean
        val controller = secondary as k_2
        // When collection is off, every file in these report directories is deleted before
        // returning.
        return if (!enabled) {
            for (file in ReportFileStore.safeList((controller.g.w as File).listFiles(k_2.r)) as List<File>) {
                file.delete()
            }
            val fileStore = (controller.m.b as ReportPersistence).fileStore
            ReportPersistence.deleteFiles(ReportFileStore.safeList((fileStore.reportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(ReportFileStore.safeList((fileStore.priorityReportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(ReportFileStore.safeList((fileStore.nativeReportsDir as File).listFiles()))
            controller.q.d(null)
            WebNavigator.completedTask(null)
        } else {
            // When collection is on, the callback in componentHolder is completed before the
            // continuation is attached to primary.
            val componentHolder = controller.b
            if (!enabled) throw IllegalStateException("An invalid data collection token was used.")
            (componentHolder.extra as ResultCallback).complete(null)
            (primary as DefaultTask).continueOnSuccess(
                controller.e_3.a,
                DataStore(this)
            )
        }

// --- first-commit lines 253-258 ---
    fun stopWork(workSpecId: androidx.work.impl.l_2, reason: Int) {
        // The stop runs on the executor rather than on the calling thread.
        val stopWorkRunnable = androidx.work.impl.utils.n_2(primary as androidx.work.impl.f_2, workSpecId, false, reason)
        (secondary as WorkExecutor).execute(stopWorkRunnable)
    }


// --- first-commit lines 263-296 ---

        @JvmStatic
        fun attachActivity(activity: Activity) {
            // The activity is held only through a WeakReference, so it can still be collected.
            val activityHolder = razerdp.basepopup.f_2.a
            val weakReference = (activityHolder.primary as WeakReference<*>?)
            if (weakReference != null) {
                val activity0 = weakReference.get()
                // Attaching the activity already held does nothing.
                if (activity0 === activity) return
                (activityHolder.primary as WeakReference<*>?)!!.clear()
            }
            // clear() empties a reference but leaves primary non-null, so the block below runs
            // only when primary held no reference at all.
            val boo = activityHolder.primary == null
            activityHolder.primary = WeakReference(activity)
            if (boo) {
                val secondary = activityHolder.secondary as razerdp.basepopup.p_2?
                if (secondary != null) {
                    // Each listener stored in l is passed to j and the list is dropped. Clearing
                    // the holder's secondary keeps this from running again.
                    secondary.k(true)
                    val layoutListener = secondary.l
                    if (layoutListener != null) {
                        for (mOnLayoutChangeListener in layoutListener) {
                            secondary.j(mOnLayoutChangeListener)
                        }
                        layoutListener.clear()
                    }
                    secondary.l = null
                    activityHolder.secondary = null
                }
            }
        }

// --- first-commit lines 8-8 ---
import app.files.ReportFileStore

// --- first-commit lines 9-9 ---
import app.files.ReportPersistence

// --- first-commit lines 20-20 ---
import com.google.firebase.crashlytics.internal.common.k_2

