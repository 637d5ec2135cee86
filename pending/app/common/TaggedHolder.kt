package app.common

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.h0_2
import androidx.appcompat.widget.w1_2
import androidx.fragment.app.Fragment
import androidx.room.EmptyResultSetException
import androidx.room.Room
import fennolor.TextResourceBinder
import asn1.Encodable
import asn1.EncoderStream
import asn1.Primitive
import asn1.SubStream
import cache.Emitter
import com.android.billingclient.api.ProxyBillingActivityV2
import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.bumptech.glide.load.DataSource
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.internal.ads.zzfmr
import com.google.android.gms.internal.ads.zzfzv
import com.google.android.gms.internal.play_billing.zze
import com.google.common.util.concurrent.ListenableFuture
import com.cylemex.app.AppSettings
import com.cylemex.app.CyleMexApp
import com.cylemex.app.ui.collect.CollectFragment
import com.cylemex.app.ui.mine.MineFragment
import com.elritix.data.database.AppDatabase
import databinding.FragmentCollectBinding
import databinding.FragmentMineBinding
import db.DbMigration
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
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

/**
 * Multi-purpose callback and holder: [kind] selects the behaviour and [value] holds its target.
 */
open class TaggedHolder : DramaPlayBinding, Fetcher, zzfmr, ActivityResultCallback<ActivityResult>, Emitter, AdViewParentApi, zzfzv, Listener, Provider, Mapper, ATBannerListener, StringTransformer, w1_2, Loader {
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(name: String?, settings: AppSettings, kind: Int) {
        this.kind = kind
        this.value = settings
    }

    constructor(context: CyleMexApp) {
        kind = 27
        // Migrations chain versions 30 to 34 step by step. Any other starting version has no path,
        // and the destructive fallback rebuilds the database, dropping its data.
        value = Room.databaseBuilder(context, AppDatabase::class.java, "${context.packageName}.db")
            .addMigrations(DbMigration(30, 31, 0))
            .addMigrations(DbMigration(31, 32, 1))
            .addMigrations(DbMigration(32, 33, 2))
            .addMigrations(DbMigration(33, 34, 3))
            .fallbackToDestructiveMigration()
            .build()
    }

    /** The database this holder keeps (the TaggedHolder(CyleMexApp) holder of AppDatabase). */
    val database: Any?
        get() = value

    val databaseHolder: TaggedHolder
        get() = this

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                // Asynchronous main-thread handler; before API 28 the hidden async constructor is reached by reflection.
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // Handlers created this way are asynchronous from API 28 on. Earlier versions
                // reach the same constructor by reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = androidx.core.os.f_2.a(mainLooper)
                } else {
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // If the constructor cannot be reached, a plain synchronous handler is
                        // used instead.
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // Failures raised inside the constructor are rethrown unwrapped when they
                        // are unchecked.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                value = handler
            }
            8 -> {
                value = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            // Four bytes is exactly one Int, the size updateDigest writes into this buffer.
            9 -> value = ByteBuffer.allocate(4)
            23 -> {
                value = ConcurrentHashMap<Any?, Any?>()
                AtomicInteger(0)
            }
            24 -> value = TaskImpl()
            else -> value = LinkedHashMap<Any?, Any?>()
        }
    }

    constructor(fragment: Fragment) {
        kind = 11
        value = fragment
    }

    constructor(map: Map<*, *>) {
        kind = 17
        value = map
    }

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
        val frame = profile as Int?
        if (frame != null) {
            digest.update(profile2)
            // The 4-byte buffer is shared, so the reset and putInt must run under one lock.
            // Without the reset to 0, a second putInt would overflow the buffer. A null frame
            // leaves the digest untouched, and profile2 is not added either.
            synchronized(value as ByteBuffer) {
                ((value as ByteBuffer) as Buffer).position(0)
                digest.update((value as ByteBuffer).putInt(frame).array())
            }
        }
    }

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
        // Only EmptyResultSetException goes to the emitter. Any other exception from the callable
        // propagates out of emit.
        try {
            emitter.onSuccess((value as Callable<*>).call())
        } catch (e: EmptyResultSetException) {
            emitter.tryOnError(e)
        }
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
    }

    /** Returns the cached entry for [obj], or null when it is missing or expired; expired entries are removed. */
    fun readObject(obj: String?): String? {
        val prefs = value as SharedPreferences?
        var result: String? = null
        if (prefs != null) {
            try {
                val stored = prefs.getString(obj, null)
                if (stored != null) {
                    val json = JSONObject(stored)
                    val expireTs = json.optLong("expire_ts")
                    // An expire_ts of -1 means the entry never expires. A missing field reads as 0
                    // and so counts as expired, and that entry is deleted on read.
                    if (expireTs != -1L && (expireTs <= 0L || System.currentTimeMillis() >= expireTs)) {
                        prefs.edit()?.remove(obj)?.apply()
                    } else {
                        result = json.optString("data")
                    }
                }
            } catch (e: Throwable) {
                // Unreadable entries count as missing.
            }
        }
        return result
    }

    override fun onComplete(task: Task) {
        (value as CountDownLatch).countDown()
    }

    @Suppress("UNCHECKED_CAST")
    fun registerApplier(name: String, applier: TextResourceBinder) {
        (value as LinkedHashMap<String, TextResourceBinder>).put(name, applier)
    }

    /** Applies the registered binder to every leaf view below [rootView], matched by simple class name. */
    @Suppress("UNCHECKED_CAST")
    fun applyToViews(context: Context, rootView: View) {
        // Only leaf views are looked up. A ViewGroup gets a binder only when it is the root
        // itself. Keys are simple class names, so a subclass needs its own registration.
        val appliers = value as LinkedHashMap<String, TextResourceBinder>
        if (rootView is ViewGroup) {
            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                val child = rootView.getChildAt(i)
                if (child is ViewGroup) {
                    applyToViews(context, child)
                } else {
                    val binder = appliers[child.javaClass.simpleName]
                    binder?.applyText(context, child)
                }
            }
        } else {
            val binder = appliers[rootView.javaClass.simpleName]
            binder?.applyText(context, rootView)
        }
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
    }

    override fun onBannerAutoRefreshFail(response: AdError?) {
    }

    override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
    }

    override fun onBannerClicked(banner: ATAdInfo?) {
    }

    override fun onBannerClose(config: ATAdInfo?) {
    }

    override fun onBannerFailed(result: AdError?) {
        when (kind) {
            18 -> {
                result?.fullErrorInfo
                Objects.toString(result)
                val fragment = value as CollectFragment
                // The binding is only read while the fragment is attached and its view is alive.
                if (!fragment.isDetached && !fragment.isViewDestroyed()) {
                    val adContainer = (fragment.binding!! as FragmentCollectBinding).adContainer
                    // Hides the banner container and clears the content padding, so no empty gap
                    // is left where the ad would be.
                    adContainer.visibility = View.GONE
                    (fragment.binding!! as FragmentCollectBinding).contentLayout.setPadding(0, 0, 0, 0)
                }
            }
            else -> {
                result?.fullErrorInfo
                Objects.toString(result)
                val fragment = value as MineFragment
                if (!fragment.isDetached && !fragment.isViewDestroyed()) {
                    val adContainer = (fragment.binding!! as FragmentMineBinding).adContainer
                    adContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun onBannerLoaded() {
        when (kind) {
            18 -> {
                val fragment = value as CollectFragment
                if (!fragment.isDetached && !fragment.isViewDestroyed()) {
                    val binding = fragment.binding!! as FragmentCollectBinding
                    // While the banner shows, the content is padded from the top and scrolled back
                    // to the first item. onBannerFailed sets the padding back to zero.
                    val topPadding = com.facebook.appevents.g_2.d(70).toInt()
                    binding.contentLayout.setPadding(0, topPadding, 0, 0)
                    (fragment.binding!! as FragmentCollectBinding).recyclerView.scrollToPosition(0)
                    val adContainer = (fragment.binding!! as FragmentCollectBinding).adContainer
                    adContainer.visibility = View.VISIBLE
                }
            }
            else -> {
                val fragment = value as MineFragment
                if (!fragment.isDetached && !fragment.isViewDestroyed()) {
                    val adContainer = (fragment.binding!! as FragmentMineBinding).adContainer
                    adContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBannerShow(result: ATAdInfo?) {
    }

    override fun onConfigurationChanged(previousConfig: Configuration?) {
        // AdView's own configuration handling is only reachable through its synthetic accessor.
        val accessor = AdView::class.java.getDeclaredMethod("access\$001", AdView::class.java, Configuration::class.java)
        accessor.isAccessible = true
        accessor.invoke(null, value as AdView, previousConfig)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 17 holds a map, and its text stands in for this object's.
            17 -> (value as Map<*, *>).toString()
            else -> super.toString()
        }
    }
}
