// Parked, not compiled: code moved verbatim out of pending/app/network/callback/CallbackAdapter.kt (first-commit lines as numbered below).
// Why: library internals (Crashlytics' analytics event logger, an unserved ad SDK's download writer, Material's SwipeDismissBehavior accessibility action on a private field) that nothing in the app creates

// --- first-commit lines 3-4 ---
import accessibility.ViewAction
import analytics.AnalyticsBridgeImpl

// --- first-commit lines 6-7 ---
import android.os.Bundle
import android.view.View

// --- first-commit lines 9-18 ---
import androidx.datastore.core.a_2
import com.bytedance.sdk.component.Og.pA.DX
import com.bytedance.sdk.component.Og.pA.KZx
import com.bytedance.sdk.component.Og.pA.Og_2
import com.bytedance.sdk.component.Og.pA.oX
import com.google.android.material.behavior.SwipeDismissBehavior
import download.DownloadTask
import events.EventLogger
import inject.ValueProvider
import kotlinx.coroutines.i_2

// --- first-commit lines 27-28 ---
import java.io.IOException
import java.io.InputStream

// --- first-commit lines 86-197 ---
    }

    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            // LTR with direction 0 moves the view by +width, and RTL with direction 0 moves it by
            // -width. Direction 1 mirrors both.
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.swipeDirection
            // 0: start to end, 1: end to start
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            view.alpha = 0.0f
            // The listener runs last, after the view is moved and made invisible.
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun logEvent(bundle: Bundle) {
        (target as AnalyticsBridgeImpl).logEvent(bundle, "clx", "_ae")
    }

    override fun pA(og: Og_2?, e: IOException?) {
        val task = target as DownloadTask
        task.successful = false
        // A totalLength of -1 marks the task as failed.
        task.totalLength = -1L
    }

    override fun pA(og: Og_2?, dx: DX?) {
        val task = target as DownloadTask
        // A missing response is handled like a failed one.
        if (dx == null) {
            task.successful = false
            task.totalLength = -1L
            return
        }
        var stream: InputStream? = null
        var body: oX? = null
        try {
            task.successful = dx.ZZv()
            if (!task.successful) {
                task.successful = false
                task.totalLength = -1L
                return
            }
            body = dx.JG()
            if (task.successful && body != null) {
                // Bytes already downloaded are added so resumed transfers count the whole file:
                // 3000 kept plus 5000 reported gives 8000.
                task.totalLength = body.pA() + task.downloadedLength
                stream = body.KZx()
            }
            if (stream == null) {
                return
            }
            val buffer = ByteArray(8192)
            var offset = task.downloadedLength
            var filled = 0
            var total = 0L
            while (true) {
                // Each read appends after the bytes already in the buffer, so a flush writes one
                // block in order.
                val read = stream.read(buffer, filled, 8192 - filled)
                if (read == -1) {
                    break
                }
                filled += read
                total += read.toLong()
                // Flush when the buffer is full or the last expected byte has arrived
                val flush = total % 8192L == 0L || total == task.totalLength - task.downloadedLength
                task.listener.Sn()
                task.listener.Wx()
                if (flush) {
                    // The seek and the write run under the task lock so they cannot interleave
                    // with another writer on the same file.
                    synchronized(task.lock) {
                        val file = task.randomAccessFile
                        val position = offset.toInt()
                        task.listener.Sn()
                        try {
                            file.seek(position.toLong())
                            file.write(buffer, 0, filled)
                        } catch (writeError: Throwable) {
                            throw writeError
                        }
                        // The file offset advances by what was written, and the buffer restarts at
                        // index 0.
                        offset += filled.toLong()
                        filled = 0
                    }
                }
            }
            task.listener.Wx()
        } catch (error: Throwable) {
            task.successful = false
            task.totalLength = -1L
        } finally {
            try {
                stream?.close()
                body?.close()
                dx.close()
                // Completion is signalled only when the file on disk has exactly the expected
                // length.
                if (task.successful && task.file.length() == task.totalLength) {
                    DownloadTask.complete(task)
                }
            } catch (ignored: Throwable) {
            }
        }

