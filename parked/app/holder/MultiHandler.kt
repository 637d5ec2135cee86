// Parked, not compiled: code moved verbatim out of pending/app/holder/MultiHandler.kt (first-commit lines as numbered below).
// Why: library internals merged into this class that no app code constructs

// --- first-commit lines 2-93 ---

import accessibility.LegacyNodeProvider
import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.ViewCommand

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.a2_2
import androidx.core.view.e
import androidx.core.view.w0_2
import androidx.core.view.y_2
import androidx.viewpager2.widget.ViewPager2

import app.common.PairHandler
import app.common.WrappedHandler

import blockstore.BlockstoreClientImpl
import blockstore.BlockstoreServiceProxy
import blockstore.ClearCredentialCallback

import com.airbnb.lottie.network.FileExtension
import com.bumptech.glide.load.engine.j_2
import com.bumptech.glide.load.engine.m_2
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.bumptech.glide.load.resource.bitmap.k_2
import com.bytedance.applog.InitConfig
import com.facebook.f0_2
import com.facebook.r_2
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.internal.auth_blockstore.zza
import com.google.android.gms.internal.auth_blockstore.zzc
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.common.reflect.x_2

import diskcache.DiskCacheSource

import encoding.JsonEncoderConfig
import encoding.JsonEncoderContext

import events.EventHandler

import factory.HolderFactory

import files.CrashFileStore

import inject.InstanceProvider
import inject.Providers

import instance.InstanceHolder

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Security
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap

import migration.SchemaMigration

import org.json.JSONException
import org.json.JSONObject
import org.spongycastle.jce.provider.BouncyCastleProvider

import pool.PoolFactory

import tasks.CompleteListener
import tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskSource

import tracking.TrackFilter
import tracking.TrackedPage
import tracking.TrackerInstance
import tracking.TrackingEngine

// --- first-commit lines 98-111 ---
open class MultiHandler :
    t_2,
    e,
    ViewCommand,
    PoolFactory,
    k_2,
    com.google.android.gms.common.internal.e,
    InstanceProvider,
    com.linecorp.linesdk.internal.nwclient.core.b_2,
    EventHandler,
    TrackFilter,
    SuccessListener,
    CompleteListener,
    y_2 {

// --- first-commit lines 120-123 ---
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }


// --- first-commit lines 142-571 ---

    /**
     * Payload must be the ClearRestoreCredentialRequest; the callback completes the given task
     * source when the service replies.
     */
    override fun accept(o: Any?, o2: Any?
    ) {
        val service = o as BlockstoreClientImpl
        val taskCompletionSource = o2 as TaskSource
        val req = payload as ClearRestoreCredentialRequest
        val transformToPendingResult = ClearCredentialCallback(taskCompletionSource)
        val obtainAndWriteInterfaceToken: zza = service.service as BlockstoreServiceProxy
        obtainAndWriteInterfaceToken.transactAndReadExceptionReturnVoid(4, obtainAndWriteInterfaceToken.obtainAndWriteInterfaceToken().apply {
            zzc.zzb(this, req)
            zzc.zzc(this, transformToPendingResult)
        })
    }

    @Throws(IOException::class)
    override fun b(stream: InputStream?): Any {
        try {
            // JSON errors are rethrown as IOException so callers handle one exception type.
            return JSONObject((payload as com.google.android.gms.measurement.internal.y_2).b(stream))
        } catch (e: JSONException) {
            throw IOException(e)
        }
    }

    override fun shouldTrack(tracker: TrackerInstance): Boolean {
        val initConfig: InitConfig? = tracker.initConfig
        // Nothing is tracked unless lifecycle handling is enabled.
        if (initConfig == null || !tracker.initConfig.isHandleLifeCycle) {
            return false
        }
        val y = payload as TrackedPage
        if (tracker.isAutoTrackPageIgnored(y.page)) {
            return false
        }
        // Fragment pages need fragment auto-tracking enabled as well.
        return !(y.isFragment &&
                tracker.initConfig != null &&
                !tracker.initConfig.isAutoTrackFragmentEnabled)
    }

    fun handleEvent(id: Int, action: Int, arguments: Bundle?) = false


    @Throws(IOException::class)
    override fun read(buffer: ByteArray, byteCount: Int): Int {
        var total = 0
        var result = 0
        while (total < byteCount && (payload as InputStream).read(buffer, total, byteCount - total).also {
                result = it
            } != -1) {
            total += result
        }
        if (total == 0 && result == -1) throw EndOfFileException()
        return total
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        if (total < 0) return 0
        var skipped: Long = 0
        while (skipped < total) {
            val cnt = (payload as InputStream).skip(total - skipped)
            if (cnt > 0) {
                skipped += cnt
            } else {
                val singleByte = (payload as InputStream).read()
                if (singleByte == -1) {
                    break // reached EOF
                } else {
                    skipped++
                }
            }
        }
        return skipped
    }

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Big-endian, high byte first: bytes 0x01 0x02 give 258.
        return (getUInt8().toInt() shl 8 or getUInt8().toInt())
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // End of stream throws instead of returning -1, so callers never see a negative value.
        val b = (payload as InputStream).read()
        if (b != -1) {
            return b.toShort()
        } else {
            throw EndOfFileException()
        }
    }

    constructor(loggerImpl: com.facebook.appevents.i_2) {
        kind = 10
        payload = loggerImpl
    }

    override fun perform(view: View): Boolean {
        // Pages to the item before the given view's current item, only when the K flag is set; the
        // result is true either way.
        val i = (view as ViewPager2).currentItem - 1
        val pager = (payload as androidx.work.impl.model.i_2).w as ViewPager2
        if (pager.K) {
            pager.c(i, true)
        }
        return true
    }

    override fun f(view: View, insets: a2_2): a2_2 {
        val layout = payload as CollapsingToolbarLayout
        // Ensures the view helper class is initialized before the insets are read.
        w0_2.a
        // Insets are kept only when the layout fits system windows, and a relayout is requested
        // only when they change.
        val newInsets = if (layout.fitsSystemWindows) insets else null
        if (!Objects.equals(layout.T, newInsets)) {
            layout.T = newInsets
            layout.requestLayout()
        }
        return insets.a.c()
    }

    override fun toString(): String {
        return if (kind == 2) {
            "ContentInfoCompat{" + payload + "}"
        } else {
            super.toString()
        }
    }

    /**
     * The task is completed whatever the result value is.
     */
    override fun onSuccess(result: Any?) {
        (payload as InstanceHolder).value.apply {
            (this as TaskSource).task.setCompleted()
        }
    }

    override fun onComplete(task: PendingTask) {
        when (kind) {
            26 -> {
                val successful = task.isSuccessful()
                val continuation = payload as kotlin.coroutines.h_2<Any?>
                if (successful) {
                    continuation.resumeWith(Result.success(task.getResult()))
                } else {
                    // A failed task resumes with an empty string rather than an exception.
                    continuation.resumeWith(Result.success(""))
                }
            }
            else -> {
                when (val exception = task.getException()) {
                    null -> {
                        // Cancellation without an exception goes to k(null), not to resumeWith.
                        if (task.isCanceled()) {
                            (payload as kotlinx.coroutines.i_2<Any?>).k(null)
                        } else {
                            (payload as kotlinx.coroutines.i_2<Any?>).resumeWith(Result.success(task.getResult()))
                        }
                    }
                    else -> {
                        (payload as kotlinx.coroutines.i_2<Any?>).resumeWith(Result.failure(exception))
                    }
                }
            }
        }
    }

    fun reportOaid(tmidMap: HashMap<String?, Any?>?) {
        (payload as TrackingEngine).apply {
            // Sent only when a header exists without an oaid; a null map sends nothing.
            if (headerStore.getHeader() != null && headerStore.getHeader().opt("oaid") == null) {
                if (tmidMap != null) {
                    handler.obtainMessage(17, tmidMap).sendToTarget()
                }
            }
        }
    }

    /**
     * Payload maps each start version to a TreeMap of end versions, so targets stay sorted.
     */
    fun addMigrations(vararg migrations: SchemaMigration){
        for (migration in migrations){
            val startVersion=migration.startVersion
            val endVersion=migration.endVersion
            var migrationPath=(payload as LinkedHashMap<Int,Any>)[startVersion]
            if (migrationPath==null){
                migrationPath=TreeMap<Int,Any>()
                (payload as LinkedHashMap<Int,Any>)[startVersion]=migrationPath
            }
            val targetMap = migrationPath as TreeMap<Int,Any>
            // An existing migration for the same versions is replaced.
            if (targetMap.containsKey(endVersion)){
                Objects.toString(targetMap[endVersion])
                migration.toString()
            }
            // A later migration for the same start and end versions replaces the earlier one.
            targetMap[endVersion]=migration
        }
    }

    /**
     * These accessors need the ContentInfo payload set by the kind 2 constructor.
     */
    override fun a(): ContentInfo {
        return payload as ContentInfo
    }

    override fun c(): ClipData {
        return (payload as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (payload as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (payload as ContentInfo).source
    }

    override fun create(): Any {
        return (payload as m_2).run {
            j_2(c as DiskCacheSource, d_3 as x_2)
        }
    }

    override fun createUpdateManager(): Any {
        return (payload as InstanceHolder).run {
            (value as com.google.android.play.core.appupdate.f_2).a.let {
                return com.google.android.play.core.appupdate.d(it)
            }
        }
    }

    /**
     * The marker sits in the no-backup directory, which Android leaves out of backups. Whenever it
     * has to be created, any preferences already present are cleared.
     */
    constructor(context: Context) {
        kind = 17
        val firebaseSharedPreferences: SharedPreferences =
            context.getSharedPreferences(
                "com.google.android.gms.appid",
                Context.MODE_PRIVATE
            )
        payload = firebaseSharedPreferences

            val noBackupFilesDir: File? =
                ContextCompat.getNoBackupFilesDir(context)
            val nobackupFile =
                File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
            if (!nobackupFile.exists()) {
                try {
                    if (nobackupFile.createNewFile()) {
                        var isEmpty: Boolean
                        synchronized(this) {
                            isEmpty = firebaseSharedPreferences.all.isEmpty()
                        }
                        if (!isEmpty) {
                            synchronized(this) {
                                firebaseSharedPreferences.edit().clear().commit()
                            }
                        }
                    }
                } catch (e: IOException) {
                    // If creation fails, the preferences stay as they are and the check runs again
                    // on the next construction.
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        e.message
                    }
                }
            }
        }

    constructor(crashlyticsFileMarkerImpl: CrashFileStore) {
        kind = 16
        payload = File(crashlyticsFileMarkerImpl.rootDir as File, "com.crashlytics.settings.json")
    }

    constructor(info: ContentInfo) {
        kind = 2
        payload = info
    }

    companion object {
        @JvmField
        @Volatile
        var bouncyCastleProvider: BouncyCastleProvider? = null

        @JvmStatic
        fun buildCacheFileName(
            cacheKey: String,
            extension: FileExtension,
            isTemp: Boolean
        ): String {
            val suffix = if (isTemp) extension.tempExtension() else extension.extension
            var sanitizedKey = cacheKey.replace("\\W+".toRegex(), "")
            // Long keys are replaced by their MD5 hex digest so the file name stays short enough.
            val maxKeyLength = 242 - suffix.length
            // A 16-byte MD5 digest yields 32 hex characters, well under the 242-character limit.
            if (sanitizedKey.length > maxKeyLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the key is truncated to the limit instead.
                    sanitizedKey = sanitizedKey.substring(0, maxKeyLength)
                    return "lottie_cache_" + sanitizedKey + suffix
                }
                val hash = digest.digest(sanitizedKey.toByteArray())
                val builder = StringBuilder()
                for (b in hash) {
                    builder.append(String.format("%02x", b))
                }
                sanitizedKey = builder.toString()
            }
            return "lottie_cache_" + sanitizedKey + suffix
        }
    }

    constructor(source: com.google.android.play.core.appupdate.f_2) {
        kind = 14
        val holder = InstanceHolder(source)
        val r = Providers.cached(HolderFactory(holder))
        val i = Providers.cached(PairHandler(4, holder, r))
        val chunk = Providers.cached(MultiHandler(holder, 13))

        val tuple = Providers.cached(com.facebook.applinks.b_2(i, 6, chunk, holder))
        this.payload = Providers.cached(WrappedHandler(tuple, 14))
    }

    /**
     * No virtual nodes are exposed.
     */
    fun createNodeInfo(id: Int): NodeInfo? {
        return null
    }

    fun findFocusedNode(id: Int): NodeInfo? {
        return null
    }

    fun logEvent(parameters: Bundle?, eventName: String?) {
        // Ensures the SDK class is loaded before the initialization check.
        r_2.a
        // Events are dropped unless the SDK check passes.
        if (f0_2.c()) {
            (payload as com.facebook.appevents.i_2).apply {
                g(parameters, eventName)
            }
        }
    }
    fun findCachedFile(cacheKey: String): File? {
        // Checked in the order JSON, ZIP, GZIP. Only final names are looked up, so unfinished temp
        // files are never returned.
        val jsonFile =
            File(getCacheDir(), buildCacheFileName(cacheKey, FileExtension.JSON, false))
        if (jsonFile.exists()) return jsonFile
        val zipFile =
            File(getCacheDir(), buildCacheFileName(cacheKey, FileExtension.ZIP, false))
        if (zipFile.exists()) return zipFile
        val gZipFile =
            File(getCacheDir(), buildCacheFileName(cacheKey, FileExtension.GZIP, false))
        if (gZipFile.exists()) return gZipFile
        return null
    }

    fun getCacheDir(): File {
        val cacheProvider = payload as androidx.work.impl.q_2
        val lottieCacheDir = File(cacheProvider.n.cacheDir, "lottie_network_cache")
        // A plain file in the directory's place is deleted so the directory can be created.
        if (lottieCacheDir.isFile) { //noinspection ResultOfMethodCallIgnored
            lottieCacheDir.delete()
        }
        if (!lottieCacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            lottieCacheDir.mkdirs()
        }
        return lottieCacheDir
    }

    /**
     * Payload must be a JsonEncoderConfig.
     */
    fun toJson(obj: Any?): String {
        val writer = StringWriter()
        try {
            val config = payload as JsonEncoderConfig
            JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues).apply {
                add(obj)
                finish()
                // On IOException the text written so far is returned, which may be empty.
                jsonWriter.flush()
            }
        } catch (e: IOException) {
            // The output written so far is returned.
        }
        return writer.toString()
    }

    @Throws(IOException::class)
    fun saveToCache(cacheKey: String, inputStream: InputStream, extension: FileExtension): File {
        val tempFileName = buildCacheFileName(cacheKey, extension, true)
        val tempFile =
            File(getCacheDir(), tempFileName)
        try { // write to the temp file.
            val output: OutputStream = FileOutputStream(tempFile)
            try {
                val buffer = ByteArray(1024)
                var read: Int
                while (inputStream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            inputStream.close()
        }
        return tempFile
    }


