package kv

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings, one SharedPreferences file shared by every caller. Setters that
 * take a number put the value before the key, as the callers pass them.
 */
open class KeyValueStore(@JvmField val prefs: SharedPreferences) {

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getInt(default: Int, key: String): Int = prefs.getInt(key, default)

    fun putLong(value: Long, key: String) {
        prefs.edit().putLong(key, value).apply()
    }

    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** Sets a one-time flag to true. */
    fun updateFlag(key: String) {
        putBoolean(key, true)
    }

    companion object {
        const val FILE_NAME = "app_settings"

        @Volatile
        private var shared: KeyValueStore? = null

        /** Opens the shared file of this app's start; AppDataProvider.init calls this before any read. */
        @JvmStatic
        fun init(context: Context): KeyValueStore {
            val store = KeyValueStore(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE))
            shared = store
            return store
        }

        @JvmStatic
        fun getInstance(): KeyValueStore =
            shared ?: throw IllegalStateException("KeyValueStore.init was not called")

        @JvmStatic
        fun get(): KeyValueStore = getInstance()

        @JvmStatic
        fun instance(): KeyValueStore = getInstance()
    }
}
