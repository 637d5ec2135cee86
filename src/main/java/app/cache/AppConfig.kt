package app.cache

import android.content.Context
import apiconfig.ApiHeaders
import com.cylemex.app.CyleMexApp

object AppConfig {
    @JvmField
    var cyleMexApp: CyleMexApp? = null
    /**
     * Must be assigned before the first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ROOT_DIR_PATH: String

    @JvmField
    val reservedNames = hashSetOf("native")

    @JvmField
    var channel: String? = null
    @JvmField
    var deviceId: String? = null
    @JvmField
    var mode: String? = "1"
    @JvmField
    var userId: String? = null
    @JvmField
    var token: String? = null
    @JvmField
    var language: String? = null
    @JvmField
    var country: String? = null
    @JvmField
    var source: String? = null

    /** The application, for the H5 offline store's preferences; set by CyleMexApp.onCreate. */
    val CONTEXT: Context
        get() = cyleMexApp!!

    // The H5 offline requests send the same header values as the API client.
    val UA: String get() = ApiHeaders.UA
    val APP_VERSION: String get() = ApiHeaders.APP_VERSION
    val FC: String get() = ApiHeaders.FC
    val DEVICE_ID: String get() = ApiHeaders.DEVICE_ID
    val LANG: String get() = ApiHeaders.LANG
    val TIMEZONE: String get() = ApiHeaders.TIMEZONE
    val OPERATOR_INFO: String get() = ApiHeaders.OPERATOR_INFO
}
