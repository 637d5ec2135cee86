/*
 * Collects timing and size figures for one OkHttp call and reports them once through
 * SessionReporter as a request_monitor event. callStart records the URL and start time only for
 * requests with an sdk-version header, and the phase hooks fill in DNS, connect, body and server
 * timings. callEnd or callFailed then calls reportMetrics, which sends nothing if no URL was
 * recorded. A call answered by CacheInterceptor skips the network hooks, so its phase values and
 * encryptType stay 0.
 */
package com.bytedance.sdk.shortplay.feed.network

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.sdk.shortplay.feed.SessionReporter
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.regex.Pattern
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class TimingEventListener : EventListener() {

    private var startTime: Long = 0
    private var connectStartTime: Long = 0
    private var dnsStartTime: Long = 0
    private var responseBodyStartTime: Long = 0

    private var dnsUsedTime: Long = 0
    private var connectUsedTime: Long = 0

    var url: String? = null

    private var requestBodySize: Long = 0
    private var responseBodySize: Long = 0

    private var waitResponseTime: Long = 0
    private var serverInnerTiming: Long = 0

    private var responseBodyReadTime: Long = 0
    private var reported = false

    private var encryptType = 0
    /**
     * Only responseHeadersEnd clears this, and that hook fires for network responses only, so a
     * response from CacheInterceptor leaves it true.
     */
    private var fromCache = true

    companion object {
        /**
         * This matches a whole value such as "inner; dur=42, db; dur=3" and captures 42.
         */
        private val SERVER_TIMING_PATTERN = Pattern.compile("inner; dur=(\\d+).*")
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        val request = call.request()
        val sdkHeader = request.header("sdk-version")
        // Without the header, url stays null and reportMetrics skips the report.
        if (TextUtils.isEmpty(sdkHeader)) return
        url = request.url.toString()
        startTime = SystemClock.elapsedRealtime()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        fromCache = false
        // OkHttp sets both wall-clock timestamps on the network response, so this is the gap
        // between sending the request and receiving the headers.
        waitResponseTime = response.receivedResponseAtMillis - response.sentRequestAtMillis
        try {
            val serverTimings = response.headers.values("Server-Timing")
            for (timing in serverTimings) {
                if (timing.startsWith("inner")) {
                    val matcher = SERVER_TIMING_PATTERN.matcher(timing)
                    if (matcher.matches() && matcher.groupCount() > 0) {
                        serverInnerTiming = matcher.group(1)?.toLong() ?: 0
                    }
                    // Only the first value that starts with inner is examined, whether or not it
                    // matches.
                    break
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun reportMetrics() {
        // The flag makes the report one-shot even if both callEnd and callFailed arrive. It is set
        // before the URL check, so a skipped call is never reported later.
        if (reported) return
        reported = true
        if (TextUtils.isEmpty(url)) return

        val json = JSONObject()
        try {
            json.put("url", url)
            // duration runs from callStart on the monotonic elapsedRealtime clock, so changes to
            // the wall clock do not affect it.
            json.put("duration", SystemClock.elapsedRealtime() - startTime)
            json.put("dns_used_time", dnsUsedTime)
            json.put("connect_used_time", connectUsedTime)
            json.put("request_body_size", requestBodySize)
            json.put("response_body_size", responseBodySize)
            json.put("wait_response_time", waitResponseTime)
            json.put("server_inner_timing", serverInnerTiming)
            json.put("response_body_read_used_time", responseBodyReadTime)
            json.put("encrypt_type", encryptType)

            // A recorded failure gives error_code -1 with its message. Otherwise error_code is 0
            // and response_from is 1 for a cache hit and 0 for a network response.
            val error = this.failure
            if (error != null) {
                json.put("error_msg", error.message)
                json.put("error_code", -1)
            } else {
                json.put("error_code", 0)
                json.put("response_from", if (fromCache) 1 else 0)
            }
        } catch (ignored: JSONException) {
        }

        SessionReporter.report("request_monitor", json)
    }

    private var failure: IOException? = null

    override fun callEnd(call: Call) {
        super.callEnd(call)
        reportMetrics()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        failure = ioe
        reportMetrics()
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress,
                             proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        // This is set only when a new connection is opened, so a reused pooled connection leaves
        // 0. When there are several attempts, the last one wins.
        connectUsedTime = SystemClock.elapsedRealtime() - connectStartTime
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress,
                               proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        connectStartTime = SystemClock.elapsedRealtime()
    }

    override fun dnsEnd(call: Call, str: String, list: List<InetAddress>) {
        super.dnsEnd(call, str, list)
        dnsUsedTime = SystemClock.elapsedRealtime() - dnsStartTime
    }

    override fun dnsStart(call: Call, str: String) {
        super.dnsStart(call, str)
        dnsStartTime = SystemClock.elapsedRealtime()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        requestBodySize = byteCount
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        try {
            // Integer.parseInt(null) throws NumberFormatException. So the salted or plain body,
            // which has no x-pgli18n header, records 1, and the first body form records 4.
            encryptType = Integer.parseInt(request.header("x-pgli18n"))
        } catch (e: NumberFormatException) {
            encryptType = 1
        }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        responseBodySize = byteCount
        // This is the time from the start to the end of reading the body, and it stays 0 if the
        // body is never read.
        responseBodyReadTime = SystemClock.elapsedRealtime() - responseBodyStartTime
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        responseBodyStartTime = SystemClock.elapsedRealtime()
    }
}
