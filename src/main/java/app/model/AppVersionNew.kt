/*
 * Carries an app version's text, download URL, version numbers, forced-update flag and abTest
 * flag.
 */
package app.model

data class AppVersionNew(
    val content: String,
    val downloadUrl: String,
    val forcedUpdate: Int,
    val siteName: String,
    val title: String,
    val updateVersion: Int,
    val version:String,
    val versionCode:Int,
    val abTest:Boolean
)
