/*
 * Provides a private SharedPreferences store named "sp_h5_offline", opened lazily on the AppConfig
 * context. It also converts JSON arrays into OfflineModel lists.
 */
package com.elritix.compontent.jsbridge.offline.util

import android.content.Context
import android.content.SharedPreferences
import app.cache.AppConfig
import ge.OfflineModel
import org.json.JSONArray
import org.json.JSONException

object JsonUtils {
    /**
     * The store opens on the first read of sharedPreferences, so AppConfig.CONTEXT must be set
     * before then.
     */
    private val sharedPreferencesLazy = lazy { AppConfig.CONTEXT.getSharedPreferences("sp_h5_offline", Context.MODE_PRIVATE) }
    val sharedPreferences: SharedPreferences get() = sharedPreferencesLazy.value

    /**
     * Each element's filePath is read only when parsePath is true, and is null otherwise. A
     * JSONException stops the loop, prints the trace and returns the models built so far; a bad
     * third element yields a list of two.
     */
    fun parseModels(jsonArray: JSONArray, parsePath: Boolean): ArrayList<OfflineModel> {
        val models = ArrayList<OfflineModel>()
        try {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val updateTime = jsonObject.getInt("update_time")
                val modelName = jsonObject.getString("name")
                val offlinePath = jsonObject.getString("url")
                val size = jsonObject.getLong("size")
                val filePath = if (parsePath) jsonObject.getString("filePath") else null
                val model = OfflineModel(updateTime, modelName, offlinePath, size, filePath)
                models.add(model)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return models
    }
}
