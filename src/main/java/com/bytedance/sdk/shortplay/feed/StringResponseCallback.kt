/*
 * Adapts an OkHttp callback to NetClient.StringCallback. A 200 response with a readable body is
 * passed on as text. A non-200 code, a missing body or a read error becomes onFailure2.
 */
package com.bytedance.sdk.shortplay.feed

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class StringResponseCallback(
    private val client: NetClient,
    private val callback: NetClient.StringCallback
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        if (callback != null) {
            if (response.code != 200) {
                response.close()
                callback.onFailure2(IOException("response code is ${response.code}"))
                return
            }
            val body = response.body
            if (body != null) {
                val text = try {
                    body.string()
                } catch (e: IOException) {
                    callback.onFailure2(e)
                    return
                }
                // The Boolean from onResponse2 is ignored here, so nothing is cached on this path.
                callback.onResponse2(response, text)
            } else {
                callback.onFailure2(IOException("response body is null"))
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        callback.onFailure2(e)
    }
}
