/*
 * Handles the reply to a play-info request for one EpisodeItem. A zero code with a parsable
 * play_info_list stores the parsed play info on the item, and anything else counts as failure.
 * Both the transport-failure path and the response path clear item.refreshing, and a non-null
 * listener hears one onSuccess or onFail per reply.
 */
package com.bytedance.sdk.shortplay.feed

import com.bytedance.sdk.shortplay.api.PSSDK
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * 请求播放地址的回调
 */
internal class PlayTokenRefreshCallback(
    private val item: EpisodeItem,
    private val listener: PSSDK.ActionResultListener?,
) : NetClient.JsonCallback {

    /**
     * On a transport failure, refreshed is left as it was, unlike the response path. The error
     * code is fixed at -1 and carries the exception's message.
     */
    override fun onFailure2(e: IOException) {
        item.refreshing = false
        listener?.onFail(PSSDK.ErrorInfo(-1, e.message))
    }

    override fun onResponse2(response: Response, json: JSONObject): Boolean {
        return parseResponse(response, json)
    }

    /**
     * The finally block runs on every exit, including the catch's return false, so refreshed and
     * refreshing are always updated and the listener is told once. Example: code 5 goes to
     * SessionReporter, success stays false, onFail("refresh fail") fires and true is returned. A
     * thrown exception also ends in onFail, but returns false.
     */
    private fun parseResponse(response: Response, data: JSONObject): Boolean {
        var success = false
        try {
            val code = data.optInt("code")
            val message = data.optString("message")
            Logger.d("get.logId=", data.optString("req_id"))
            if (code != 0) {
                SessionReporter.report(response, code, message)
            } else {
                val playInfoList = data.optJSONArray("play_info_list")
                if (playInfoList != null) {
                    val playInfo = PlayInfoParser.parse(item.episode.vid, playInfoList)
                    if (playInfo != null) {
                        item.playInfo = playInfo
                        success = true
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("parse response exception", e)
            return false
        } finally {
            item.refreshed = true
            item.refreshing = false
            if (success) {
                listener?.onSuccess()
            } else {
                listener?.onFail(PSSDK.ErrorInfo(-1, "refresh fail"))
            }
        }
        return true
    }
}
