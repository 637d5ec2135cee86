/*
 * Sends JSON POST requests through one shared OkHttp client and returns decoded JSON through
 * JsonCallback. doRequest adds app_id to the URL and picks a body form: the MVCryptUtils form with
 * header x-pgli18n 4, else an AES body keyed from a fresh Salt header, else plain JSON. It then
 * adds the version, os and token headers and enqueues the call. Each response passes through
 * decryptResponse and is parsed. If the first form gets code 10014 or 10015, the same call is sent
 * again in the salted form. A CacheTag on the request lets CacheInterceptor serve or store the
 * body, and each call gets its own TimingEventListener.
 */
package com.bytedance.sdk.shortplay.feed

import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.bytedance.sdk.component.pglcrypt.MVCryptUtils
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.feed.config.AppConfig
import com.bytedance.sdk.shortplay.feed.network.CacheInterceptor
import com.bytedance.sdk.shortplay.feed.network.CacheTag
import com.bytedance.sdk.shortplay.feed.network.TimingEventListener
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Request.Builder as RequestBuilder
import util.BookStringHelper

class NetClient private constructor() {

    /**
     * The Boolean from onResponse2 decides in doRequest whether the raw body is cached. Network,
     * status and parse failures all reach onFailure2 as IOException.
     */
    interface Callback<T> {
        fun onResponse2(response: Response, value: T): Boolean
        fun onFailure2(e: IOException)
    }

    interface JsonCallback : Callback<JSONObject>
    interface StringCallback : Callback<String>

    /**
     * RequestType has exactly these four values, so any non-null requestType makes doRequest
     * attach a CacheTag built from value and the params.
     */
    enum class RequestType(val value: String) {
        LIST("list"), SEARCH("search"), DETAIL("detail"), CATEGORY("category")
    }

    /**
     * This client is built once per NetClient, so the getInstance singleton shares one connection
     * pool. Reads from the cache go through the CacheInterceptor added here. Writes go through
     * CacheInterceptor.getInstance(). The two share only the files on disk, and each loads its own
     * rules.
     */
    val client: OkHttpClient = OkHttpClient.Builder().apply {
        callTimeout(10L, TimeUnit.SECONDS)
        connectTimeout(10L, TimeUnit.SECONDS)
        readTimeout(10L, TimeUnit.SECONDS)
        writeTimeout(10L, TimeUnit.SECONDS)
        addInterceptor(CacheInterceptor())
        // A new listener per call, because each listener keeps the timings and the reported flag
        // of one call.
        eventListenerFactory(object : EventListener.Factory {
            override fun create(call: Call): EventListener {
                return TimingEventListener()
            }
        })
    }.build()

    fun requestEncrypted(method: String, params: JSONObject,
              callback: JsonCallback, requestType: RequestType?) {
        doRequest(method, params, callback, true, requestType)
    }

    private fun doRequest(method: String, params: JSONObject,
                           callback: JsonCallback, encryOnly: Boolean,
                           requestType: RequestType?) {
        val appId = SdkContext.getConfig().appId
        val builtUri = Uri.parse(buildUrl(method)).buildUpon()
            .appendQueryParameter("app_id", appId).build()
        val requestBuilder = RequestBuilder()
        requestBuilder.url(builtUri.toString())

        var paramsStr: String? = null
        // decryptJson gives an object only when MVCryptUtils.a reports 0. That object is sent as
        // is, and salt stays empty.
        val body: JSONObject? = if (encryOnly) decryptJson(params) else null
        if (body != null) {
            paramsStr = body.toString()
            requestBuilder.header("x-pgli18n", "4")
        }

        // The response callback captures salt: decryptResponse derives the AES key from it, and an
        // empty salt means no AES step.
        var salt = ""
        // This runs when encryOnly is false or decryptJson gave null. The body becomes {"message":
        // Base64 of AES(params)}, with the salt sent in the Salt header.
        if (paramsStr == null) {
            salt = CryptoKeys.newSalt()
            paramsStr = encryptBody(params, salt)
            requestBuilder.header("Salt", salt)
            DeviceInfo.log("" + paramsStr + ", $salt/$appId")
        }
        // encryptBody returns null for an empty salt or a JSON failure, and then the params go
        // unencrypted.
        if (paramsStr == null) {
            paramsStr = params.toString()
        }

        requestBuilder.header("sdk-version", PSSDK.getVersion())
        requestBuilder.header("os", "android")
        requestBuilder.post(paramsStr.toRequestBody(JSON_TYPE))
        if (requestType == RequestType.LIST
            || requestType == RequestType.DETAIL
            || requestType == RequestType.SEARCH
            || requestType == RequestType.CATEGORY
        ) {
            requestBuilder.tag(CacheTag::class.java,
                CacheTag(requestType!!.value, params))
        }
        val token = AccessTokenStore.getAccessToken()
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.header("accesstoken", token!!)
        }

        val r = requestBuilder.build()
        this.client.newCall(r).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: Call, response: Response) {
                if (callback != null) {
                    // A non-200 response is closed to release the connection before the failure is
                    // reported.
                    if (response.code == 200) {
                        try {
                            // bodyStr is the raw envelope, and that envelope, not the decrypted
                            // text, is what goes to the cache.
                            val bodyStr: String = response.body!!.string()
                            // An empty string from the cypher 4 branch makes JSONObject throw and
                            // lands in the catch below.
                            val str: String? = decryptResponse(bodyStr, salt, appId)
                            if (str != null) {
                                val json = JSONObject(str)
                                if (encryOnly) {
                                    // Only the first body form checks these codes. The retry uses
                                    // encryOnly false, so it happens at most once.
                                    val errorCode = json.optInt("code")
                                    val errorMsg = json.optString("message")
                                    if (errorCode == 10014 || errorCode == 10015) {
                                        SessionReporter.handleServerError(
                                            response, errorCode, errorMsg)
                                        // Fall back to the salted request
                                        request(this@NetClient, method, params, callback, requestType)
                                        return
                                    }
                                }
                                if (callback.onResponse2(response, json)) {
                                    CacheInterceptor.getInstance().saveToCache(
                                        response, bodyStr)
                                }
                            } else {
                                callback.onFailure2(IOException("response body is null"))
                            }
                        } catch (e: Throwable) {
                            val handler = ErrorReporter.handler
                            if (handler != null) {
                                handler.onError("response parse fail", "NetClient", e)
                            } else {
                                ErrorReporter.pendingError = ErrorReporter.PendingError(
                                    "response parse fail", "NetClient", e)
                            }
                            callback.onFailure2(IOException(e))
                        }
                    } else {
                        response.close()
                        callback.onFailure2(IOException(
                            "response httpCode is ${response.code}"))
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure2(e)
            }
        })
    }

    companion object {

        @Volatile
        private var instance: NetClient? = null

        fun getInstance(): NetClient {
            if (instance == null) {
                synchronized(NetClient::class.java) {
                    if (instance == null) {
                        instance = NetClient()
                    }
                }
            }
            return instance!!
        }

        fun buildUrl(method: String): String {
            // The host comes from AppConfig key app_request_host, with a fixed default when unset.
            val host: String = AppConfig.getString("app_request_host", "https://api.video-service.example")
            return BookStringHelper.joinUrl(host, method)
        }

        @Throws(JSONException::class)
        fun decryptResponse(message: String, salt: String, appId: String): String? {
            val res = JSONObject(message)
            val msg: String = res.getString("message")
            val cypher = res.optInt("cypher", -1)
            if (cypher == 4) {
                MVCryptUtils.a()
                val second = MVCryptUtils.a(msg).second
                if (second != null) {
                    return second as String
                }
                return ""
            } else if (cypher == 0) {
                return msg
            }

            DeviceInfo.log("$message, $salt/$appId")
            // With no salt, or when AesUtil.decrypt returns null, the whole envelope string is
            // returned rather than message.
            var result: String = message
            if (!TextUtils.isEmpty(salt)) {
                val encryptedData = Base64.decode(msg, Base64.DEFAULT)
                val decryptedData = AesUtil.decrypt(encryptedData, CryptoKeys.deriveKey(salt))
                if (decryptedData != null) {
                    result = String(decryptedData)
                }
            }
            return result
        }

        fun encryptBody(data: JSONObject, salt: String): String? {
            if (!TextUtils.isEmpty(salt)) {
                val key = CryptoKeys.deriveKey(salt)
                val encryptedData = AesUtil.encrypt(data.toString().toByteArray(), key)
                val b64 = Base64.encodeToString(encryptedData, Base64.DEFAULT)
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("message", b64)
                    return jsonObject.toString()
                } catch (e: JSONException) {
                    return null
                }
            }
            return null
        }

        /**
         * This returns the second value of MVCryptUtils.a(req) only when the first value is 0. Any
         * Throwable, including a failed cast, is logged and gives null, which sends doRequest to
         * the salted form.
         */
        fun decryptJson(req: JSONObject): JSONObject? {
            try {
                MVCryptUtils.a()
                val pair = MVCryptUtils.a(req)
                if (pair.first as Int == 0) {
                    val second = pair.second
                    if (second != null) {
                        return second as JSONObject
                    }
                }
            } catch (th: Throwable) {
                Logger.error("", th)
            }
            return null
        }

        fun request(client: NetClient, path: String, params: JSONObject,
                     callback: JsonCallback, requestType: RequestType?) {
            // With encryOnly false the body is always the salted or plain form.
            client.doRequest(path, params, callback, false, requestType)
        }

        val JSON_TYPE: MediaType = "application/json;charset=utf-8".toMediaType()
    }
}
