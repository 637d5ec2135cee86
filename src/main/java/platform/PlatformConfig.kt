package platform

/** The third-party sign-in platforms the app offers, under the login-type names its analytics use. */
object PlatformConfig {
    @JvmField
    val PLATFORMS = arrayOf("facebook", "google", "line")
}
