package com.bytedance.sdk.shortplay.feed

import com.bytedance.sdk.shortplay.api.PSSDK
import org.json.JSONArray
import org.json.JSONException

/**
 * Asks the video service for an episode's play info; PlayTokenRefreshCallback stores it on the item. A refresh
 * already running for the item is not started twice.
 */
internal class PlayTokenRefreshTask(
    name: String,
    private val item: EpisodeItem,
    private val listener: PSSDK.ActionResultListener?,
) : TaskExecutor.NamedTask(name) {
    override fun run() {
        if (item.refreshing) return
        item.refreshing = true
        ShortPlayApi.runWhenInitialized(object : PSSDK.ActionResultListener() {
            override fun onFail(error: PSSDK.ErrorInfo) {
                item.refreshing = false
                listener?.onFail(error)
            }

            override fun onSuccess() {
                val params = ShortPlayApi.buildCommonParams()
                try {
                    params.put("shortplay_id", item.shortPlay.id)
                    params.put("vids", JSONArray().put(item.episode.vid))
                } catch (ignore: JSONException) {
                }
                NetClient.getInstance().requestEncrypted(
                    "/ps/shortplay/play_info", params, PlayTokenRefreshCallback(item, listener), null
                )
            }
        })
    }
}
