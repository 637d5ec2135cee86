package app.analytics2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.recyclerview.widget.y_2
import com.google.firebase.crashlytics.internal.common.m_2
import com.google.firebase.crashlytics.internal.common.n_2
import app.base.CyleMexAppHolder
import app.events.EventReceiver
import app.inject.ValueSource
import app.logging.LogSource
import app.text.TextViewHelper
import app.timing.Interval
import app.util.ByteArrays
import java.util.concurrent.CompletableFuture
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Kind 5 completes a CompletableFuture; other callback kinds resume a coroutine.
class MultiCallback(val kind: Int) :
    Callback<Any>,
    LogSource,
    OnApplyWindowInsetsListener,
    EventReceiver,
    ValueSource {

    /**
     * Holds whatever the active role needs: a continuation, a CompletableFuture, a sheet holder,
     * an event handler or key parts.
     */
    var target: Any? = null

    constructor() : this(10) {
        target = Interval(500)
    }
    constructor(client: CyleMexAppHolder) : this(8) {
        target = client
    }
    constructor(textView: TextView) : this(7) {
        target = TextViewHelper(textView)
    }
    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }
    /**
     * Null parts are rejected before any size check, so the later part!! cannot throw. Then the
     * part count must equal params.c and every part must be exactly params.a bytes long.
     */
    constructor(params: y_2, publicKey: Array<ByteArray?>) : this(2) {
        for (part in publicKey) {
            if (part == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != params.c) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (part in publicKey) {
            if (part!!.size != params.a) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        target = ByteArrays.cloneArray(publicKey)
    }

    override fun registerHandler(u: m_2) { target = u }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // For kind 5 the target must be a CompletableFuture, otherwise a CancellableContinuation;
        // any other type fails with ClassCastException.
        if (kind != 5) {
            (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
        } else {
            (target as CompletableFuture<Any>).completeExceptionally(t)
        }
    }

    override fun get(): Any? = target

    /**
     * Only a 2xx raw status passes the body through, and that body may be null. Any other status
     * becomes an HttpException carrying the response.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (kind != 5) {
            val continuation = target as CancellableContinuation<Any?>
            if (response.raw().isSuccessful) {
                continuation.resumeWith(Result.success(response.body()))
            } else {
                continuation.resumeWith(Result.failure(HttpException(response)))
            }
        } else {
            if (response.raw().isSuccessful) {
                (target as CompletableFuture<Any>).complete(response.body())
            } else {
                (target as CompletableFuture<Any>).completeExceptionally(HttpException(response))
            }
        }
    }

    /**
     * The old sheet listener is removed before a new one is built, so repeated inset passes leave
     * one listener, not a growing list. The insets are returned unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = target as BottomSheetHolder
        val previous = dialog.sheetListener
        if (previous != null) {
            dialog.behavior.W.remove(previous)
        }
        dialog.sheetListener = BottomSheetListener(dialog.bottomSheet, insets).also { it.setWindow(dialog.getWindow()) }
        val behavior = dialog.behavior
        val listener = dialog.sheetListener
        val list = behavior.W
        if (!list.contains(listener)) {
            list.add(listener)
        }
        return insets
    }

    /**
     * With no registered handler the event is dropped. A JSONException while building it is also
     * dropped silently.
     */
    override fun onEvent(name: String?, params: Bundle) {
        val handler = get() as m_2?
        if (handler != null) {
            try {
                val event = buildEventJson(params, name)
                val core = handler.a
                val worker = core.o.a
                // The time is in milliseconds, relative to core.d_3.
                val timestamp = System.currentTimeMillis() - core.d_3
                val task = n_2(core, timestamp, "\$A\$:$event", 0)
                worker.a(task)
            } catch (e: JSONException) {}
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, name: String?): String {
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle[key])
            }
            val event = JSONObject()
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

}
