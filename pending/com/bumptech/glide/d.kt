package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences
import app.cache.AppConfig

/**
 * The app's own preference files (an app helper under this name, not part of the image library):
 * [b] holds user settings such as "settings_system_font" and "fcm_token", [c] holds app state such
 * as "version_check_time".
 */
object d {
    @JvmStatic
    val b: SharedPreferences by lazy {
        AppConfig.cyleMexApp!!.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    @JvmStatic
    val c: SharedPreferences by lazy {
        AppConfig.cyleMexApp!!.getSharedPreferences("app_state", Context.MODE_PRIVATE)
    }
}
