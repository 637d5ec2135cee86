// Parked, not compiled: code moved verbatim out of pending/app/callbacks/CallbackDispatcher.kt (first-commit lines as numbered below).
// Why: Firebase messaging/Crashlytics/sessions internals (then/onComplete/apply kind 22); app code creates only kinds 1-9

// --- first-commit lines 21-21 ---
import com.google.firebase.sessions.SessionEvents

// --- first-commit lines 25-30 ---
import com.cylemex.app.ui.feedback.detail.FeedbackDetailFragment
import com.cylemex.app.ui.feedback.preview.PreviewActivity
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlin.text.Charsets

// --- first-commit lines 78-94 ---
        if (kind == 22) {
            val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(p0 as com.google.firebase.sessions.z_2)
            return encoded.toByteArray(Charsets.UTF_8)
        }
        return (target as MultiMapper).invoke(p0) as CollectLoadResult
    }

    /**
     * Kinds other than 19 and 20 call cancel(false) on the ScheduledFuture, so a run already in
     * progress is not interrupted.
     */
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            19 -> com.google.firebase.messaging.a0.b(target as Intent)
            20 -> (target as com.google.firebase.messaging.c0_2).b.d(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }

// --- first-commit lines 145-145 ---
            PreviewActivity.launchFlag

// --- first-commit lines 166-227 ---

    override fun then(task: Task<Any>): Any? {
        return when (kind) {
            // Kind 14 yields true on success whether or not the file delete worked, and false on
            // failure.
            14 -> {
                if (task.isSuccessful) {
                    val info = task.result as com.google.firebase.crashlytics.internal.common.a_2
                    if (info.c.delete()) {
                        info.c.path
                    } else {
                        info.c.path
                    }
                    true
                } else {
                    task.exception
                    false
                }
            }
            // Kind 15 only releases the latch and yields null.
            15 -> {
                (target as CountDownLatch).countDown()
                null
            }
            16 -> {
                val callback = target as com.google.firebase.crashlytics.internal.common.i_2
                callback.call() as Task<*>
            }
            // The runnable finishes before the completed task is returned.
            17 -> {
                (target as Runnable).run()
                WebNavigator.completedTask(null)
            }
            else -> {
                // A missing bundle and a bundle with neither an id nor an error both end as
                // SERVICE_NOT_AVAILABLE.
                val response = task.getResult(IOException::class.java) as Bundle?
                if (response == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // registration_id wins over unregistered, and either one is returned as the
                // result.
                val registrationId = response.getString("registration_id") ?: response.getString("unregistered")
                if (registrationId != null) {
                    registrationId
                } else {
                    val error = response.getString("error")
                    // Error code RST is reported as INSTANCE_ID_RESET. Any other error text
                    // becomes the exception message.
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (error != null) {
                        throw IOException(error)
                    }
                    response.toString()
                    Throwable()
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
    }

