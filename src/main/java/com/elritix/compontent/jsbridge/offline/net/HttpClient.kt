/*
 * Sends asynchronous GET requests that carry app and device headers read from AppConfig, and hands
 * each result to the caller's OkHttp Callback. The no-argument constructor wraps a new
 * OkHttpClient in a lazy holder, so the client is built only on the first fetch. The copy
 * constructor reuses that same holder, so both instances share one client.
 */
package com.elritix.compontent.jsbridge.offline.net

import app.cache.AppConfig
import okhttp3.Request.Builder as RequestBuilder
import okhttp3.Callback
import okhttp3.OkHttpClient

class HttpClient {

    // The lazily created OkHttpClient, shared with another HttpClient when one is passed in
    val okClient: Any

    constructor() {
        okClient = lazy { OkHttpClient() }
    }

    constructor(httpClient: HttpClient) {
        // fetch casts this back to Lazy, so okClient must come from one of these constructors.
        okClient = httpClient.okClient
    }

    fun fetch(url: String, callback: Callback) {
        val builder = RequestBuilder()
        builder.url(url)
        builder.header("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
        builder.header("User-Agent", AppConfig.UA)
        builder.header("X-App-Version", AppConfig.APP_VERSION)
        builder.header("X-App-Fc", AppConfig.FC)
        builder.header("Device-Uuid", AppConfig.DEVICE_ID)
        builder.header("Accept-Language", AppConfig.LANG)
        builder.header("X-TIMEZONE", AppConfig.TIMEZONE)
        builder.header("X-OPERATOR", AppConfig.OPERATOR_INFO)
        val request = builder.build()
        // 异步发出请求，结果通过 callback 回调。
        ((okClient as Lazy<*>).value as OkHttpClient).newCall(request).enqueue(callback)
    }
}
