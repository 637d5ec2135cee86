package apiconfig

import java.util.Locale
import java.util.TimeZone

/**
 * The values that app.network.HeaderInterceptor sends with every API request. The app sets the
 * language, the install channel and media source, the device id and its version as it learns them.
 */
object ApiHeaders {
    @JvmField
    var LANG: String = Locale.getDefault().toLanguageTag()

    @JvmField
    var UA: String = System.getProperty("http.agent") ?: "Android"

    @JvmField
    var APP_VERSION: String = ""

    @JvmField
    var FC: String = ""

    @JvmField
    var MEDIA_SOURCE: String = ""

    @JvmField
    var BUILD_CHANNEL: String = ""

    @JvmField
    var DEVICE_ID: String = ""

    @JvmField
    var TIMEZONE: String = TimeZone.getDefault().id

    @JvmField
    var OPERATOR_INFO: String = ""

    /** The app's language tag, sent as LANG. */
    var language: String
        get() = LANG
        set(value) {
            LANG = value
        }

    /** The install channel, sent as FC. */
    var channel: String
        get() = FC
        set(value) {
            FC = value
        }

    /** The media source of the install, sent as MEDIA_SOURCE. */
    var mediaSource: String
        get() = MEDIA_SOURCE
        set(value) {
            MEDIA_SOURCE = value
        }
}
