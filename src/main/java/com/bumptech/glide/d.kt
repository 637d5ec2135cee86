package com.bumptech.glide

import android.content.SharedPreferences
import kv.KeyValueStore

/**
 * The app's settings file (an app helper under this name, not part of the image library): [b] and
 * [c] are the SharedPreferences of the app's key-value store, holding user settings such as
 * "settings_system_font" and "fcm_token" and app state such as "version_check_time".
 */
object d {
    @JvmStatic
    val b: SharedPreferences
        get() = KeyValueStore.getInstance().prefs

    @JvmStatic
    val c: SharedPreferences
        get() = KeyValueStore.getInstance().prefs
}
