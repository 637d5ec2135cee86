package app.cache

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
}
