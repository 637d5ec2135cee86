// Parked, not compiled: code moved verbatim out of pending/app/holder/TaggedHolder.kt (first-commit lines as numbered below).
// Why: library internals merged into this class (Lottie, Glide, Firebase, OkHttp, tracing, Guava, OMID, spongycastle, vector PathParser, Facebook, AnyThink) that no app code constructs

// --- first-commit lines 3-28 ---
import adsconfig.AdsClient
import android.content.ClipDescription
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Pair
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.q3_2
import androidx.core.view.h1_2
import com.airbnb.lottie.l_2
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.z_2
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.n_2
import com.bumptech.glide.load.engine.r_2
import com.bumptech.glide.load.engine.y_2
import com.bytedance.applog.IAppLogInstance
import com.bytedance.applog.encryptor.EncryptorUtil
import com.bytedance.applog.util.HardwareUtils

// --- first-commit lines 30-45 ---
import com.facebook.internal.GamingAction
import com.facebook.internal.j_2
import com.facebook.internal.p0
import com.google.android.gms.internal.ads.zzaot
import com.google.android.gms.internal.ads.zzaoy
import com.google.android.gms.internal.ads.zzbbm
import com.google.android.gms.internal.ads.zzbyp
import com.google.android.gms.internal.ads.zzbyu
import com.google.android.gms.internal.ads.zzfri
import com.google.android.gms.internal.ads.zzfrj
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.measurement.internal.b0_2
import com.google.common.reflect.x_2
import com.google.firebase.crashlytics.internal.common.k_2
import com.google.firebase.crashlytics.internal.settings.c_2
import com.google.firebase.crashlytics.internal.settings.e

// --- first-commit lines 48-51 ---
import effects.TaggedTransition
import effects.TransitionSource
import executor.LoadExecutor
import functions.Mapper

// --- first-commit lines 55-80 ---
import home.ItemPosition
import home.TaggedCallback
import inject.InstanceProvider
import inputcontent.ContentInfoApi25
import items.ListedItem
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.v_2
import kotlinx.coroutines.channels.i_2
import kotlinx.coroutines.channels.s_2
import loadoptions.LoadOptions
import logcore.AppLogCore
import logcore.DefaultEncryptor
import logcore.LifeHookHandler
import logcore.LogEvent
import logcore.StreamUtils
import lottielog.AnimationLogger
import org.json.JSONObject
import payload.Digests
import payload.JsonPayload
import payload.PayloadConfig
import pools.PoolFactory
import runtime.ContextFactory
import supply.ValueFactory
import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener

// --- first-commit lines 82-101 ---
import transcode.Transcoder
import transition.Transition
import transition.TransitionBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.Vector
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipInputStream
import javax.crypto.KeyGenerator

// --- first-commit lines 106-449 ---
class TaggedHolder(var target: Any?, val type: Int) :
    EpoxyOnItemClickListener,
    Mapper,
    androidx.activity.result.a_2,
    Transcoder,
    zzfrj,
    com.google.android.material.button.a_2,
    FailureListener,
    ValueFactory,
    PoolFactory,
    zzaot,
    SuccessListener,
    CancelListener,
    JsonPayload,
    TransitionBuilder,
    InstanceProvider {

    companion object {
        @JvmField
        val DEVICE_QUERY_KEYS = arrayOf("tt_data", "device_platform")

        @JvmField
        val VERSION_QUERY_KEYS = arrayOf("", "version_code", "ab_version", "", "device_platform")

        @JvmField
        val INFO_QUERY_KEYS = arrayOf("", "app_version", "tt_data", "device_id")

        @JvmStatic
        fun createSettingsParams(settingsRequest: e): HashMap<String, String> {
            val params = HashMap<String, String>()
            params["build_version"] = settingsRequest.h
            params["display_version"] = settingsRequest.g
            params["source"] = Integer.toString(settingsRequest.i)
            val instanceId = settingsRequest.f
            if (!TextUtils.isEmpty(instanceId)) {
                params["instance"] = instanceId
            }
            return params
        }

        @JvmStatic
        fun addCrashlyticsHeaders(request: x_2, settingsRequest: e) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settingsRequest.a)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.2.1")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settingsRequest.b)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settingsRequest.c)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settingsRequest.d)
            val installIds = settingsRequest.e.c()
            putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", installIds.a)
        }

        @JvmStatic
        fun putHeader(request: x_2, key: String, value: String?) {
            if (value != null) {
                (request.w as HashMap<String, String>)[key] = value
            }
        }

        @JvmStatic
        fun toHex(bytes: ByteArray?): String {
            val builder = StringBuilder()
            if (bytes != null) {
                for (i in bytes.indices) {
                    val hex = Integer.toHexString(0xFF and bytes[i].toInt())
                    if (hex.length == 1) builder.append('0')
                    builder.append(hex)
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun addEncryptionKeys(
            appLog: IAppLogInstance,
            obj: JSONObject
        ) {
            if (!appLog.encryptAndCompress) return
            val keys: Array<String?>? = try {
                val keysTemp = arrayOfNulls<String?>(2)
                val keyGenerator = KeyGenerator.getInstance("AES")
                val random = SecureRandom()
                keyGenerator.init(128, random)
                val key = keyGenerator.generateKey()
                keysTemp[0] = toHex(key.encoded)
                val ivBytes = ByteArray(8)
                random.nextBytes(ivBytes)
                keysTemp[1] = toHex(ivBytes)
                if (!TextUtils.isEmpty(keysTemp[0]) && keysTemp[0]!!.length == 32 && !TextUtils.isEmpty(keysTemp[1]) && keysTemp[1]!!.length == 16) keysTemp else null
            } catch (e: Throwable) {
                null
            }
            if (keys != null) {
                try {
                    obj.put("key", keys[0])
                    obj.put("", keys[1])
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    override fun build(source: DataSource?, isFirstResource: Boolean): Transition {
        val transition = (target as TransitionSource).build(source, isFirstResource)
        return TaggedTransition(this, 9, transition, false)
    }

    override fun onFailure(exception: Exception?) {
        when (type) {

            12 -> (target as s_2 as i_2).o(exception!!)
            else -> (target as CountDownLatch).countDown()
        }
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun c(value: Any?) {
        val result = value as ActivityResult
        val activity = target as ProxyBillingActivityV2
        val data = result.u
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = activity.v
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = result.n
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    override fun transcode(resource: y_2?, options: LoadOptions?): y_2? {
        return if (resource == null) null else com.bumptech.glide.load.resource.bitmap.d(target as Resources, resource)
    }

    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        PayloadConfig.shared
        writer.name("params").beginObject()
        val body = target as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, 0)
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = Digests.digest(encoded, "")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    @Throws(IOException::class)
    fun parseAnimation(
        context: Context?,
        cacheKeyBase: String,
        inputStream: InputStream?,
        contentType: String?,
        assetFilePath: String?
    ): z_2 {
        val contentTypeStr = contentType ?: "application/json"
        val composition: z_2
        val fileExtension: FileExtension
        val cacheKey = cacheKeyBase
        val primary = target as AnimationNetworkCache

        when {

            contentTypeStr.contains("application/zip") || contentTypeStr.contains("application/x-zip") || contentTypeStr.contains(
                "application/x-zip-compressed"
            ) || cacheKey.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith(
                    ".lottie"
                )
                -> {

                AnimationLogger.debug()

                fileExtension = FileExtension.ZIP
                composition = if (assetFilePath != null) {
                    primary.writeTempFile(cacheKey, inputStream, fileExtension).absolutePath
                        .let { tempPath ->
                            l_2.f(
                                context,
                                ZipInputStream(FileInputStream(tempPath)),
                                cacheKey
                            )
                        }
                } else {
                    l_2.f(context, ZipInputStream(inputStream), null)
                }
            }

            contentTypeStr.contains("application/gzip") || contentTypeStr.contains("application/x-gzip") || cacheKey.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith("")
                -> {
                AnimationLogger.debug()

                fileExtension = FileExtension.GZIP
                composition = if (assetFilePath != null) {
                    primary.writeTempFile(cacheKey, inputStream, fileExtension).absolutePath
                        .let { tempPath ->
                            l_2.c(
                                GZIPInputStream(FileInputStream(tempPath)),
                                cacheKey
                            )
                        }
                } else {
                    l_2.c(GZIPInputStream(inputStream), null)
                }
            }

            else -> {

                AnimationLogger.debug()

                fileExtension = FileExtension.JSON
                composition = if (assetFilePath != null) {
                    primary.writeTempFile(cacheKey, inputStream, fileExtension).absolutePath
                        .let { tempPath ->
                            l_2.c(FileInputStream(tempPath), cacheKey)
                        }
                } else {
                    l_2.c(inputStream, null)
                }
            }
        }

        if (assetFilePath != null && composition.a != null) {

            val filename =
                AnimationNetworkCache.fileNameFor(
                    cacheKey, fileExtension, true
                )
            val file = File(primary.cacheDir(), filename)
            val oldPath = file.absolutePath

            val tempPath = oldPath.replace(".temp", "")
            val newFile = File(tempPath)
            val renameSuccess = file.renameTo(newFile)

            newFile.toString()
            AnimationLogger.debug()
            if (!renameSuccess) {
                AnimationLogger.warning("Unable to rename cache file " + file.absolutePath + "" + newFile.absolutePath + ".")
            }
        }

        return composition
    }

    override fun zza(failure: zzaoy) {
        val primary = target as zzbyu
        primary.zzd(failure)
    }

    override fun zza(state: zzfri) {
        val primary = target as com.google.android.gms.ads.internal.overlay.o_2
        if (!TextUtils.isEmpty(state.zzb())) {
            if (!(AdsClient.instance.flags.zzb(zzbbm.zzlt) as Boolean)
            ) {
                primary.b = state.zzb()
            }
        }

        when (state.zza()) {

            8157 -> {
                primary.a = false
                primary.b = null
                primary.c = null
            }


            8152 -> {
                val map = HashMap<String, String>()
                zzbyp.zzf.execute(
                    h1_2(
                        primary,
                        4,
                        "onLMDOverlayOpened",
                        map
                    )
                )
            }


            8153 -> {

                val hashMap = HashMap<String, String>()
                zzbyp.zzf.execute(
                    h1_2(
                        primary,
                        4,
                        "onLMDOverlayClicked",
                        hashMap
                    )
                )
            }


            8155 -> {

                val map = HashMap<String, String>()
                zzbyp.zzf.execute(
                    h1_2(
                        primary,
                        4,
                        "onLMDOverlayClose",
                        map
                    )
                )
            }


            8160, 8161, 8162 -> {

                val map = HashMap<String, String>()
                map["error"] = state.zza().toString()
                zzbyp.zzf.execute(
                    h1_2(
                        primary,
                        4,
                        "onLMDOverlayFailedToOpen",
                        map
                    )
                )
            }
        }
    }

// --- first-commit lines 480-768 ---

    constructor(
        action: String,
        parameters: Bundle?
    ) : this(null, 9) {
        val params = parameters ?: Bundle()
        val gamingVersionList: List<Any> = GamingAction.values().map { gamingAction -> gamingAction.rawValue }
        val uri: Uri =
            if (gamingVersionList.contains(action)) {
                com.facebook.r_2.a
                p0.b(
                    params,
                    String.format("", *arrayOf<Any?>("")),
                    Intrinsics.j(action, "/dialog/")
                )
            } else {
                p0.b(params, j_2.d(), com.facebook.r_2.d() + "/dialog/" + action)
            }
        target = uri
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) : this(
        target = null, type = 18
    ) {
        val primary =
            if (Build.VERSION.SDK_INT >= 25) {
                ContentInfoApi25(contentUri, description, linkUri)
            } else {
                x_2(contentUri, 7, description, linkUri)
            }
        target = primary
    }

    /** Creates a holder whose target depends on [type]; unknown types hold a map. */
    constructor(type: Int) : this(null, type) {
        when (type) {
            8 -> target = com.facebook.r_2.a()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
            23 -> target = CountDownLatch(1)
            24 -> target = Vector<ListedItem>()
            27 -> {}
            else -> target = LinkedHashMap<String, Any?>()
        }
    }

    fun putAllValues(values: HashMap<String, Any?>) {
        for ((code, instance) in values) {
            putBoxedValue(code, instance)
        }
    }

    fun putBoxedValue(key: String, additionalStringMap: Any?) {
        val primary = target as LinkedHashMap<String, Any?>
        var primaryVal = additionalStringMap
        if (primaryVal != null) {
            val primaryClass = primaryVal::class
            // Supported types are stored as is; primitive arrays are boxed, anything else is rejected.
            if (!(primaryClass == Boolean::class || primaryClass == Byte::class || primaryClass == Int::class || primaryClass == Long::class || primaryClass == Float::class || primaryClass == Double::class || primaryClass == String::class || primaryClass == Array<Boolean>::class || primaryClass == Array<Byte>::class || primaryClass == Array<Int>::class || primaryClass == Array<Long>::class || primaryClass == Array<Float>::class || primaryClass == Array<Double>::class || primaryClass == Array<String>::class)) {

                if (primaryClass == BooleanArray::class) {
                    val listValNeedType = primaryVal as BooleanArray
                    val boxed = arrayOfNulls<Boolean>(listValNeedType.size)
                    for (listValNeedValue in listValNeedType.indices) {
                        boxed[listValNeedValue] = listValNeedType[listValNeedValue]
                    }
                    primaryVal = boxed
                } else if (primaryClass == ByteArray::class) {
                    val listValNeedType = primaryVal as ByteArray
                    val boxed = arrayOfNulls<Byte>(listValNeedType.size)
                    for (listValNeedValue in listValNeedType.indices) {
                        boxed[listValNeedValue] = listValNeedType[listValNeedValue]
                    }
                    primaryVal = boxed
                } else if (primaryClass == IntArray::class) {
                    val listValNeedType = primaryVal as IntArray
                    val boxed = arrayOfNulls<Int>(listValNeedType.size)
                    for (listValNeedValue in listValNeedType.indices) {
                        boxed[listValNeedValue] = listValNeedType[listValNeedValue]
                    }
                    primaryVal = boxed
                } else if (primaryClass == LongArray::class) {
                    val listValNeedType = primaryVal as LongArray
                    val boxed = arrayOfNulls<Long>(listValNeedType.size)
                    for (listValNeedValue in listValNeedType.indices) {
                        boxed[listValNeedValue] = listValNeedType[listValNeedValue]
                    }
                    primaryVal = boxed
                } else if (primaryClass == FloatArray::class) {
                    val listValNeedType = primaryVal as FloatArray
                    val boxed = arrayOfNulls<Float>(listValNeedType.size)
                    for (listValNeedValue in listValNeedType.indices) {
                        boxed[listValNeedValue] = listValNeedType[listValNeedValue]
                    }
                    primaryVal = boxed
                } else if (primaryClass == DoubleArray::class) {
                    val listValNeedType = primaryVal as DoubleArray
                    val boxed = arrayOfNulls<Double>(listValNeedType.size)
                    for (listValNeedValue in listValNeedType.indices) {
                        boxed[listValNeedValue] = listValNeedType[listValNeedValue]
                    }
                    primaryVal = boxed
                } else {
                    throw IllegalArgumentException("Key $key has invalid type $primaryClass")
                }
            }
        }
        primary[key] = primaryVal
    }

    fun buildData(): androidx.work.f_2 {
        val data = androidx.work.f_2(target as LinkedHashMap<String, Any?>)
        v_2.o(data)
        return data
    }

    override fun apply(value: Any?): Any {
        val primary = target as io.reactivex.internal.operators.maybe.f_2
        return primary
    }

    override fun create(): Any {

        val primary = target as q3_2
        val executor = primary.a as LoadExecutor
        val callback = primary.e as n_2
        val secondCallback = primary.f as n_2
        val secondExecutor = primary.b as LoadExecutor
        val thirdExecutor = primary.c as LoadExecutor
        val fourthExecutor = primary.d as LoadExecutor
        val sharedState = primary.g as x_2
        return r_2(executor, secondExecutor, thirdExecutor, fourthExecutor, callback, secondCallback, sharedState)
    }

    override fun get(): Any {
        val primary = target as InstanceHolder
        val context = primary.instance as Context
        return ContextFactory(
            context,
            com.google.android.gms.measurement.internal.x_2(25),
            b0_2(24)
        )
    }

    constructor(response: AnimationNetworkCache, responseBody: com.google.android.gms.measurement.internal.z_2?) : this(response, 0)

    constructor(context: Context) : this(
        target = null, type = 15
    ) {
        val primary =
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).metaData ?: Bundle.EMPTY
        target = primary
    }

    constructor(url: String?, marker: com.google.android.gms.measurement.internal.a0?) : this(url, 14) {
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
    }

    fun addGeoToEvent(event: LogEvent) {
        try {
            val properties = event.properties ?: JSONObject()
            if ((target as LifeHookHandler).configHolder.initConfig.isScreenOrientationEnabled) {
                properties.put(
                    "\$screen_orientation",
                    if (HardwareUtils.getScreenOrientation((target as LifeHookHandler).appLog.context) == 2) "landscape" else "portrait"
                )
            }
            val location = (target as LifeHookHandler).appLog.location
            if (location != null) {
                properties.put("\$longitude", location.longitude)
                properties.put("\$latitude", location.latitude)
                properties.put("\$geo_coordinate_system", location.coordinateSystem)
            }
            if (properties.length() > 0) {
                event.properties = properties
            }
        } catch (e: Throwable) {
            (target as LifeHookHandler).appLog.logger
                .error(4, Collections.singletonList("LifeHook"), "Do beforeEventSave failed", e)
        }
    }

    fun addItem(img: ListedItem) {
        val primary = target as Vector<ListedItem>
        primary.addElement(img)
    }

    fun addTtInfoToUrl(url: String?): String? {
        if (TextUtils.isEmpty(url)) {
            return url
        }
        if (!(target as AppLogCore).encryptEnabled) {
            return url
        }
        val uri = Uri.parse(url)
        val encodedQuery = uri.encodedQuery
        val list = ArrayList<Pair<String, String?>>()
        val keys = INFO_QUERY_KEYS
        for (i in 0 until 4) {
            val key = keys[i]
            val queryParameter = uri.getQueryParameter(key)
            if (!TextUtils.isEmpty(queryParameter)) {
                list.add(Pair(key, queryParameter))
            }
        }
        val builder = uri.buildUpon()
        builder.clearQuery()
        for (pair in list) {
            builder.appendQueryParameter(pair.first, pair.second)
        }
        val encoded = Base64.encode(compressAndEncrypt(encodedQuery), 8)
        builder.appendQueryParameter("tt_info", String(encoded))
        return builder.build().toString()
    }

    fun compressAndEncrypt(str: String?): ByteArray {
        val stream = ByteArrayOutputStream(8192)
        var gzipStream: GZIPOutputStream? = null
        try {
            if ((target as AppLogCore).encryptEnabled) {
                gzipStream = GZIPOutputStream(stream)
                gzipStream.write(str!!.toByteArray(charset("UTF-8")))
            } else {
                stream.write(str!!.toByteArray(charset("UTF-8")))
            }
        } catch (e: Throwable) {
            (target as AppLogCore).logger
                .error(Collections.singletonList("EncryptUtils"), "Convert string to bytes failed", e)
        } finally {
            StreamUtils.closeQuietly(gzipStream)
        }
        var bytes = stream.toByteArray()
        val core = target as AppLogCore
        if (core.encryptEnabled) {
            if (core.initConfig != null && core.initConfig.encryptor != null) {
                val encryptor = core.initConfig.encryptor
                val length = bytes.size
                bytes = (encryptor as DefaultEncryptor).encrypt(bytes, length)
            } else {
                bytes = EncryptorUtil.encrypt(bytes, bytes.size)
            }
        }
        return bytes
    }

    fun getItem(index: Int): ListedItem {
        val primary = target as Vector<ListedItem>
        return primary.elementAt(index)
    }

    fun readSessionsEnabled(): Boolean? {
        val bundle = target as Bundle
        val primary = if (bundle.containsKey("firebase_sessions_enabled")) bundle.getBoolean("firebase_sessions_enabled") else null
        return primary
    }

    fun recordCrash(
        settingsProvider: c_2?,
        thread: Thread,
        ex: Throwable?
    ) {
        val primary = target as k_2
        synchronized(primary) {
            Objects.toString(ex)
            thread.name
            val timestamp = System.currentTimeMillis()
            val worker = primary.e_3.a
            val crashTask = com.google.firebase.crashlytics.internal.common.i_2(
                primary,
                timestamp,
                ex,
                thread,
                settingsProvider
            )
            val pending = synchronized(worker.u) {
                val next = worker.v.continueWithTask(worker.n, TaggedCallback(crashTask, 16))
                worker.v = next
                next
            }
            try {
                com.google.firebase.crashlytics.internal.common.y_2.a(pending)
            } catch (unused: Exception) {
            }
        }
    }

