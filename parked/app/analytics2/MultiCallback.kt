// Parked, not compiled: code moved verbatim out of pending/app/analytics2/MultiCallback.kt (first-commit lines as numbered below).
// Why: library internals (Crashlytics breadcrumbs and event receiver, Material's private bottom-sheet insets listener, spongycastle's package-private XMSS parameters, an unidentified timer holder, an unidentified library's TextView helper holder) that no app code constructs

// --- first-commit lines 3-4 ---
import android.os.Bundle
import android.view.View

// --- first-commit lines 6-10 ---
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.recyclerview.widget.y_2
import com.google.firebase.crashlytics.internal.common.m_2
import com.google.firebase.crashlytics.internal.common.n_2

// --- first-commit lines 12-14 ---
import app.events.EventReceiver
import app.inject.ValueSource
import app.logging.LogSource

// --- first-commit lines 16-17 ---
import app.timing.Interval
import app.util.ByteArrays

// --- first-commit lines 21-22 ---
import org.json.JSONException
import org.json.JSONObject

// --- first-commit lines 42-44 ---
    constructor() : this(10) {
        target = Interval(500)
    }

// --- first-commit lines 54-76 ---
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


// --- first-commit lines 110-162 ---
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

// --- first-commit lines 15-15 ---
import app.text.TextViewHelper

// --- first-commit lines 48-50 ---
    constructor(textView: TextView) : this(7) {
        target = TextViewHelper(textView)
    }
