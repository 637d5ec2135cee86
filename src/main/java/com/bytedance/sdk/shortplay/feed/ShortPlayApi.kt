/*
 * Wraps the short-play server endpoints behind static calls, and most of them follow one pattern.
 * A call validates its arguments, submits a named task to TaskExecutor and gates it with
 * runWhenInitialized. It then builds a JSONObject from buildCommonParams plus its own keys and
 * sends it through NetClient.requestEncrypted. Each anonymous JsonCallback checks the server's
 * code field and sends nonzero codes to SessionReporter and the caller's error callback. Otherwise
 * it turns the JSON into ShortPlay, EpisodeItem, category or EpisodeBehavior objects. Episode
 * lists are sorted ascending by index with the shared comparators, and empty language lists fall
 * back to DeviceInfo.defaultLanguage().
 */
package com.bytedance.sdk.shortplay.feed

import android.text.TextUtils
import com.bytedance.sdk.shortplay.api.EpisodeData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import okhttp3.Request.Builder as d
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Collections
import java.util.Comparator
import java.util.HashMap

object ShortPlayApi {

    /**
     * 分页列表加载回调
     */
    interface FeedListCallback<T> {
        /**
         * The loaders call this from the network callback after the whole reply has parsed.
         * hasMore is set by loadNewList, searchShortPlays and loadFilteredFeedList, and fromCache
         * only by loadEpisodeList.
         */
        fun onSuccess(result: PSSDK.FeedListLoadResult<T>)
        fun onFail(error: PSSDK.ErrorInfo)
    }

    /**
     * 获取某个剧集的behavior信息回调
     */
    interface BehaviorCallback<T> {
        /**
         * onSuccess2 receives the map built by queryEpisodeBehavior. onFailure takes no arguments,
         * so the caller learns only that the query failed, not the server code or message.
         */
        fun onSuccess2(result: T)
        fun onFailure()
    }

    @JvmStatic
    fun loadNewList(index: Int, count: Int, feedListCallback: FeedListCallback<ShortPlay>?) {
        when {
            index <= 0 -> {
                feedListCallback?.onFail(PSSDK.ErrorInfo(-1, "index should be great than 0"))
                return
            }
            count <= 0 -> {
                feedListCallback?.onFail(PSSDK.ErrorInfo(-1, "count should be great than 0"))
                return
            }
            feedListCallback == null -> {
                Logger.d("request feed list cancelled by listener is null")
                return
            }
        }
        // The task is submitted under the name req_feed_list, the same name that
        // loadFilteredFeedList uses. Nothing is sent until runWhenInitialized calls onSuccess on
        // the listener below.
        TaskExecutor.submit(object : TaskExecutor.NamedTask("req_feed_list") {
            override fun run() {
                runWhenInitialized(object : PSSDK.ActionResultListener() {
                    // This listener receives the not-initialized error from runWhenInitialized. It
                    // logs the error before forwarding it, and the JsonCallback below reports its
                    // own errors through onFail(...) as well.
                    override fun onFail(error: PSSDK.ErrorInfo) {
                        Logger.d("req fail $error")
                        feedListCallback.onFail(error)
                    }

                    override fun onSuccess() {
                        // display_languages always holds at least one entry, because toStringArray
                        // falls back to the default language. Any JSONException from put is
                        // swallowed, which would only leave that key out.
                        val params = buildCommonParams()
                        try {
                            params.put("display_languages", toStringArray(SdkContext.displayLanguages))
                            params.put("page", index)
                            params.put("page_size", count)
                        } catch (ignore: JSONException) {
                        }

                        NetClient.getInstance().requestEncrypted(
                            "/ps/shortplay/new_list",
                            params,
                            object : NetClient.JsonCallback {
                                override fun onFailure2(e: IOException) {
                                    Logger.e("new_list req fail", e)
                                    onFail(PSSDK.ErrorInfo(-1, e.message))
                                }

                                override fun onResponse2(
                                    response: Response,
                                    json: JSONObject,
                                ): Boolean {
                                    return parseResponse(response, json)
                                }

                                // getInt, getString and getBoolean throw JSONException when code,
                                // message or has_more is missing. The catch turns that into
                                // ErrorInfo(-1, e.message) and returns false. A nonzero code is
                                // passed on with the server's own code and message before it is
                                // reported to SessionReporter, and it also returns false. Only a
                                // fully parsed page reaches feedListCallback.onSuccess, which sits
                                // outside the try, and returns true.
                                private fun parseResponse(
                                    response: Response,
                                    data: JSONObject,
                                ): Boolean {
                                    // The val is assigned once, below the code check. Every path
                                    // that skips the assignment returns early, which is what lets
                                    // result be read after the try.
                                    val result: PSSDK.FeedListLoadResult<ShortPlay>
                                    try {
                                        val code = data.getInt("code")
                                        val message = data.getString("message")
                                        Logger.d("new_list.reqId = ", data.optString("req_id"))
                                        if (code != 0) {
                                            onFail(PSSDK.ErrorInfo(code, message))
                                            SessionReporter.report(response, code, message)
                                            //上报出错
                                            return false
                                        }

                                        result = PSSDK.FeedListLoadResult<ShortPlay>()
                                        result.hasMore = data.getBoolean("has_more")

                                        // country is read once from the top level of the page and
                                        // shared by every ShortPlay built from the data array.
                                        val country = data.optString("country")
                                        data.optLong("play_url_expire_time")
                                        val dataArray = data.optJSONArray("data")
                                        if (dataArray != null) {
                                            for (i in 0 until dataArray.length()) {
                                                // getJSONObject throws if an entry is not an object.
                                                // That fails the whole page through the catch rather
                                                // than skipping the one entry.
                                                val item = dataArray.getJSONObject(i)
                                                val shortPlay = ShortPlay.createFromJSON(country, item)
                                                // Each play's episodes are sorted in place,
                                                // ascending by index. Example: indices 3, 1, 2
                                                // become 1, 2, 3.
                                                Collections.sort(shortPlay.episodes, episodeComparator)
                                                result.dataList.add(shortPlay)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        Logger.e("parse response exception", e)
                                        onFail(PSSDK.ErrorInfo(-1, e.message))
                                        return false
                                    }
                                    feedListCallback.onSuccess(result)
                                    return true
                                }
                            },
                            NetClient.RequestType.LIST
                        )
                    }
                })
            }
        })
    }

    @JvmStatic
    fun refreshPlayToken(item: EpisodeItem, listener: PSSDK.ActionResultListener?) {
        // This call does no argument check and no runWhenInitialized gate of its own. The work is
        // handed whole to PlayTokenRefreshTask under the name ref_pla_tok.
        TaskExecutor.submit(PlayTokenRefreshTask("ref_pla_tok", item, listener))
    }

    @JvmStatic
    fun reportLike(item: EpisodeItem, like: Boolean, listener: PSSDK.ActionResultListener?) {
        TaskExecutor.submit(object : TaskExecutor.NamedTask("reportLike") {
            override fun run() {
                runWhenInitialized(object : PSSDK.ActionResultListener() {
                    override fun onFail(error: PSSDK.ErrorInfo) {
                        listener?.onFail(error)
                    }

                    override fun onSuccess() {
                        val params = buildCommonParams()
                        try {
                            params.put("shortplay_id", item.shortPlay.id)
                            params.put("episode_id", item.episode.id)
                            // Example: like = false sends operate 2 for this episode.
                            params.put("operate", if (like) 1 else 2)
                        } catch (ignore: JSONException) {
                        }

                        NetClient.getInstance().requestEncrypted(
                            "/ps/shortplay/like",
                            params,
                            object : NetClient.JsonCallback {
                                override fun onFailure2(e: IOException) {
                                    listener?.onFail(PSSDK.ErrorInfo(-1, e.message))
                                }

                                override fun onResponse2(
                                    response: Response,
                                    json: JSONObject,
                                ): Boolean {
                                    return parseResponse(response, json)
                                }

                                private fun parseResponse(
                                    response: Response,
                                    data: JSONObject,
                                ): Boolean {
                                    // optInt and optString are used here, so a reply without a
                                    // code reads as 0 and is treated as success. A nonzero code
                                    // goes first to SessionReporter and then to listener.onFail
                                    // with the server's code and message. That is the reverse
                                    // order of the list loaders. The catch only logs and returns
                                    // false, and no listener is called on that path.
                                    try {
                                        val code = data.optInt("code")
                                        val message = data.optString("message")
                                        Logger.d("like.logId=", data.optString("req_id"))
                                        if (code != 0) {
                                            SessionReporter.report(response, code, message)
                                            listener?.onFail(PSSDK.ErrorInfo(code, message))
                                        } else {
                                            listener?.onSuccess()
                                        }
                                    } catch (e: Exception) {
                                        Logger.e(
                                            "parse response exception",
                                            e
                                        )
                                        return false
                                    }
                                    return true
                                }
                            }, null)
                    }
                })
            }
        })
    }

    @JvmStatic
    fun reportCollect(
        shortPlay: ShortPlay,
        collect: Boolean,
        listener: PSSDK.ActionResultListener?,
    ) {
        TaskExecutor.submit(object : TaskExecutor.NamedTask("reportCollect") {
            override fun run() {
                runWhenInitialized(object : PSSDK.ActionResultListener() {
                    override fun onFail(error: PSSDK.ErrorInfo) {
                        listener?.onFail(error)
                    }

                    override fun onSuccess() {
                        val params = buildCommonParams()
                        try {
                            params.put("shortplay_id", shortPlay.id)
                            params.put("operate", if (collect) 1 else 2)
                        } catch (ignore: JSONException) {
                        }

                        NetClient.getInstance().requestEncrypted(
                            "/ps/shortplay/collect",
                            params,
                            object : NetClient.JsonCallback {
                                override fun onFailure2(e: IOException) {
                                    listener?.onFail(PSSDK.ErrorInfo(-1, e.message))
                                }

                                override fun onResponse2(
                                    response: Response,
                                    json: JSONObject,
                                ): Boolean {
                                    return parseResponse(response, json)
                                }

                                private fun parseResponse(
                                    response: Response,
                                    data: JSONObject,
                                ): Boolean {
                                    // A missing code counts as 0 and ends in onSuccess. Only an
                                    // exception makes the return value false.
                                    try {
                                        val code = data.optInt("code")
                                        val message = data.optString("message")
                                        Logger.d("collect.logId=", data.optString("req_id"))
                                        if (code != 0) {
                                            SessionReporter.report(response, code, message)
                                            listener?.onFail(PSSDK.ErrorInfo(code, message))
                                        } else {
                                            listener?.onSuccess()
                                        }
                                    } catch (e: Exception) {
                                        Logger.e(
                                            "parse response exception",
                                            e
                                        )
                                        return false
                                    }
                                    return true
                                }
                            }, null)
                    }
                })
            }
        })
    }

    @JvmStatic
    fun runWhenInitialized(listener: PSSDK.ActionResultListener) {
        if (SdkContext.initState() == 0) {
            listener.onFail(PSSDK.ErrorInfo.SDK_NOT_INITIALIZED)
        } else {
            SdkContext.runWhenReady(listener)
        }
    }

    @JvmStatic
    fun buildCommonParams(): JSONObject {
        val params = JSONObject()
        try {
            params.put("package_name", SdkContext.context().packageName)
            params.put("apk_sign", DeviceInfo.apkSign())
            params.put("user_id", DeviceInfo.userId())
        } catch (e: Exception) {
        }
        return params
    }

    @JvmStatic
    fun toLanguageArray(language: String?): JSONArray {
        val result = JSONArray()
        if (!TextUtils.isEmpty(language)) {
            result.put(language)
        }
        if (result.length() == 0) {
            result.put(DeviceInfo.defaultLanguage())
        }
        return result
    }

    @JvmStatic
    fun toStringArray(list: List<String>?): JSONArray {
        val result = JSONArray()
        if (list != null) {
            for (s in list) {
                result.put(s)
            }
        }
        if (result.length() == 0) {
            result.put(DeviceInfo.defaultLanguage())
        }
        return result
    }

    /**
     * Orders EpisodeData ascending by index by subtracting the indices. Example: indices 3 and 1
     * give 2, which is positive, so index 1 sorts first.
     */
    @JvmStatic
    private val episodeComparator = Comparator<EpisodeData> { t1, t2 -> t1.index - t2.index }

    @JvmStatic
    fun getEpisodeComparator(): Comparator<EpisodeData> {
        /**
         * 升序
         */
        return episodeComparator
    }

    /**
     * Applies the same ascending rule to EpisodeItem through episode.index. loadEpisodeList sorts
     * its result with it.
     */
    @JvmStatic
    private val episodeItemComparator = Comparator<EpisodeItem> { t1, t2 -> t1.episode.index - t2.episode.index }

    @JvmStatic
    fun getEpisodeItemComparator(): Comparator<EpisodeItem> {
        /**
         * 升序
         */
        return episodeItemComparator
    }

    /**
     * 加载某部短剧的剧集列表
     * @param shortPlay 某部短剧对象
     * @param index 下标
     * @param count 条数
     * @param feedListCallback 分页加载回调
     * @param canReadCache 是否读取缓存，
     */
    @JvmStatic
    fun loadEpisodeList(
        shortPlay: ShortPlay,
        index: Int,
        count: Int,
        feedListCallback: FeedListCallback<EpisodeItem>,
        canReadCache: Boolean,
    ) {
        // No argument check comes before submission, so index and count reach the server
        // unchanged. feedListCallback is non-null by its type.
        TaskExecutor.submit(object : TaskExecutor.NamedTask("req_epi_list") {
            override fun run() {
                runWhenInitialized(object : PSSDK.ActionResultListener() {
                    override fun onFail(error: PSSDK.ErrorInfo) {
                        feedListCallback.onFail(error)
                    }

                    override fun onSuccess() {
                        val params = buildCommonParams()
                        try {
                            params.put("shortplay_id", shortPlay.id)
                            params.put("index", index)
                            params.put("count", count)
                            // display_languages here holds one entry built from the play's own
                            // language, falling back to the default language. The list and search
                            // calls use SdkContext.displayLanguages instead.
                            params.put(
                                "display_languages",
                                toLanguageArray(shortPlay.language)
                            )
                        } catch (ignore: JSONException) {
                        }

                        // The final argument is RequestType.DETAIL only when canReadCache is true,
                        // and null otherwise.
                        NetClient.getInstance().requestEncrypted(
                            "/ps/shortplay/detail",
                            params,
                            object : NetClient.JsonCallback {
                                override fun onFailure2(e: IOException) {
                                    feedListCallback.onFail(PSSDK.ErrorInfo(-1, e.message))
                                }

                                override fun onResponse2(
                                    response: Response,
                                    json: JSONObject,
                                ): Boolean {
                                    return parseResponse(response, json)
                                }

                                private fun parseResponse(
                                    response: Response,
                                    data: JSONObject,
                                ): Boolean {
                                    val result = PSSDK.FeedListLoadResult<EpisodeItem>()
                                    // fromCache is true only when the response has an X-From-Cache
                                    // header whose value is exactly "1". It is set before the code
                                    // check, but it only reaches the caller through onSuccess.
                                    result.fromCache = "1" == response.header("X-From-Cache")
                                    try {
                                        val code = data.getInt("code")
                                        val message = data.getString("message")
                                        Logger.d("detail.reqId = ", data.optString("req_id"))
                                        if (code != 0) {
                                            feedListCallback.onFail(PSSDK.ErrorInfo(code, message))
                                            SessionReporter.report(response, code, message)
                                            //上报出错
                                            return false
                                        }

                                        // data must be a JSON object; otherwise getJSONObject
                                        // throws and the load fails with code -1.
                                        val dataObj = data.getJSONObject("data")
                                        val country = dataObj.optString("country")
                                        // The play's collect fields are reset and then updated in
                                        // place on the caller's shortPlay. They therefore stay
                                        // changed even if a later step throws. A missing count
                                        // reads as -1 and leaves totalCollectCount at 0.
                                        shortPlay.totalCollectCount = 0
                                        val totalCollectInfo = dataObj.optJSONObject("total_collect_info")
                                        if (totalCollectInfo != null) {
                                            // This local count shadows the method's count
                                            // parameter inside the block.
                                            val count = totalCollectInfo.optInt("count", -1)
                                            if (count >= 0) {
                                                shortPlay.totalCollectCount = count
                                            }
                                        }
                                        shortPlay.isCollected = false
                                        val userCollectInfo = dataObj.optJSONObject("user_collect_info")
                                        if (userCollectInfo != null) {
                                            val count = userCollectInfo.optInt("count", -1)
                                            if (count >= 0) {
                                                // The play counts as collected only when the user's
                                                // count is exactly 1. A count of 0 or 2, or a
                                                // missing count, leaves isCollected false.
                                                shortPlay.isCollected = (count == 1)
                                            }
                                        }
                                        val episodes = dataObj.optJSONArray("episodes")
                                        if (episodes != null) {
                                            for (i in 0 until episodes.length()) {
                                                val item = episodes.getJSONObject(i)
                                                // Each episode is built with the country from the
                                                // data object and wrapped with the same shortPlay
                                                // instance.
                                                val episodeData = EpisodeData(item, country)
                                                result.dataList.add(EpisodeItem(shortPlay, episodeData))
                                            }
                                        }
                                        // The sort runs after all items are added, so dataList is
                                        // ascending by episode index whatever the server's order.
                                        // Example: 2, 1, 3 becomes 1, 2, 3.
                                        Collections.sort(result.dataList, episodeItemComparator)
                                    } catch (e: Exception) {
                                        Logger.e(
                                            "parse response exception",
                                            e
                                        )
                                        feedListCallback.onFail(PSSDK.ErrorInfo(-1, e.message))
                                        return false
                                    }
                                    feedListCallback.onSuccess(result)
                                    return true
                                }
                            },
                            if (canReadCache)
                                NetClient.RequestType.DETAIL
                            else
                                null
                        )
                    }
                })
            }
        })
    }

    @JvmStatic
    fun loadCategoryList(lang: String?, listener: PSSDK.CategoryListResultListener) {
        TaskExecutor.submit(object : TaskExecutor.NamedTask("req_cate_list") {
            override fun run() {
                runWhenInitialized(object : PSSDK.ActionResultListener() {
                    override fun onFail(error: PSSDK.ErrorInfo) {
                        listener.onFail(error)
                    }

                    override fun onSuccess() {
                        val params = buildCommonParams()
                        try {
                            params.put(
                                "lang",
                                if (TextUtils.isEmpty(lang)) DeviceInfo.defaultLanguage() else lang
                            )
                        } catch (ignore: JSONException) {
                        }

                        NetClient.getInstance().requestEncrypted(
                            "/ps/shortplay/category",
                            params,
                            object : NetClient.JsonCallback {
                                override fun onFailure2(e: IOException) {
                                    listener.onFail(PSSDK.ErrorInfo(-1, e.message))
                                }

                                override fun onResponse2(
                                    response: Response,
                                    json: JSONObject,
                                ): Boolean {
                                    return parseResponse(response, json)
                                }

                                private fun parseResponse(
                                    response: Response,
                                    data: JSONObject,
                                ): Boolean {
                                    val result =
                                        PSSDK.FeedListLoadResult<ShortPlay.ShortPlayCategory>()
                                    result.fromCache = "1" == response.header("X-From-Cache")
                                    try {
                                        val code = data.getInt("code")
                                        val message = data.getString("message")
                                        Logger.d("category.reqId = ", data.optString("req_id"))
                                        if (code != 0) {
                                            listener.onFail(PSSDK.ErrorInfo(code, message))
                                            SessionReporter.report(response, code, message)
                                            //上报出错
                                            return false
                                        }
                                        // category_list is required: getJSONArray throws when it
                                        // is missing, which fails the whole load. Categories are
                                        // kept in server order.
                                        val categoryList = data.getJSONArray("category_list")
                                        for (i in 0 until categoryList.length()) {
                                            val item = categoryList.getJSONObject(i)
                                            result.dataList.add(ShortPlay.ShortPlayCategory(item))
                                        }
                                    } catch (e: Exception) {
                                        Logger.e(
                                            "parse response exception",
                                            e
                                        )
                                        listener.onFail(PSSDK.ErrorInfo(-1, e.message))
                                        return false
                                    }
                                    listener.onSuccess(result)
                                    return true
                                }
                            },
                            NetClient.RequestType.CATEGORY
                        )
                    }
                })
            }
        })
    }

    /**
     * @param keyword 搜索关键字
     * @param isFullMatching true：完全匹配，false：模糊匹配
     * @param pageIndex 页码下标，从一开始
     * @param pageSize 每页个数
     * @param callback 搜索回调
     */
    @JvmStatic
    fun searchShortPlays(
        keyword: String?,
        isFullMatching: Boolean,
        pageIndex: Int,
        pageSize: Int,
        callback: FeedListCallback<ShortPlay>?,
    ) {
        // Unlike loadNewList, the null-callback check comes first, so a null callback just logs
        // and returns. After that, an empty keyword fails, and pageIndex and pageSize must each be
        // at least 1.
        when {
            callback == null -> {
                Logger.d("search cancelled by listener is null")
                return
            }
            TextUtils.isEmpty(keyword) -> {
                callback.onFail(PSSDK.ErrorInfo(-1, "keyword is invalid"))
                return
            }
            pageIndex <= 0 -> {
                callback.onFail(PSSDK.ErrorInfo(-1, "pageIndex should be great than 0"))
                return
            }
            pageSize <= 0 -> {
                callback.onFail(PSSDK.ErrorInfo(-1, "pageSize should be great than 0"))
                return
            }
        }

        TaskExecutor.submit(object : TaskExecutor.NamedTask("search") {
            override fun run() {
                runWhenInitialized(object : PSSDK.ActionResultListener() {
                    override fun onFail(error: PSSDK.ErrorInfo) {
                        Logger.d("req fail $error")
                        callback.onFail(error)
                    }

                    override fun onSuccess() {
                        val params = buildCommonParams()
                        try {
                            params.put("query", keyword)
                            // isFullMatching true sends is_fuzzy 1 and false sends 2. The keyword
                            // goes into query as given.
                            params.put("is_fuzzy", if (isFullMatching) 1 else 2)
                            params.put(
                                "display_languages",
                                toStringArray(SdkContext.displayLanguages)
                            )
                            params.put("page", pageIndex)
                            params.put("page_size", pageSize)
                        } catch (ignore: JSONException) {
                        }

                        NetClient.getInstance().requestEncrypted(
                            "/ps/shortplay/search",
                            params,
                            object : NetClient.JsonCallback {
                                override fun onFailure2(e: IOException) {
                                    Logger.e("search req fail", e)
                                    onFail(PSSDK.ErrorInfo(-1, e.message))
                                }

                                override fun onResponse2(
                                    response: Response,
                                    json: JSONObject,
                                ): Boolean {
                                    return parseResponse(response, json)
                                }

                                // Parsing mirrors loadNewList. code, message and has_more are
                                // required, country is shared across the page, and episodes are
                                // sorted per play. callback.onSuccess runs only after the whole
                                // data array has parsed.
                                private fun parseResponse(
                                    response: Response,
                                    data: JSONObject,
                                ): Boolean {
                                    val result: PSSDK.FeedListLoadResult<ShortPlay>
                                    try {
                                        val code = data.getInt("code")
                                        val message = data.getString("message")
                                        Logger.d("search.reqId = ", data.optString("req_id"))
                                        if (code != 0) {
                                            onFail(PSSDK.ErrorInfo(code, message))
                                            SessionReporter.report(response, code, message)
                                            //上报出错
                                            return false
                                        }

                                        result = PSSDK.FeedListLoadResult<ShortPlay>()
                                        result.hasMore = data.getBoolean("has_more")

                                        val country = data.optString("country")
                                        data.optLong("play_url_expire_time")
                                        val dataArray = data.optJSONArray("data")
                                        if (dataArray != null) {
                                            for (i in 0 until dataArray.length()) {
                                                val item = dataArray.getJSONObject(i)
                                                val shortPlay =
                                                    ShortPlay.createFromJSON(country, item)
                                                Collections.sort(
                                                    shortPlay.episodes,
                                                    episodeComparator
                                                )
                                                result.dataList.add(shortPlay)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        Logger.e(
                                            "parse response exception",
                                            e
                                        )
                                        onFail(PSSDK.ErrorInfo(-1, e.message))
                                        return false
                                    }
                                    callback.onSuccess(result)
                                    return true
                                }
                            },
                            NetClient.RequestType.SEARCH
                        )
                    }
                })
            }
        })
    }

    @JvmStatic
    fun queryEpisodeBehavior(
        vids: List<String?>,
        callback: BehaviorCallback<HashMap<String, EpisodeBehavior>>,
    ) {
        if (TextUtils.isEmpty(DeviceInfo.userId())) {
            PSSDK.ErrorInfo(-1, "user id is empty")
            callback.onFailure()
            return
        }

        TaskExecutor.submit(object : TaskExecutor.NamedTask("req_behavior") {
            override fun run() {
                runWhenInitialized(object : PSSDK.ActionResultListener() {
                    override fun onFail(error: PSSDK.ErrorInfo) {
                        Logger.d("req fail $error")
                        callback.onFailure()
                    }

                    override fun onSuccess() {
                        val params = buildCommonParams()
                        try {
                            // A null or empty vids list makes toJsonArray return null. org.json's
                            // put with a null value removes the key, so vids is then left out of
                            // the request.
                            params.put("vids", toJsonArray(vids))
                        } catch (ignore: JSONException) {
                        }

                        NetClient.getInstance().requestEncrypted(
                            "/ps/shortplay/behavior",
                            params,
                            object : NetClient.JsonCallback {
                                override fun onFailure2(e: IOException) {
                                    Logger.e("behavior req fail", e)
                                    onFail(PSSDK.ErrorInfo(-1, e.message))
                                }

                                override fun onResponse2(
                                    response: Response,
                                    json: JSONObject,
                                ): Boolean {
                                    return parseResponse(response, json)
                                }

                                private fun parseResponse(
                                    response: Response,
                                    data: JSONObject,
                                ): Boolean {
                                    val responseData = HashMap<String, EpisodeBehavior>()
                                    try {
                                        val code = data.getInt("code")
                                        val message = data.getString("message")
                                        Logger.d("behavior.reqId = ", data.optString("req_id"))
                                        if (code != 0) {
                                            onFail(PSSDK.ErrorInfo(code, message))
                                            SessionReporter.report(response, code, message)
                                            //上报出错
                                            return false
                                        }

                                        // Each element of data is a play whose episodes array is
                                        // required. getJSONArray throws if it is missing, which
                                        // fails the whole query.
                                        val dataArray = data.optJSONArray("data")
                                        if (dataArray != null) {
                                            for (i in 0 until dataArray.length()) {
                                                val item = dataArray.getJSONObject(i)
                                                val episodes = item.getJSONArray("episodes")
                                                val collectInfo =
                                                    item.optJSONObject("total_collect_info")
                                                // The play-level collect count and user-collected
                                                // flag are read once and copied into every episode's
                                                // behavior. A missing total_collect_info gives 0,
                                                // and collected needs a user count of exactly 1.
                                                val collectCount =
                                                    collectInfo?.optInt("count") ?: 0
                                                val userCollectInfo =
                                                    item.optJSONObject("user_collect_info")
                                                val userCollected = userCollectInfo != null
                                                        && userCollectInfo.optInt("count") == 1
                                                for (j in 0 until episodes.length()) {
                                                    val episode = episodes.getJSONObject(j)
                                                    val behavior = EpisodeBehavior(
                                                        episode.getString("vid"),
                                                        episode.getString("episode_id"),
                                                        collectCount,
                                                        userCollected
                                                    )
                                                    // Key example: vid "v7" with episode_id "12" gives
                                                    // "v712". The behavior is stored before its like
                                                    // fields are filled; the map holds the same object
                                                    // that is changed below, so those updates show
                                                    // through it. A repeated key keeps only the last
                                                    // entry.
                                                    responseData[behavior.vid + behavior.episodeId] =
                                                        behavior
                                                    val likeInfo =
                                                        episode.optJSONObject("total_like_info")
                                                    if (likeInfo != null) {
                                                        // likeCount stays at the class default of 0 when
                                                        // total_like_info is absent, and optInt yields 0
                                                        // when count is missing inside it.
                                                        behavior.likeCount = likeInfo.optInt("count")
                                                    }

                                                    val userLikeInfo =
                                                        episode.optJSONObject("user_like_info")
                                                    if (userLikeInfo != null) {
                                                        // isLiked is true only when user_like_info's count
                                                        // is exactly 1, and it keeps the default false when
                                                        // that object is absent.
                                                        behavior.isLiked =
                                                            userLikeInfo.optInt("count") == 1
                                                    }
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        Logger.e(
                                            "parse response exception",
                                            e
                                        )
                                        onFail(PSSDK.ErrorInfo(-1, e.message))
                                        return false
                                    }
                                    callback.onSuccess2(responseData)
                                    return true
                                }
                            }, null
                        )
                    }
                })
            }
        })
    }

    @JvmStatic
    fun loadFilteredFeedList(
        categoryIds: List<Long?>,
        shortPlayIds: List<Long?>,
        sdkTags: List<Long?>,
        page: Int, // 页码下标，从一开始
        pageSize: Int, //加载条数
        sortType: Int,
        feedListCallback: FeedListCallback<ShortPlay>?,
    ) {
        when {
            page <= 0 -> {
                feedListCallback?.onFail(PSSDK.ErrorInfo(-1, "index should be great than 0"))
                return
            }
            pageSize <= 0 -> {
                feedListCallback?.onFail(PSSDK.ErrorInfo(-1, "count should be great than 0"))
                return
            }
            feedListCallback == null -> {
                Logger.d("request feed list cancelled by listener is null")
                return
            }
        }
        TaskExecutor.submit(object : TaskExecutor.NamedTask("req_feed_list") {
            override fun run() {
                runWhenInitialized(object : PSSDK.ActionResultListener() {
                    override fun onFail(error: PSSDK.ErrorInfo) {
                        Logger.d("req fail $error")
                        feedListCallback.onFail(error)
                    }

                    override fun onSuccess() {
                        val params = buildCommonParams()
                        try {
                            // Null or empty id lists become null in toJsonArray, and putting null
                            // removes the key. category_ids, shortplay_ids and tag_list are
                            // therefore only sent when they are non-empty.
                            params.put("category_ids", toJsonArray(categoryIds))
                            params.put("shortplay_ids", toJsonArray(shortPlayIds))
                            params.put(
                                "display_languages",
                                toStringArray(SdkContext.displayLanguages)
                            )
                            params.put("page", page)
                            params.put("page_size", pageSize)
                            params.put("sort_type", sortType)
                            params.put("tag_list", toJsonArray(sdkTags))
                            // session_id is read from SessionReporter when the request is built,
                            // not when the method is called.
                            params.put("session_id", SessionReporter.sessionId)
                        } catch (ignore: JSONException) {
                        }

                        NetClient.getInstance().requestEncrypted(
                            "/ps/shortplay/list",
                            params,
                            object : NetClient.JsonCallback {
                                override fun onFailure2(e: IOException) {
                                    Logger.e("list req fail", e)
                                    onFail(PSSDK.ErrorInfo(-1, e.message))
                                }

                                override fun onResponse2(
                                    response: Response,
                                    json: JSONObject,
                                ): Boolean {
                                    return parseResponse(response, json)
                                }

                                // Parsing matches loadNewList: code, message and has_more are
                                // required, and any exception fails the page with code -1 and the
                                // exception's message.
                                private fun parseResponse(
                                    response: Response,
                                    data: JSONObject,
                                ): Boolean {
                                    val result: PSSDK.FeedListLoadResult<ShortPlay>
                                    try {
                                        val code = data.getInt("code")
                                        val message = data.getString("message")
                                        Logger.d("list.reqId = ", data.optString("req_id"))
                                        if (code != 0) {
                                            onFail(PSSDK.ErrorInfo(code, message))
                                            SessionReporter.report(response, code, message)
                                            //上报出错
                                            return false
                                        }

                                        result = PSSDK.FeedListLoadResult<ShortPlay>()
                                        result.hasMore = data.getBoolean("has_more")

                                        val country = data.optString("country")
                                        data.optLong("play_url_expire_time")
                                        val dataArray = data.optJSONArray("data")
                                        if (dataArray != null) {
                                            for (i in 0 until dataArray.length()) {
                                                val item = dataArray.getJSONObject(i)
                                                val shortPlay =
                                                    ShortPlay.createFromJSON(country, item)
                                                Collections.sort(
                                                    shortPlay.episodes,
                                                    episodeComparator
                                                )
                                                result.dataList.add(shortPlay)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        Logger.e(
                                            "parse response exception",
                                            e
                                        )
                                        onFail(PSSDK.ErrorInfo(-1, e.message))
                                        return false
                                    }
                                    feedListCallback.onSuccess(result)
                                    return true
                                }
                            },
                            NetClient.RequestType.LIST
                        )
                    }
                })
            }
        })
    }

    /**
     * Holds the counters that queryEpisodeBehavior builds for each episode. collectCount and
     * isCollected come from the play. likeCount and isLiked come from the episode and stay 0 and
     * false when the reply leaves them out.
     */
    class EpisodeBehavior(
        var vid: String?, val episodeId: String?,
        var collectCount: Int,
        var isCollected: Boolean,
    ) {

        var likeCount: Int = 0

        var isLiked: Boolean = false
    }

    @JvmStatic
    fun toJsonArray(element: List<*>?): JSONArray? {
        return if (element == null || element.isEmpty()) {
            null
        } else {
            val array = JSONArray()
            for (item in element) {
                array.put(item)
            }
            array
        }
    }

    //向指定地址发送JSON，忽略响应结果
    @JvmStatic
    fun postJson(json: JSONObject, url: String) {
        // Bypasses requestEncrypted. The JSON text is posted as-is, typed with
        // NetClient.JSON_TYPE, to the given url through the shared client, and enqueue makes the
        // send asynchronous.
        val netClient = NetClient.getInstance()
        val body = json.toString()
        // The callback ignores both the failure and the body and returns false. It is wrapped in a
        // StringResponseCallback together with netClient.
        val callback = object : NetClient.StringCallback {
            override fun onFailure2(e: IOException) {}

            override fun onResponse2(
                response: Response,
                body: String,
            ): Boolean {
                return false
            }
        }
        // d is the import alias for OkHttp's Request.Builder.
        val builder = d()
        builder.url(url)
        builder.post(body.toRequestBody(NetClient.JSON_TYPE))
        val request = builder.build()
        netClient.client.newCall(request).enqueue(StringResponseCallback(netClient, callback))
    }

}
