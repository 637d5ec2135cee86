// Stand-ins for the short-play SDK's internal helpers that its feed client in the tree
// (com.bytedance.sdk.shortplay.feed: ShortPlayApi, NetClient) names and no file holds; the SDK is not served by a
// registry. Logger, TaskExecutor, SdkContext, DeviceInfo, SessionReporter (records its reports in memory),
// AccessTokenStore, ErrorReporter, CryptoKeys and AesUtil (the salted request encryption), EpisodeItem and
// PlayInfoParser. SdkContext stays uninitialized until the SDK is started, so requests report
// "SDK not initialized".
package com.bytedance.sdk.shortplay.feed

import android.content.Context
import android.util.Log
import com.bytedance.sdk.shortplay.api.EpisodeData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

object Logger {
    private const val TAG = "PSSDK"

    @JvmStatic
    fun d(vararg parts: Any?) {
        Log.d(TAG, parts.joinToString(""))
    }

    @JvmStatic
    fun e(message: String?, error: Throwable?) {
        Log.e(TAG, message, error)
    }

    @JvmStatic
    fun error(message: String?, error: Throwable?) {
        Log.e(TAG, message, error)
    }
}

object TaskExecutor {
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "pssdk-task") }

    /** A task with a name for its thread. */
    abstract class NamedTask(val name: String) : Runnable

    @JvmStatic
    fun submit(task: NamedTask) {
        executor.execute(task)
    }
}

object SdkContext {
    class Config(val appId: String)

    private var context: Context? = null
    private var config: Config? = null

    /** The languages the drama lists are asked in. */
    @JvmField
    var displayLanguages: List<String>? = null

    /** Starts the SDK with the app's context and its id at the video service. */
    @JvmStatic
    fun init(context: Context, appId: String) {
        this.context = context.applicationContext
        this.config = Config(appId)
    }

    /** 0 before init, 1 after. */
    @JvmStatic
    fun initState(): Int = if (context == null) 0 else 1

    @JvmStatic
    fun runWhenReady(listener: PSSDK.ActionResultListener) {
        if (context != null) listener.onSuccess() else listener.onFail(PSSDK.ErrorInfo.SDK_NOT_INITIALIZED)
    }

    @JvmStatic
    fun context(): Context = context ?: throw IllegalStateException("sdk not initialized")

    @JvmStatic
    fun getContext(): Context? = context

    @JvmStatic
    fun getConfig(): Config = config ?: throw IllegalStateException("sdk not initialized")
}

object DeviceInfo {
    @JvmStatic
    fun apkSign(): String = sha256(SdkContext.context().packageName)

    /** A per-install id, kept in the SDK's preferences. */
    @JvmStatic
    fun userId(): String {
        val context = SdkContext.getContext() ?: return ""
        val prefs = context.getSharedPreferences("pssdk", Context.MODE_PRIVATE)
        return prefs.getString("user_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("user_id", it).apply()
        }
    }

    @JvmStatic
    fun defaultLanguage(): String = java.util.Locale.getDefault().language

    /** The app's secret at the video service; empty before init. */
    @JvmStatic
    fun getSecret(): String = SdkContext.getContext()?.let { SdkContext.getConfig().appId } ?: ""

    @JvmStatic
    fun log(message: String) {
        Logger.d(message)
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** Keeps the SDK's error and monitor reports in memory. */
object SessionReporter {
    @JvmField
    val sessionId: String = UUID.randomUUID().toString()

    @JvmField
    val reports: MutableList<JSONObject> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun report(response: Response, code: Int, message: String?) {
        reports.add(JSONObject().put("event", "server_error").put("url", response.request.url.toString())
            .put("code", code).put("message", message))
    }

    @JvmStatic
    fun report(event: String, params: JSONObject) {
        reports.add(JSONObject(params.toString()).put("event", event))
    }

    @JvmStatic
    fun handleServerError(response: Response, code: Int, message: String?) {
        report(response, code, message)
    }
}

object AccessTokenStore {
    @Volatile
    private var token: String? = null

    @JvmStatic
    fun getAccessToken(): String? = token

    @JvmStatic
    fun setAccessToken(value: String?) {
        token = value
    }
}

object ErrorReporter {
    fun interface Handler {
        fun onError(message: String, tag: String, error: Throwable)
    }

    class PendingError(val message: String, val tag: String, val error: Throwable)

    @JvmField
    var handler: Handler? = null

    @JvmField
    var pendingError: PendingError? = null
}

object CryptoKeys {
    private val random = SecureRandom()

    @JvmStatic
    fun newSalt(): String = ByteArray(8).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    /** A 128-bit AES key from the salt and the app's secret. */
    @JvmStatic
    fun deriveKey(salt: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest((salt + DeviceInfo.getSecret()).toByteArray()).copyOf(16)
}

object AesUtil {
    @JvmStatic
    fun encrypt(data: ByteArray, key: ByteArray): ByteArray =
        Cipher.getInstance("AES/ECB/PKCS5Padding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
            doFinal(data)
        }

    /** Null when the data does not decrypt with this key. */
    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): ByteArray? = try {
        Cipher.getInstance("AES/ECB/PKCS5Padding").run {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
            doFinal(data)
        }
    } catch (e: Exception) {
        null
    }
}

/** An episode of a drama with its play info, refreshed on demand. */
class EpisodeItem(val shortPlay: ShortPlay, val episode: EpisodeData) {
    @Volatile
    var refreshing = false

    @Volatile
    var refreshed = false

    var playInfo: JSONObject? = null
}

object PlayInfoParser {
    /** The entry of playInfoList for this video id, or null. */
    @JvmStatic
    fun parse(vid: String?, playInfoList: JSONArray): JSONObject? {
        for (i in 0 until playInfoList.length()) {
            val item = playInfoList.optJSONObject(i) ?: continue
            if (item.optString("vid") == vid) return item
        }
        return null
    }
}
