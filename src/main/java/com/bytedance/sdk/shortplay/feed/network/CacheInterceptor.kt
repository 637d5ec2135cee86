/*
 * Serves and stores JSON response bodies as files in the app cache directory, following rules from
 * the AppConfig key req_cache_strategy. intercept acts on requests that carry a CacheTag. If the
 * tag's key has a rule with a positive count and expire time, and a fresh file exists, it returns
 * that file as a 200 response without touching the network. saveToCache writes a body that the
 * caller accepted, first deleting the oldest files with the same key prefix to keep within count.
 * loadRules parses again only when the config string changes.
 */
package com.bytedance.sdk.shortplay.feed.network

import android.text.TextUtils
import com.bytedance.sdk.shortplay.feed.DeviceInfo
import com.bytedance.sdk.shortplay.feed.NetClient
import com.bytedance.sdk.shortplay.feed.SdkContext
import com.bytedance.sdk.shortplay.feed.config.AppConfig
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source
import org.json.JSONObject
import util.BookStringHelper

class CacheInterceptor : Interceptor {

    private val rules = ConcurrentHashMap<String, CacheRule>()
    private var cacheDir: File? = null
    /**
     * This is null until the first loadRules call, which forces the first parse.
     */
    private var strategy: String? = null

    companion object {
        fun getInstance(): CacheInterceptor = CacheHolder.INSTANCE
    }

    object CacheHolder {
        val INSTANCE = CacheInterceptor()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tag = request.tag(CacheTag::class.java)

        if (tag != null) {
            loadRules()
            val rule = rules[tag.key]
            if (rule != null && rule.maxCount > 0 && rule.expireMillis > 0) {
                val file = cacheFile(tag.fileName())
                if (file != null && file.exists()) {
                    // Serve the cached body while it has not expired
                    if (file.lastModified() + rule.expireMillis > System.currentTimeMillis()) {
                        val src = FileInputStream(file).source().buffer()
                        val body = src.asResponseBody(NetClient.JSON_TYPE, file.length())
                        val response = Response.Builder()
                            .request(request)
                            .protocol(Protocol.HTTP_1_1)
                            .message("OK")
                            .code(200)
                            .header("X-From-Cache", "1")
                            .body(body)
                            .build()
                        return response
                    }
                    file.delete()
                }
            }
        }

        try {
            return chain.proceed(chain.request())
        } catch (th: Throwable) {
            // Other throwables are wrapped so that they reach the caller's onFailure as an
            // IOException, like any other failure.
            throw if (th is IOException) th else IOException(th)
        }
    }

    private fun cacheFile(name: String?): File? {
        if (TextUtils.isEmpty(name)) return null
        // The directory is resolved once and kept. While SdkContext has no context, this returns
        // null and the next call tries again.
        if (cacheDir == null) {
            val context = SdkContext.getContext()
            if (context != null) {
                cacheDir = File(context.cacheDir,
                    BookStringHelper.concat(StringBuilder("pssdk"), File.separator, "rq"))
            }
        }
        val dir = cacheDir ?: return null
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, name)
    }

    fun saveToCache(response: Response, body: String) {
        if (response.receivedResponseAtMillis == 0L) return
        if (TextUtils.isEmpty(DeviceInfo.getSecret())) return

        val request = response.request
        val tag = request.tag(CacheTag::class.java)
        if (tag == null) return

        loadRules()
        val rule = rules[tag.key]
        if (rule != null && rule.maxCount > 0 && rule.expireMillis > 0) {
            val file = cacheFile(tag.fileName()) ?: return
            val cacheDirForTag = file.parentFile
            if (cacheDirForTag != null && cacheDirForTag.exists() && cacheDirForTag.isDirectory) {
                val files = cacheDirForTag.listFiles { _, name -> name.startsWith(tag.key) }
                if (files != null && files.size >= rule.maxCount) {
                    // Drop the oldest entries so the new one stays within the limit
                    Arrays.sort(files) { o1, o2 ->
                        o1.lastModified().compareTo(o2.lastModified())
                    }
                    // With count 3 and 5 matching files, the loop deletes the 3 oldest while 5, 4
                    // and 3 files remain, leaving 2, so the new file makes 3.
                    var i = 0
                    while (i < files.size && files.size - i >= rule.maxCount) {
                        files[i].delete()
                        i++
                    }
                }
            }

            // Write errors are swallowed, so a failed save only means the next request goes to the
            // network.
            try {
                FileOutputStream(file).use { out ->
                    out.write(body.toByteArray())
                }
            } catch (ignored: IOException) {
            }
        }
    }

    private fun loadRules() {
        // The expected value is a JSON object mapping each CacheTag key to {"expire_time":
        // seconds, "count": n}. An empty string leaves no rules, and a parse error keeps the keys
        // read before it.
        val strategyStr = AppConfig.getString("req_cache_strategy", "")
        val old = strategy
        if (old == null || old != strategyStr) {
            strategy = strategyStr
            rules.clear()
            if (TextUtils.isEmpty(strategyStr)) return
            try {
                val json = JSONObject(strategyStr)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val rule = CacheRule(json.getJSONObject(key))
                    rules[key] = rule
                }
            } catch (ignored: Exception) {
            }
        }
    }

    class CacheRule(json: JSONObject) {
        val expireMillis: Long
        val maxCount: Int

        init {
            // Missing fields read as 0, and a 0 in either field disables caching for that key.
            expireMillis = json.optLong("expire_time", 0) * 1000
            maxCount = json.optInt("count", 0)
        }

        override fun toString(): String = super.toString()
    }
}
