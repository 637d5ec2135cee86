/*
 * Turns a deferred deep link into a remote request. checkClipboard reads the first clip item. Text
 * with the expected prefix goes to parseClipboardPayload, which base64-decodes it and stores the
 * JSON ndpid in ndpId and AppPrefs. Every payload path ends in fetchNdlData, which sends that id
 * with the screen size in dp, the language and the device model, and passes the result to
 * NdlResultHandler. The two CompositeDisposable fields keep the request and its retry timer apart,
 * so each can be cancelled on its own.
 */
package app.ndl

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.cylemex.app.CyleMexApp
import app.holder.TaggedHolder
import group.deny.attribution.core.network.request.NdlDataReqModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Cancellable
import app.common.NdlDataSources
import app.ads.AdsConfigMapper as ResponseMapper
import kotlin.LazyThreadSafetyMode
import kv.KeyValueStore as NdlLocalSource
import remote.RemoteClient
import retrofit2.Retrofit
import app.ads2.UserActionHelper
import org.json.JSONObject
import kv.KeyValueStore as AppPrefs
import uf.NdlApi
import app.ui.discover.FunctionAdapter
import java.util.Locale

class ClipboardNdlManager {
    lateinit var repo: UserActionHelper
    var callback: TaggedHolder? = null
    lateinit var context: CyleMexApp
    lateinit var _lang: String
    val fetchDisposables = CompositeDisposable()
    val retryDisposables = CompositeDisposable()
    /**
     * Starts at 0. NdlResultHandler sets it to 1 when the retry tick fires, which stops any
     * further retry.
     */
    var retryCount: Int = 0
    /**
     * True while no ndp entry is stored. It becomes false after a save and true again in
     * clearNdpId.
     */
    var ndpCleared: Boolean = true
    var ndpId: String = ""

    /*
     * The deferred-link state under the names DispatchLambda clears it by when a self-attributed
     * link arrives: the running fetch, the stored ndp entry, the id and the retry timers.
     */
    val pendingTask: Cancellable = Cancellable { fetchDisposables.clear() }
    /**
     * Reads null once the entry is cleared. Assigning null clears it, and any non-null assignment
     * is ignored.
     */
    var pendingParams: String?
        get() = if (ndpCleared) null else ndpId
        set(value) {
            if (value == null) clearNdpId()
        }
    var pendingNdlId: String
        get() = ndpId
        set(value) {
            ndpId = value
        }
    val disposables: CompositeDisposable
        get() = retryDisposables

    /**
     * Removes the stored entry only once, and a repeat call does nothing. ndpId itself keeps its
     * value.
     */
    fun clearNdpId() {
        if (!ndpCleared) {
            (repo.target as NdlDataSources).local as NdlLocalSource
            AppPrefs.getInstance().remove("ndpId")
            ndpCleared = true
        }
    }

    // ==================== Clipboard ====================

    fun checkClipboard() {
        val ctx: Context = context
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var text: String? = null

        val primaryClip = clipboard.primaryClip
        if (primaryClip != null && primaryClip.itemCount > 0) {
            text = primaryClip.getItemAt(0).coerceToText(ctx).toString()
        }

        // An empty clipboard still triggers a fetch with the current ndpId. Text without the
        // prefix triggers nothing.
        if (text == null || text.isEmpty()) {
            fetchNdlData()
        } else if (text.startsWith("novelyouth:")) {
            parseClipboardPayload(text.replace("novelyouth:", ""))
        }
    }

    fun parseClipboardPayload(payload: String?) {
        if (payload != null && payload.isNotEmpty()) {
            var decoded = ""
            // The clipboard is wiped only when a callback is set. Before API 28 an empty
            // plain-text clip replaces it, and failures are ignored.
            if (callback != null) {
                val shared = instance
                try {
                    val ctx: Context = shared.context
                    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        clipboard.clearPrimaryClip()
                    } else {
                        val emptyClip = ClipData.newPlainText(null as String?, "")
                        clipboard.setPrimaryClip(emptyClip)
                    }
                } catch (ignored: Exception) {
                }
            }

            // Hand-rolled base64 decode of the payload
            try {
                // Characters outside the base64 alphabet, such as line breaks, are dropped before
                // groups of four are read.
                val cleaned = Regex("[^A-Za-z0-9+/=]").replace(payload, "")

                var i = 0
                while (i < cleaned.length - 1) {
                    val j = BASE64_CHARS.indexOf(cleaned[i])
                    val k = BASE64_CHARS.indexOf(cleaned[i + 1])
                    val l = BASE64_CHARS.indexOf(cleaned[i + 2])
                    val m = BASE64_CHARS.indexOf(cleaned[i + 3])
                    i += 4

                    // Four 6-bit indexes yield up to three bytes. For example, "TWFu" gives 19,
                    // 22, 5 and 46, so n = 76|1 = 77 ('M'), o = 96|1 = 97 ('a') and p = 64|46 =
                    // 110 ('n').
                    val n = j shl 2 or (k shr 4)
                    val o = k and 15 shl 4 or (l shr 2)
                    val p = (l and 3) shl 6 or m

                    decoded += n.toChar().toString()
                    // '=' sits at index 64, so padding drops the second or third byte of the last
                    // group.
                    if (l != 64) decoded += o.toChar().toString()
                    if (m != 64) decoded += p.toChar().toString()
                }
            } catch (ignored: Exception) {
            }

            if (decoded.isNotEmpty()) {
                var json: JSONObject? = null
                try {
                    json = JSONObject(decoded)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The id is taken only from a JSON object with a non-null ndpid, and it is saved
                // together with the current time in millis.
                if (json != null && json.has("ndpid") && !json.isNull("ndpid")) {
                    ndpId = json.getString("ndpid")
                    if (ndpId.isNotEmpty()) {
                        val entry = mapOf("ndpid" to ndpId, "time" to System.currentTimeMillis())
                        val helper = repo
                        (helper.target as NdlDataSources).local as NdlLocalSource
                        val entryJson = JSONObject(entry).toString()
                        AppPrefs.getInstance().putString("ndpId", entryJson)
                        ndpCleared = false
                    }
                }
            }
        }
        // Runs for every payload, including null or undecodable ones.
        fetchNdlData()
    }

    // ==================== Deferred Deep Link ====================

    fun fetchNdlData() {
        // Without a context no request is sent. repo and _lang must also be set, or their lateinit
        // reads throw.
        if (!this::context.isInitialized) return
        val helper = repo
        val ndp = ndpId
        val ctx: Context = context

        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenW = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds.width()
        } else {
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            point.x
        }
        val dm = Resources.getSystem().displayMetrics
        // Pixels become dp by dividing by densityDpi/160. For example, 1080 px at 420 dpi gives
        // 1080 / 2.625 = 411.43, rounded to 411. The height follows the same steps.
        val screenDpW = screenW.toDouble() / (dm.densityDpi.toDouble() / 160.0)
        val w = try { Math.rint(screenDpW).toInt() } catch (ignored: Exception) { 0 }

        val dm2 = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dm2.currentWindowMetrics.bounds.height()
        } else {
            val point = Point()
            dm2.defaultDisplay.getRealSize(point)
            point.y
        }
        val dm3 = Resources.getSystem().displayMetrics
        val screenDpH = screenH.toDouble() / (dm3.densityDpi.toDouble() / 160.0)
        val h = try { Math.rint(screenDpH).toInt() } catch (ignored: Exception) { 0 }

        val language = _lang.lowercase(Locale.ROOT)
        val remote = (helper.target as NdlDataSources).remote as RemoteClient
        // ndp is an empty string when no clipboard id was found.
        val request = NdlDataReqModel(ndp, "Android", w, h, language, Build.MODEL)

        val single = (remote.serviceCreator as Retrofit).create(NdlApi::class.java).getNdlData(request)
        val mapped = single.map(FunctionAdapter(ResponseMapper(12), 11))
        // Success goes to NdlResultHandler kind 0 and errors go to kind 1.
        val disposable = mapped.subscribe({ NdlResultHandler(this, 0).invoke(it) }, { NdlResultHandler(this, 1).invoke(it) })

        // Kept in fetchDisposables so pendingTask can cancel a running request without touching
        // the retry timer.
        fetchDisposables.add(disposable)
    }

    companion object {
        private const val BASE64_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="

        /**
         * Created once on first access, with locking so that concurrent first calls share one
         * object.
         */
        val instance: ClipboardNdlManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClipboardNdlManager() }

        @JvmName("instanceOf")
        fun getInstance(): ClipboardNdlManager = instance
    }
}
