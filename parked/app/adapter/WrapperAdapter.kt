// Parked, not compiled: code moved verbatim out of pending/app/adapter/WrapperAdapter.kt (first-commit lines as numbered below).
// Why: library internals merged into this class (ByteDance AppLog, Play services, OMID, Material, Guava internals) that no app code builds

// --- first-commit lines 3-4 ---
import android.app.UiModeManager
import android.content.ClipData

// --- first-commit lines 6-6 ---
import android.net.Uri

// --- first-commit lines 8-11 ---
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContentInfo
import android.view.MenuItem

// --- first-commit lines 13-20 ---
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.app.h0_2
import androidx.core.view.w0_2
import androidx.fragment.app.k0_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.room.x_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

// --- first-commit lines 24-44 ---
import com.bytedance.applog.log.IAppLogLogger
import com.bytedance.applog.log.LogUtils
import com.bytedance.applog.network.INetworkClient
import com.bytedance.applog.network.RangersHttpException
import com.bytedance.bdtracker.f3_2
import com.google.android.gms.ads.nonagon.signalgeneration.w_2
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.ads.zzdct
import com.google.android.gms.internal.ads.zzgal
import com.google.android.gms.internal.base.zac
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.common.collect.ImmutableMap
import com.google.common.reflect.v_2
import com.google.common.reflect.z_2
import com.iab.omid.library.mmadbridge.adsession.DeviceCategory
import com.iab.omid.library.mmadbridge.adsession.OutputDeviceStatus
import com.iab.omid.library.mmadbridge.adsession.media.Position
import com.mbridge.msdk.advanced.manager.e

// --- first-commit lines 46-46 ---
import com.cylemex.app.ui.main.NavigationListener

// --- first-commit lines 58-58 ---
import d0.q_2

// --- first-commit lines 62-67 ---
import app.analytics.a2_2
import app.analytics.b2_2
import app.analytics.d2_2
import app.analytics.p1_2
import app.analytics.p2
import app.analytics.x2_2

// --- first-commit lines 69-95 ---
import f8.i_2
import group.deny.highlight.HighlightGuide
import h.j_2
import h.l_2
import holder.DataStore
import io.reactivex.internal.operators.flowable.d0_2
import io.reactivex.internal.operators.flowable.u_2
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.UUID
import java.util.zip.GZIPInputStream

// --- first-commit lines 99-99 ---
import u9.t1_2

// --- first-commit lines 107-115 ---
) :
    androidx.core.view.c_2,
    androidx.profileinstaller.c_2, q_2,
    zzgal,
    j_2,
    f9.c_2,
    ff.b_2,
    qf.c_2,
    INetworkClient, x2_2, t_2, androidx.core.view.y_2, ig.y_2 {

// --- first-commit lines 140-247 ---
    /**
     * Type 14 gives an empty ImmutableMap and 16 gives the result of e.h. Every other value gives
     * a new empty HashSet.
     */
    constructor(type: Int) : this(
        delegate = when (type) {
            14 -> ImmutableMap.of<Any, Any>()
            16 -> e.h("create(...)")
            else -> HashSet<Any>()
        }
    )

    constructor(context: Context) : this(delegate = com.facebook.appevents.i_2(context, null))

    /**
     * Buffer.limit throws IllegalArgumentException if limit is negative or larger than bs.size.
     * Reads are big-endian.
     */
    constructor(bs: ByteArray, limit: Int) : this(
        delegate = (ByteBuffer.wrap(bs).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(limit) as ByteBuffer
    )

    constructor(data: ClipData, source: Int) : this(delegate = androidx.core.os.j_2.k(data, source))

    override fun g(menu: l_2, item: MenuItem): Boolean {
        val bottomNav: NavigationBarView = delegate as BottomNavigationView
        // Reselecting the tab that is already selected does not navigate. It pushes that tab's
        // position in tabIds to refreshSubject and consumes the event.
        if (bottomNav.y != null && item.itemId == bottomNav.selectedItemId) {
            val navListener = bottomNav.y as NavigationListener
            val fragment = navListener.fragment
            val mainViewModel = fragment.viewModel
            val index = kotlin.collections.o_2.o(fragment.tabIds, item.itemId)
            mainViewModel.refreshSubject.onNext(index)
            return true
        }
        val listener = bottomNav.x
        if (listener != null) {
            (listener as NavigationListener).a(item)
        }
        // Returning false after notifying the listener leaves the selection to the navigation
        // view.
        return false
    }

    override fun e(menu: l_2) {
    }

    override fun zzb(value: Any?) {
        val signalValue = value as w_2
        (delegate as zzdct).zza(signalValue)
    }

    override fun onError(error: Throwable) {
        (delegate as ig.b_2).onError(error)
    }

    override fun onSubscribe(disposable: io.reactivex.disposables.b_2) {
        (delegate as ig.b_2).onSubscribe(disposable)
    }

    /**
     * The success value is ignored, and the delegate only sees completion.
     */
    override fun onSuccess(value: Any?) {
        (delegate as ig.b_2).onComplete()
    }

    override fun h(currentView: View): Boolean {
        val viewPager = currentView as ViewPager2
        val nextPage = viewPager.currentItem + 1
        val pager = (delegate as androidx.work.impl.model.i_2).w as ViewPager2
        // The page to the right of currentView is shown on the delegate's pager only when its K
        // flag is set. The event counts as handled either way.
        if (pager.K) {
            pager.c(nextPage, true)
        }
        return true
    }

    override fun zza(): Any {
        val context = ((delegate as DataStore).target as com.google.android.play.core.appupdate.f_2).a
        // A new update manager is built on every call.
        val updateManager = com.google.android.play.core.appupdate.l_2(context)
        return updateManager
    }

    override fun zza(error: Throwable) {
        (delegate as zzdct).zzb(error.message)
    }

    override fun a(first: Any?, second: Any?): Boolean {
        return p1_2.n(first as String?, second as String?)
    }

    override fun a(): String? {
        val deviceId = (delegate as h0_2).f("device_id")
        return deviceId
    }

    override fun a(deviceId: Any?) {
        (delegate as h0_2).e("device_id", deviceId as String?)
    }

    override fun d(value: Any?, key: String?, strategy: p2?): String? {
        // Without a strategy, the text is returned unchanged.
        val text = value as String?
        return if (strategy != null) strategy.g(text, key) else text

// --- first-commit lines 314-624 ---
        p1_2.P(context, "https://app.example/v1/h5/common/termsService.html")
    }

    @Throws(RangersHttpException::class)
    override fun execute(
        method: Byte,
        requestUrl: String,
        body: JSONObject?,
        headers: Map<String?, String?>?,
        returnType: Byte,
        gzip: Boolean,
        timeout: Int
    ): ByteArray? {
        // The delegate must be a b2_2 here. Its engine's logger and monitor receive every log and
        // timing call for this request.
        val validator = delegate as b2_2
        validator.b.D.debug(11, "Start request http url: {}", requestUrl)
        val engine = validator.b
        val logger: IAppLogLogger = engine.D

        var conn: HttpURLConnection? = null
        var wr: DataOutputStream? = null
        var `in`: BufferedReader? = null
        var sin: InputStream? = null
        var returnStream: ByteArrayOutputStream? = null
        var isGzipData = false

        // elapsedRealtime is monotonic and feeds the duration passed to the monitor.
        // currentTimeMillis gives the wall-clock times reported in the begin and end events.
        val _start = SystemClock.elapsedRealtime()
        val requestTime = System.currentTimeMillis()
        // The same id is passed to the begin and end events so they can be paired.
        val requestId = UUID.randomUUID().toString()
        var responseData: ByteArray = ByteArray(0)
        try {
            val url = URL(requestUrl)
            conn = url.openConnection() as HttpURLConnection
            // With zero or a negative timeout, the connection keeps its default timeouts.
            if (timeout > 0) {
                conn.connectTimeout = timeout
                conn.readTimeout = timeout
            }
            // Only 0 (GET) and 1 (POST) are accepted. Any other value returns null before a
            // connection is made, and no end event is sent.
            when (method) {
                0.toByte() -> {
                    conn.doOutput = false
                    conn.requestMethod = "GET"
                }

                1.toByte() -> {
                    conn.doOutput = true
                    conn.requestMethod = "POST"
                }

                else -> {
                    logger.warn(11, "Unknown method")
                    return null
                }
            }

            if (headers != null && !headers.isEmpty()) {
                for ((key, value) in headers) {
                    // Headers with an empty key or value are skipped rather than sent.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        conn.addRequestProperty(key, value)
                    } else {
                        logger.error(11, "Header key is empty")
                    }
                }
            }
            // This runs after the caller's headers, and setRequestProperty replaces any
            // Accept-Encoding the caller supplied, so the response may always come back
            // gzip-encoded.
            conn.setRequestProperty("Accept-Encoding", "gzip")

            LogUtils.sendJsonFetcher(
                "do_request_begin",
                d2_2(
                    validator, conn, requestId, requestUrl, body,
                    method, requestTime
                )
            )

            val param: ByteArray?
            val content: String? = body?.toString()

            if (content != null) {
                // With gzip set, the body goes through validator.c instead of being sent as plain
                // UTF-8 bytes.
                param = if (gzip) {
                    validator.c.m(content)
                } else {
                    content.toByteArray(charset("UTF-8"))
                }
            } else {
                param = null
            }

            // A null or empty body writes nothing, even for POST.
            if (param != null && param.isNotEmpty()) {
                wr = DataOutputStream(conn.getOutputStream())
                wr.write(param)
                wr.flush()
            }

            // 响应返回
            val responseCode = conn.responseCode
            val responseTime = System.currentTimeMillis()
            logger.debug(
                11,
                "http response:{} message:{}",
                responseCode,
                conn.responseMessage
            )

            t1_2.d(
                engine.getMonitor(),
                url,
                _start,
                responseCode,
                conn.responseMessage
            )

            // Only 200 counts as success. Any other code, including other 2xx codes, sends an end
            // event without data and then throws RangersHttpException.
            if (responseCode == 200) {
                // 是否为gzip压缩数据
                val contentEncoding = conn.contentEncoding
                isGzipData = "gzip".equals(contentEncoding, ignoreCase = true)

                if (returnType.toInt() == 0) { // Return type: 0 - text, otherwise bytes
                    // The limit is 10 * 1024 = 10240 bytes. An unknown length reports -1 and
                    // passes this check. A larger body is only logged, so the caller gets an empty
                    // array and the end event is still sent.
                    if (conn.contentLength < 10 * 1024) { // Less than 10K
                        val textStream = conn.inputStream // 获取响应流
                        `in` = if (isGzipData) {
                            BufferedReader(InputStreamReader(GZIPInputStream(textStream)))
                        } else {
                            BufferedReader(InputStreamReader(textStream))
                        }
                        // available() is only an initial capacity hint, not the body length.
                        val responseBuilder = StringBuilder(textStream.available())
                        var responseLine: String?
                        while (`in`.readLine().also { responseLine = it } != null) {
                            responseBuilder.append(responseLine)
                            // Each line is re-joined with "\n", so the rebuilt text always ends
                            // with a newline whatever line endings the server used.
                            responseBuilder.append("\n")
                        }
                        logger.debug(11, "http responseBody: {}", responseBuilder.toString())

                        // The text body must parse as a JSON object. Otherwise the JSONException
                        // lands in the catch below, is reported with code -1, and the method
                        // returns the empty array.
                        val responseJson = JSONObject(responseBuilder.toString())
                        // On Android's org.json, putting a null value removes the key. A response
                        // without Set-Cookie therefore leaves no such field.
                        responseJson.put("Set-Cookie", conn.getHeaderField("Set-Cookie"))
                        responseData =
                            responseJson.toString().toByteArray(charset("UTF-8"))
                    } else {
                        logger.error(11, "contentLength large than max")
                    }
                } else {
                    var response1: InputStream = conn.inputStream
                    if (isGzipData) {
                        response1 = GZIPInputStream(response1)
                    }
                    sin = response1
                    returnStream = ByteArrayOutputStream()
                    val data = ByteArray(1024)
                    var count = 0
                    while (response1.read(data).also { count = it } != -1) {
                        returnStream.write(data, 0, count)
                    }
                    responseData = returnStream.toByteArray()
                    logger
                        .debug(11, "http responseBody byte length: {}", responseData.size)
                }

                LogUtils.sendJsonFetcher(
                    "do_request_end",
                    a2_2(
                        validator, requestId,
                        responseCode, responseData, null, responseTime, conn
                    )
                )
            } else {
                val message = conn.responseMessage
                LogUtils.sendJsonFetcher(
                    "do_request_end",
                    a2_2(
                        validator, requestId,
                        responseCode, null, message, responseTime, conn
                    )
                )
                throw RangersHttpException(responseCode, conn.responseMessage)
            }
        } catch (throwable: Throwable) {
            logger.error(11, "Send request failed", throwable)
            // HTTP status failures already sent their end event, so they are rethrown as-is
            // without a second report.
            if (throwable is RangersHttpException) {
                throw throwable
            } else {
                val message = throwable.message
                val responseTime = System.currentTimeMillis()
                LogUtils.sendJsonFetcher(
                    "do_request_end",
                    a2_2(
                        validator, requestId,
                        -1, null, message, responseTime, conn
                    )
                )
                // Only a timeout is turned into f3_2. Every other failure falls through and
                // returns responseData, which is normally still the empty array.
                if (throwable is SocketTimeoutException) {
                    throw f3_2("Request timeout")
                }
            }
        } finally {
            // All four streams are closed on every path, including the early null return and
            // thrown exceptions.
            p1_2.j(wr)
            p1_2.j(`in`)
            p1_2.j(sin)
            p1_2.j(returnStream)
        }
        return responseData
    }

    override fun a(resultCode: Int, data: Serializable?) {
        // data is read as a Throwable only for codes 6, 7 and 8. Every code is then passed to
        // setResultCode.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            val error = data as Throwable?
        }
        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun build(): androidx.core.view.f_2 {
        return androidx.core.view.f_2(g2.b_2((delegate as ContentInfo.Builder).build()))
    }

    override fun setFlags(flags: Int) {
        androidx.core.os.j_2.v(delegate as ContentInfo.Builder, flags)
    }

    override fun b(uri: Uri?) {
        androidx.core.os.j_2.w(delegate as ContentInfo.Builder, uri)
    }

    override fun setExtras(extras: Bundle?) {
        androidx.core.os.j_2.x(delegate as ContentInfo.Builder, extras)
    }

    /**
     * The TelemetryData is written into the parcel before transaction 1 is sent. The task is then
     * completed with null without waiting for a reply.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val gmsClient = client as f7.c_2
        val completionSource = taskSource as i_2
        val service = gmsClient.getService() as f7.a_2
        val parcel = service.zaa()
        zac.zac(parcel, delegate as TelemetryData)
        service.zad(1, parcel)
        completionSource.b(null)
    }

    override fun f(view: View, insets: androidx.core.view.a2_2): androidx.core.view.a2_2 {
        val appBar = delegate as AppBarLayout
        val viewMap = w0_2.a
        // Insets are kept only when the app bar fits system windows, and null is stored otherwise.
        // Relayout runs only when the stored value changes, and the insets are returned
        // unconsumed.
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        if (!Objects.equals(appBar.z, newInsets)) {
            appBar.z = newInsets
            // Drawing stays enabled only while O is set and there is a positive top inset.
            appBar.setWillNotDraw(!(appBar.O != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return insets
    }

    fun resolveTypeVariable(
        typeParam: TypeVariable<*>,
        arg1: com.google.common.reflect.f_2
    ): Type? {
        val unresolvedType = com.google.common.reflect.g_2(typeParam)
        val typeArg1 = delegate as ImmutableMap<*, *>
        // A mapped type is resolved through j_2. An unmapped variable is rebuilt from its bounds.
        val type = typeArg1[unresolvedType] as Type?
        if (type == null) {
            val bounds = typeParam.bounds
            // A variable with no bounds is returned as-is.
            if (bounds.isEmpty()) {
                return typeParam
            }
            val boundsResolved = com.google.common.reflect.j_2(arg1).c(bounds)
            // The original variable is reused only when v_2.a holds and resolving left the bounds
            // unchanged. Otherwise a new variable with the resolved bounds is created.
            return if (v_2.a && bounds.contentEquals(boundsResolved)) typeParam else z_2.e(
                typeParam.genericDeclaration, typeParam.name, boundsResolved
            )
        } else {
            return com.google.common.reflect.j_2(arg1).b(type)
        }

// --- first-commit lines 694-744 ---
    }

    // 剩余字节不足 2 个时返回 -1
    fun getShortAt(offset: Int): Short {
        val byteBuffer = delegate as ByteBuffer
        // The position stays 0 after wrap, so remaining() equals the limit. With a limit of 10,
        // offset 8 reads bytes 8 and 9, while offset 9 returns -1.
        return if (byteBuffer.remaining() - offset >= 2) byteBuffer.getShort(offset) else (-1).toShort()
    }

    fun buildDeviceInfo(webView: View): JSONObject {
        val json = nb.b_2.a(0, 0, 0, 0)
        val outputDeviceStatus = nb.c_2.a
        val uiModeManager: UiModeManager? = je.a_2.a
        var deviceCategory: DeviceCategory = DeviceCategory.OTHER
        if (uiModeManager != null) {
            when (uiModeManager.getCurrentModeType()) {
                4 -> {
                    deviceCategory = DeviceCategory.CTV
                }

                1 -> {
                    deviceCategory = DeviceCategory.MOBILE
                }

                else -> {
                    deviceCategory = DeviceCategory.OTHER
                }
            }
        }
        // Only CTV consults nb.c_2.a. Every other category gives UNKNOWN, so noOutputDevice is
        // always false there.
        val status = if (deviceCategory != DeviceCategory.CTV) {
            OutputDeviceStatus.UNKNOWN
        } else {
            nb.c_2.a
        }
        var noOutputDevice = false
        when (status) {
            OutputDeviceStatus.NOT_DETECTED -> {
                noOutputDevice = true
            }

            else -> {}
        }
        // A failed put is ignored, and the object is returned without the key.
        try {
            json.put("noOutputDevice", noOutputDevice)
        } catch (jsonException: JSONException) {
        }
        return json

// --- first-commit lines 761-772 ---
        /**
         * 将 Position 对象包装为 WrapperAdapter。
         * @param position Position 对象。
         * @return 封装后的 WrapperAdapter。
         */
        @JvmStatic
        fun wrap(position: Position): WrapperAdapter {
            // A null position is rejected with "Position is null" before wrapping.
            je.g_2.a(position, "Position is null")
            return WrapperAdapter(position)
        }


// --- first-commit lines 783-796 ---
        @JvmStatic
        fun obtain(
            row: Int, rowSpan: Int, col: Int,
            colSpan: Int, selected: Boolean
        ): WrapperAdapter {
            // The heading flag is always false, and only the selected state comes from the caller.
            return WrapperAdapter(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    row, rowSpan, col, colSpan,
                    false, selected
                )
            )
        }


