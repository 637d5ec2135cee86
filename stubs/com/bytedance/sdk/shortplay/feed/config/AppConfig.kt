// Stand-in for the short-play SDK's remote settings (com.bytedance.sdk.shortplay.feed.config.AppConfig; the SDK is
// not served by a registry). A setting is read from the system property "pssdk.<key>" (so a run points
// app_request_host at this machine), else its default.
package com.bytedance.sdk.shortplay.feed.config

object AppConfig {
    @JvmStatic
    fun getString(key: String, defaultValue: String): String = System.getProperty("pssdk.$key") ?: defaultValue
}
