// Parked, not compiled: code moved verbatim out of pending/app/common/TaggedHolder.kt (first-commit lines as numbered below).
// Why: library internals merged into this class that no app code constructs or calls: ByteDance AppLog openudid store, Firebase Crashlytics task continuation and controller, Play billing proxy activity result, gms ads signal/metrics internals, Facebook audience-network AdView, Play core provider, appcompat cascading-menu hover internals, Material CollapsingTextHelper font callback, Glide crossfade factory, an ASN.1 output stream (a copy of spongycastle's), gms Task impl; the app builds only kinds 0/1/18/27

// --- first-commit lines 22-27 ---
import asn1.Encodable
import asn1.EncoderStream
import asn1.Primitive
import asn1.SubStream
import cache.Emitter
import com.android.billingclient.api.ProxyBillingActivityV2

// --- first-commit lines 32-37 ---
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.internal.ads.zzfmr
import com.google.android.gms.internal.ads.zzfzv
import com.google.android.gms.internal.play_billing.zze

// --- first-commit lines 47-66 ---
import events.Listener
import inject.Provider
import metrics.Metrics
import popup.CascadePopup
import popup.MenuEntry
import popup.MenuModel
import popup.PopupMenuInfo
import rx.DramaPlayBinding
import rx.ResultEmitter
import tasks.Fetcher
import tasks.Mapper
import tasks.Task
import tasks.TaskImpl
import transition.Cache
import transition.Loader
import transition.Resource
import transition.Resources
import util.StringTransformer
import util.TextResolver
import util.Utils

// --- first-commit lines 184-206 ---
    @Suppress("UNUSED_PARAMETER")
    constructor(controller: com.google.firebase.crashlytics.internal.common.i_2, name: String?) {
        kind = 15
        value = controller
    }

    override val openUdid: String?
        get() = (value as h0_2).f("openudid")

    override fun set(udid: Any?) {
        val id = udid as String?
        (value as h0_2).e("openudid", id)
    }

    override fun isValidKey(key: Any?): Boolean {
        return Utils.checkKey(key as String?)
    }

    override fun isSameValue(value1: Any?, value2: Any?): Boolean {
        return Utils.keysMatch(value1 as String?, value2 as String?)
    }

    override fun updateDigest(profile2: ByteArray, profile: Any?, digest: MessageDigest) {

// --- first-commit lines 220-239 ---
    override fun transform(text: Any?, selector: String?, profile: TextResolver?): String? {
        val source = text as String?
        return if (profile != null) profile.resolve(source, selector, TaggedHolder(profile, 22)) as String? else source
    }

    override fun buildResult(input: Any?): Task {
        val task: TaskImpl
        // A null input completes at once with a null result.
        if (input == null) {
            task = Utils.forResult(null)
        } else {
            val controller = value as com.google.firebase.crashlytics.internal.common.i_2
            val first = com.google.firebase.crashlytics.internal.common.k_2.a(controller.x)
            val crashlytics = controller.x
            task = Utils.whenAll(Arrays.asList<Task>(first, crashlytics.m.g(null, crashlytics.e_3.a)))
        }
        return task
    }

    override fun emit(emitter: ResultEmitter) {

// --- first-commit lines 247-286 ---
    }

    override fun applyTypeface(typeface: Typeface) {
        val helper = value as com.google.android.material.internal.b_2
        if (helper.m(typeface)) {
            helper.i(false)
        }
    }

    override fun provide(): Any {
        // A null from the wrapped provider becomes NullPointerException, so callers never see
        // null.
        return (value as Provider).provide() as com.google.android.play.core.appupdate.e?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun zza(): ListenableFuture<*> {
        val generator = value as com.google.android.gms.ads.nonagon.signalgeneration.m_2
        return generator.O(generator.u, null, AdFormat.BANNER.name, null, null, 0, null, Bundle(), null).zzb()
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = value as ProxyBillingActivityV2
        val data = result.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = activity.w
        if (receiver != null) {
            // The receiver gets the billing response code whatever the activity result was.
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = result.resultCode
        // -1 is RESULT_OK and 0 is the billing OK code. Any other combination is logged.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        // The proxy activity is finished in every case.
        activity.finish()

// --- first-commit lines 344-490 ---
    }

    override fun k(menu: MenuModel, item: MenuEntry) {
        val popup = value as CascadePopup
        // Cancels any pending hover action before scheduling a new one. A menu that is not among
        // the showing menus schedules nothing.
        popup.hoverHandler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = -1
        for (i in 0 until size) {
            if (menu === (showingMenus[i] as PopupMenuInfo).menu) {
                index = i
                break
            }
        }
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        val nextInfo = if (nextIndex < showingMenus.size) showingMenus[nextIndex] as PopupMenuInfo else null
        val runnable = com.google.android.gms.ads.nonagon.signalgeneration.b_2(this, nextInfo, item, menu, 8, false)
        val uptimeMillis = SystemClock.uptimeMillis() + 200L
        // Posted with the menu as token, 200 ms ahead, so m() can cancel exactly this menu's
        // pending action.
        popup.hoverHandler.postAtTime(runnable, menu, uptimeMillis)
    }

    override fun m(menu: MenuModel, item: MenuEntry) {
        (value as CascadePopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    fun createSubStream(): SubStream {
        return SubStream(value as ByteArrayOutputStream, 0)
    }

    fun createNestedStream(): TaggedHolder {
        return SubStream(value as ByteArrayOutputStream, 1)
    }

    @Throws(IOException::class)
    fun writePrimitive(primitive: Primitive) {
        val stream = EncoderStream(value as ByteArrayOutputStream, 25)
        stream.enabled = true
        primitive.encode(stream)
    }

    /** Writes [length] in short form, or in long form with a leading byte count when above 127. */
    @Throws(IOException::class)
    fun writeLength(length: Int) {
        // Lengths up to 127 take one byte. Above that, the first byte is 0x80 ORed with the count
        // of length bytes, followed by the length big-endian. For example, 300 (0x012C) gives size
        // 2 and writes 0x82, 0x01, 0x2C.
        if (length > 127) {
            var rest = length
            var size = 1
            while (true) {
                // Unsigned shift, so the loop counts how many bytes the value spans.
                rest = rest ushr 8
                if (rest == 0) {
                    break
                }
                size++
            }
            write((size or 0x80).toByte().toInt())
            var shift = (size - 1) * 8
            while (shift >= 0) {
                write((length shr shift).toByte().toInt())
                shift -= 8
            }
            return
        }
        write(length.toByte().toInt())
    }

    @Throws(IOException::class)
    fun writeObject(encodable: Encodable?) {
        // A null object fails with IOException instead of writing nothing.
        if (encodable == null) {
            throw IOException("null object detected")
        }
        encodable.toPrimitive().encode(this)
    }

    /** Writes a tag; numbers from 31 up follow the marker byte as base-128 digits. */
    @Throws(IOException::class)
    fun writeTag(flags: Int, tagNo: Int) {
        // Tag numbers below 31 fit in the low bits of the first byte. Larger ones write 0x1F there
        // and follow it with the number in base 128, high digits first. Every digit except the
        // last has 0x80 set.
        var tag = tagNo
        if (tag < 31) {
            write(flags or tag)
        } else {
            write(flags or 0x1f)
            if (tag < 128) {
                write(tag)
            } else {
                // Digits are filled from the end of a 5-byte buffer, since 5 × 7 bits covers a
                // 32-bit value. For example, 200 = 1 × 128 + 72 writes 0x1F, 0x81, 0x48.
                val bytes = ByteArray(5)
                var pos = 4
                bytes[4] = (tag and 0x7f).toByte()
                do {
                    tag = tag shr 7
                    pos--
                    bytes[pos] = (tag and 0x7f or 0x80).toByte()
                } while (tag > 127)
                (value as ByteArrayOutputStream).write(bytes, pos, 5 - pos)
            }
        }
    }

    @Throws(IOException::class)
    fun write(b: Int) {
        (value as ByteArrayOutputStream).write(b)
    }

    @Throws(IOException::class)
    fun writeEncoded(tag: Int, bytes: ByteArray) {
        // Layout is tag byte, then the length from writeLength, then the content bytes.
        write(tag)
        writeLength(bytes.size)
        (value as ByteArrayOutputStream).write(bytes)
    }

    override fun zza(code: Int, id: Long) {
        (value as Metrics).reporter.zzd(code, System.currentTimeMillis() - id)
    }

    override fun zzb(code: Int, id: Long, key: String?) {
        (value as Metrics).reporter.zze(code, System.currentTimeMillis() - id, key)
    }

    override fun resolve(source: DataSource, isFirstResource: Boolean): Resource {
        val result: Resource
        // Memory-cache hits share one Resources.MEMORY instance. Every other source gets a single
        // Cache, created on first use and reused afterwards.
        if (source == DataSource.MEMORY_CACHE) {
            result = Resources.MEMORY
        } else {
            if ((value as Cache?) == null) {
                value = Cache()
            }
            result = value as Cache
        }
        return result

// --- first-commit lines 560-566 ---
    override fun onConfigurationChanged(previousConfig: Configuration?) {
        // AdView's own configuration handling is only reachable through its synthetic accessor.
        val accessor = AdView::class.java.getDeclaredMethod("access\$001", AdView::class.java, Configuration::class.java)
        accessor.isAccessible = true
        accessor.invoke(null, value as AdView, previousConfig)
    }


// --- first-commit lines 16-16 ---
import androidx.appcompat.app.h0_2

// --- first-commit lines 17-17 ---
import androidx.appcompat.widget.w1_2

// --- first-commit lines 39-39 ---
import com.cylemex.app.AppSettings

// --- first-commit lines 169-169 ---
            24 -> value = TaskImpl()

