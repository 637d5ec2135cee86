// Stand-in for the short-play SDK's request cache tag (com.bytedance.sdk.shortplay.feed.network.CacheTag; the SDK is
// not served by a registry): the kind of list request and its parameters, naming the cache file.
package com.bytedance.sdk.shortplay.feed.network

import org.json.JSONObject

class CacheTag(val key: String, val params: JSONObject) {
    /** The cache file of this request: the key, then a hash of the parameters. */
    fun fileName(): String = key + "_" + Integer.toHexString(params.toString().hashCode())
}
