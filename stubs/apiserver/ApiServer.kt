// Stand-in for the app's backend API server (me.ApiService and the other Retrofit interfaces),
// which no machine here reaches. It runs on the JDK's HttpServer on 127.0.0.1, keeps its state in
// memory (users with their tokens and balances, notification badges, the newest version, ads and H5
// configs, channels, trending search words, popups, feature switches, deferred links, reported ids,
// each user's collected dramas, watch records, messages, push id and library, email sign-in and linked
// sign-in accounts, the email codes sent, uploaded avatars, feedback threads and their images, web
// pages' error reports) and answers each
// request from that state. A test or the start runner points the app at it with
// System.setProperty("api.base.url", server.url) (useForApp()).
package apiserver

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MultipartReader
import okio.Buffer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Replies are the bare models the app's Moshi reads (no envelope). A failure is an HTTP error
 * status with the body {"code": ..., "desc": ...}, which the app's ErrorResolver reads.
 */
class ApiServer {

    /** One account. Times are in seconds. */
    class User(
        val id: Int,
        val deviceId: String,
        var nickname: String,
        val registerTime: Long,
    ) {
        var avatar: String = ""
        var email: String = ""
        var coin: Int = 0
        var premium: Int = 0
        var vip: Boolean = false
        var vipExpireTime: Long = 0L
        var lastActiveTime: Long = registerTime
        var freeBalance: Int = 0
        var giftedBalance: Int = 0
        var paidBalance: Int = 0

        /** The app language the user chose (v1/user.setUserLang). */
        var language: String = ""

        /** The seven badge slots of v1/notification.usercenterV3, by slot 1..7. */
        val badges: MutableMap<Int, Badge> = LinkedHashMap()

        /** Collected dramas (v1/dj/collect_*) and watch records (v1/dj/read_*), by drama id. */
        val collects: MutableMap<Long, DramaRecord> = LinkedHashMap()
        val watchRecords: MutableMap<Long, DramaRecord> = LinkedHashMap()

        /** The message centre's messages (v1/siteMessage.*), and the push id sent by v1/firebase.upload_id. */
        val messages: MutableList<Message> = ArrayList()
        var pushId: String = ""

        /** The ids of the welfare tasks reported finished (v1/task.finish), in order. */
        val finishedTasks: MutableList<Int> = ArrayList()
        /** The ids of the books in the user's library (v1/bookshelf.save). */
        val library: MutableSet<Int> = LinkedHashSet()
        /** The email sign-in's password, and the linked sign-in accounts by platform. */
        var password: String = ""
        val snsAccounts: MutableMap<String, SnsAccount> = LinkedHashMap()
    }

    /** A message of the message centre. Times in seconds; status 0 while unread; bookId > 0 for a book's message. */
    class Message(
        val id: Int,
        val type: Int,
        val title: String,
        val content: String = "",
        val createTime: Long = System.currentTimeMillis() / 1000,
        val link: String = "",
        val coverUrl: String = "",
        val bookId: Int = 0,
        val bookName: String = "",
        val expireTime: Long = 0L,
        var status: Int = 0,
    )

    /** An account of a sign-in provider (google, facebook, line): its id there and nickname. */
    data class SnsAccount(val platform: String, val subject: String, val nick: String)

    /** A user's drama in a section: the episode and second reached, and when (ms). */
    data class DramaRecord(
        val dramaId: Long,
        val episode: Int,
        val second: Int,
        val updateTime: Long = System.currentTimeMillis(),
        val sectionId: Int = 53,
    )

    class Badge(
        var show: Boolean = false,
        var message: String = "",
        var multiparty: Boolean = false,
        var unreadNum: Int = 0,
        var maxRewardValue: Int = 0,
    )

    /**
     * A message of a feedback thread: the user's (parentId 0 opens a thread, else the thread's id)
     * or the staff's reply (staff). Time in seconds; images are the URLs of the stored files.
     */
    class Feedback(
        val id: Int,
        val userId: Int,
        val parentId: Int,
        val content: String,
        val type: Int,
        val system: String,
        val images: List<String>,
        val staff: Boolean = false,
        val time: Long = System.currentTimeMillis() / 1000,
    ) {
        /** On a thread: false while a staff reply waits unread. */
        var replySeen = true
    }

    /** A request as it arrived: its method, path (without the leading slash), query, headers and body. */
    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
        val raw: ByteArray = body.toByteArray(),
    )

    private class ApiError(val status: Int, val code: Int, val desc: String) : Exception(desc)

    private val moshi = Moshi.Builder().build()
    private val jsonAdapter = moshi.adapter(Any::class.java)
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val lock = Any()
    private var nextUserId = 10001
    private val users = LinkedHashMap<Int, User>()
    private val tokens = HashMap<String, Int>()
    private var versionTips: Map<String, Any?> = versionJson("", 0, 0, "", "", "", false)
    private val guestAdsConfigs = LinkedHashMap<String, Map<String, Any?>>()
    private val userAdsConfigs = LinkedHashMap<String, Map<String, Any?>>()
    private val channels = HashMap<Int, MutableList<Map<String, Any?>>>()
    private val userActionPops = LinkedHashMap<String, Map<String, Any?>>()
    private var userActionTime = 0L
    private val pageActions = HashMap<String, MutableMap<String, Map<String, Any?>>>()
    private val switches = LinkedHashMap<String, Map<String, Any?>>()
    private val popupAds = HashMap<Int, MutableList<Map<String, Any?>>>()
    private val deferredLinks = HashMap<String, String>()
    private val h5Configs = LinkedHashMap<Int, Map<String, Any?>>()
    private var h5Interval = 0
    private var h5Cycle = 0
    private var h5LoadImages = true
    private val failing = HashSet<String>()
    private val lateAnswers = HashMap<String, Long>()
    private val hotKeywords = HashMap<Int, MutableList<String>>()
    private val snsTokens = HashMap<String, SnsAccount>()
    private val emailCodes = HashMap<String, String>()
    private val feedbacks = ArrayList<Feedback>()
    private val files = HashMap<String, ByteArray>()
    private var nextEmailCode = 10000
    private val motionMenus = ArrayList<Map<String, Any?>>()
    private var shareInfo: Map<String, Any?>? = null
    private var systemWarning: Map<String, Any?> = emptyMap()

    /** The device ids that v1/report.app_id reported: gaid, oaid, distinct_id and from_channel. */
    val appIdReports: MutableList<Map<String, String>> = CopyOnWriteArrayList()

    /** The attribution conversions that v1/report.ad_convert reported, as sent. */
    val adConverts: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()

    /** The error reports of web pages (v1/report.error_submit): content, page_url and the photo's file name. */
    val errorReports: MutableList<Map<String, String>> = CopyOnWriteArrayList()

    /** Every request received, oldest first. */
    val requests: MutableList<Request> = CopyOnWriteArrayList()

    /** The base URL of the API, ending in a slash. */
    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): ApiServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    /** Forgets everything stored and received, as a server freshly started. */
    fun reset() = synchronized(lock) {
        nextUserId = 10001
        users.clear()
        tokens.clear()
        versionTips = versionJson("", 0, 0, "", "", "", false)
        guestAdsConfigs.clear()
        userAdsConfigs.clear()
        channels.clear()
        userActionPops.clear()
        userActionTime = 0L
        pageActions.clear()
        switches.clear()
        popupAds.clear()
        deferredLinks.clear()
        h5Configs.clear()
        h5Interval = 0
        h5Cycle = 0
        h5LoadImages = true
        appIdReports.clear()
        adConverts.clear()
        errorReports.clear()
        requests.clear()
        failing.clear()
        lateAnswers.clear()
        hotKeywords.clear()
        snsTokens.clear()
        emailCodes.clear()
        nextEmailCode = 10000
        feedbacks.clear()
        files.clear()
        motionMenus.clear()
        shareInfo = null
        systemWarning = emptyMap()
    }

    /** The next request to [path] (e.g. "v1/index.channelList") fails with status 500. */
    fun failNext(path: String) = synchronized(lock) { failing.add(path) }

    /** Requests to [path] are answered [ms] after they arrive, as by a distant server. */
    fun answerLate(path: String, ms: Long) = synchronized(lock) { lateAnswers[path] = ms }

    /** Points the app at this server: the app's network factory reads api.base.url, its H5 links h5.base.url. */
    fun useForApp(): ApiServer {
        System.setProperty("api.base.url", url)
        // The app's H5 pages (its h5 links) are under h5/ here.
        System.setProperty("h5.base.url", url + "h5/")
        return this
    }

    // ---- what a test stores

    /** Sets the version v1/version.update_tips offers. forced makes the update compulsory. */
    fun setNewestVersion(
        version: String,
        versionCode: Int,
        title: String = "New version $version",
        content: String = "",
        downloadUrl: String = "",
        forced: Boolean = false,
    ) = synchronized(lock) {
        versionTips = versionJson(version, versionCode, 0, title, content, downloadUrl, forced)
    }

    /** Adds count unread messages to a user's message badge (slot 1). */
    fun addUnreadMessages(userId: Int, count: Int) = synchronized(lock) {
        val badge = user(userId).badges.getOrPut(MESSAGE_SLOT) { Badge() }
        badge.unreadNum += count
        badge.show = badge.unreadNum > 0
    }

    /** Sets the help-centre notice of a user (slot 2): shown while message is not empty. */
    fun setHelpCenterNotice(userId: Int, message: String) = synchronized(lock) {
        val badge = user(userId).badges.getOrPut(HELP_CENTER_SLOT) { Badge() }
        badge.message = message
        badge.show = message.isNotEmpty()
    }

    /** Sets one badge slot (1..7) of a user. */
    fun setBadge(userId: Int, slot: Int, badge: Badge) = synchronized(lock) {
        require(slot in 1..7) { "slot $slot" }
        user(userId).badges[slot] = badge
    }

    /** Adds a channel to the list of a section (v1/index.channelList). */
    fun addChannel(section: Int, name: String, url: String) = synchronized(lock) {
        channels.getOrPut(section) { ArrayList() }.add(mapOf("name" to name, "url" to url))
    }

    /** Adds a trending search word of a section (v1/search.hot_keyword). */
    fun addHotKeyword(section: Int, keyword: String) = synchronized(lock) {
        hotKeywords.getOrPut(section) { ArrayList() }.add(keyword)
    }

    /**
     * Stores the ads config of one position, as the app's ads config model reads it. guest selects
     * the list for signed-out users (v1/ads.unlogin_list_new), else the signed-in one (v1/ads.list_new).
     */
    fun putAdsConfig(position: String, config: Map<String, Any?>, guest: Boolean) = synchronized(lock) {
        (if (guest) guestAdsConfigs else userAdsConfigs)[position] = config
    }

    /**
     * Stores a user-action popup (v1/popup.user_action): whether it is on and its actions by key.
     * The popups' time is when they expire, an hour after the last one stored.
     */
    fun putUserActionPop(key: String, enabled: Boolean, actions: Map<String, Map<String, Any?>>) = synchronized(lock) {
        userActionPops[key] = mapOf("enabled" to enabled, "actions" to actions)
        userActionTime = now() + 3600
    }

    /** Stores the popup of a position on a page (v1/popup.page_actions). */
    fun putPageAction(page: String, position: String, detail: Map<String, Any?>) = synchronized(lock) {
        pageActions.getOrPut(page) { LinkedHashMap() }[position] = detail
    }

    /**
     * Sets a switch of v1/version.system_switch: welfare_center, similar_book_popup or
     * ads_tips_popup, the link it opens and whether it is on.
     */
    fun setSwitch(name: String, deepLink: String, open: Boolean) = synchronized(lock) {
        switches[name] = mapOf("deep_link" to deepLink, "is_open" to open)
    }

    /** Adds a popup operation to a position (v1/popup.adsense), with the ActOperationModel keys. */
    fun addPopupAd(position: Int, operation: Map<String, Any?>) = synchronized(lock) {
        popupAds.getOrPut(position) { ArrayList() }.add(operation)
    }

    /**
     * Stores an H5 page config of v1/mn/getInfo (keys id, link, show_num, display_num, show_time,
     * show_time_max, click_pro, resume_pro, rules), replacing the one with the same id.
     */
    fun putH5Config(config: Map<String, Any?>) = synchronized(lock) {
        h5Configs[(config["id"] as Number).toInt()] = config
    }

    /** Sets v1/mn/getInfo's request interval (net), cycle (zq), both in seconds, and image switch (img). */
    fun setH5Timing(interval: Int, cycle: Int, loadImages: Boolean) = synchronized(lock) {
        h5Interval = interval
        h5Cycle = cycle
        h5LoadImages = loadImages
    }

    /**
     * Stores the deferred deep link of an install's attribution id (ndpid), which
     * v1/attribution.ndl_data hands back.
     */
    fun putDeferredLink(ndpid: String, link: String) = synchronized(lock) {
        deferredLinks[ndpid] = link
    }

    /**
     * Adds a row of the user centre's menu (v1/user.userCenterMotionMenu), with the MotionMenuModel
     * keys (title, icon, url, type, desc, bg_color, sort, position).
     */
    fun addMotionMenu(menu: Map<String, Any?>) = synchronized(lock) { motionMenus.add(menu) }

    /** Sets what v1/share.info hands back; with none set it fails with 404. */
    fun setShareInfo(title: String, content: String, img: String, link: String) = synchronized(lock) {
        shareInfo = linkedMapOf("title" to title, "content" to content, "img" to img, "link" to link)
    }

    /** Sets the operation v1/system.warn hands back (ActOperationModel keys). */
    fun setSystemWarning(operation: Map<String, Any?>) = synchronized(lock) { systemWarning = operation }

    /** Adds a collected drama of a user, as v1/dj/collect_list hands it back. */
    fun putCollect(userId: Int, record: DramaRecord) = synchronized(lock) {
        user(userId).collects[record.dramaId] = record
    }

    /** Adds a watch record of a user, as v1/dj/read_list hands it back. */
    fun putWatchRecord(userId: Int, record: DramaRecord) = synchronized(lock) {
        user(userId).watchRecords[record.dramaId] = record
    }

    /** Adds a message of a user; an unread one counts on the message badge (slot 1). */
    fun addMessage(userId: Int, message: Message) = synchronized(lock) {
        user(userId).messages.add(message)
        if (message.status == 0) addUnreadMessages(userId, 1)
    }

    fun library(userId: Int): Set<Int> = synchronized(lock) { user(userId).library.toSet() }

    fun messages(userId: Int): List<Message> = synchronized(lock) { user(userId).messages.toList() }

    fun collects(userId: Int): List<DramaRecord> = synchronized(lock) { user(userId).collects.values.toList() }

    fun watchRecords(userId: Int): List<DramaRecord> = synchronized(lock) { user(userId).watchRecords.values.toList() }

    /** Creates an account, as a registration would. */
    fun addUser(deviceId: String = UUID.randomUUID().toString()): User = synchronized(lock) {
        val id = nextUserId++
        val user = User(id, deviceId, "Guest$id", now())
        users[id] = user
        user
    }

    fun user(userId: Int): User = synchronized(lock) {
        users[userId] ?: throw IllegalArgumentException("no user $userId")
    }

    fun userByToken(token: String): User? = synchronized(lock) {
        tokens[token]?.let { users[it] }
    }

    /** Issues a new session token for a user. */
    fun issueToken(user: User): String = synchronized(lock) {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id
        token
    }

    /** A provider's token that stands for its account: v1/user.sns and v1/user.bindsns accept it. */
    fun putSnsToken(token: String, account: SnsAccount) = synchronized(lock) {
        snsTokens["${account.platform}:$token"] = account
    }

    /** Links a provider's account to a user, as a sign-in with it would. */
    fun linkSns(userId: Int, account: SnsAccount) = synchronized(lock) {
        user(userId).snsAccounts[account.platform] = account
    }

    /** Gives a user an email and password sign-in. */
    fun setEmailLogin(userId: Int, email: String, password: String) = synchronized(lock) {
        val user = user(userId)
        user.email = email
        user.password = password
    }

    /** The code v1/user.send_email last sent to an email for a send type (bind, reset_pass, ...). */
    fun sentCode(email: String, sendType: String): String? = synchronized(lock) { emailCodes["$sendType:$email"] }

    /** A feedback thread of [userId] (or a reply in thread [parentId]) with the images stored as files. */
    fun addFeedback(userId: Int, content: String, type: Int, images: List<ByteArray> = emptyList(), parentId: Int = 0,
                    system: String = ""): Feedback = synchronized(lock) {
        val id = feedbacks.size + 1
        val urls = images.mapIndexed { i, bytes -> storeFile("files/feedback/$id-$i.jpg", bytes) }
        Feedback(id, userId, parentId, content, type, system, urls).also { feedbacks.add(it) }
    }

    /** The staff's reply in thread [feedId]: the thread shows a new-reply tip until its owner reads it. */
    fun addStaffReply(feedId: Int, content: String, images: List<ByteArray> = emptyList()): Feedback = synchronized(lock) {
        val thread = feedbacks.first { it.id == feedId }
        val id = feedbacks.size + 1
        val urls = images.mapIndexed { i, bytes -> storeFile("files/feedback/$id-$i.jpg", bytes) }
        thread.replySeen = false
        Feedback(id, 0, feedId, content, 0, "", urls, staff = true).also { feedbacks.add(it) }
    }

    /** Every feedback message of [userId], oldest first. */
    fun feedbacks(userId: Int): List<Feedback> = synchronized(lock) { feedbacks.filter { it.userId == userId } }

    /** The bytes stored at [url] (an uploaded avatar or feedback image). */
    fun file(url: String): ByteArray? = synchronized(lock) { files[url.removePrefix(this.url)] }

    // ---- the endpoints

    private fun route(request: Request): Any = synchronized(lock) {
        if (failing.remove(request.path)) throw ApiError(500, 500, "failure")
        when (request.path) {
            "v1/user.auto_register" -> autoRegister(request)
            "v1/user.info" -> userJson(currentUser(request), null)
            "v1/notification.usercenterV3" -> badgesJson(currentUser(request))
            "v1/version.update_tips" -> versionTips
            "v1/ads.unlogin_list_new" -> mapOf("configs" to LinkedHashMap(guestAdsConfigs))
            "v1/ads.list_new" -> {
                currentUser(request)
                mapOf("configs" to LinkedHashMap(userAdsConfigs))
            }
            "v1/index.channelList" -> {
                val section = request.query["section"]?.toIntOrNull() ?: 0
                mapOf("channels" to ArrayList(channels[section] ?: emptyList()))
            }
            "v1/popup.user_action" -> mapOf("time" to userActionTime, "pops" to LinkedHashMap(userActionPops))
            "v1/popup.page_actions" -> LinkedHashMap(pageActions[request.query["page"] ?: ""] ?: emptyMap())
            "v1/version.system_switch" -> LinkedHashMap(switches)
            "v1/popup.adsense" -> {
                val list = ArrayList(popupAds[request.query["pop_position"]?.toIntOrNull() ?: 0] ?: emptyList())
                mapOf("list" to list, "total" to list.size)
            }
            "v1/user.surplus" -> currentUser(request).let {
                mapOf("free_balance" to it.freeBalance, "gifted_balance" to it.giftedBalance, "paid_balance" to it.paidBalance)
            }
            "v1/report.app_id" -> {
                appIdReports.add(request.query.filterKeys { it != "lang" })
                ok()
            }
            "v1/mn/getInfo" -> {
                // The md5 is that of the list, so it changes whenever a config does.
                val list = ArrayList(h5Configs.values)
                linkedMapOf(
                    "md5" to md5(jsonAdapter.toJson(list)), "net" to h5Interval, "zq" to h5Cycle,
                    "img" to h5LoadImages, "list" to list,
                )
            }
            "v1/attribution.ndl_data" -> {
                // Status 1 with the link when the attribution id has one, else status 0.
                val link = deferredLinks[bodyFields(request)["ndpid"]?.toString().orEmpty()]
                val data = if (link != null) {
                    linkedMapOf("content" to link, "status" to 1, "message" to "")
                } else {
                    linkedMapOf("content" to "", "status" to 0, "message" to "no deferred link")
                }
                mapOf("data" to data)
            }
            "v1/dj/collect_opt" -> {
                val user = currentUser(request)
                val body = bodyFields(request)
                val id = (body["drama_id"] as Number).toLong()
                val section = (body["section_id"] as? Number)?.toInt() ?: 0
                // An added drama starts at the user's watch record of it, if any.
                if (body["opt"] == "add") {
                    val watched = user.watchRecords[id]
                    user.collects[id] = DramaRecord(id, watched?.episode ?: 1, watched?.second ?: 0, sectionId = section)
                } else {
                    user.collects.remove(id)
                }
                ok()
            }
            "v1/dj/collect_list" -> dramaList(currentUser(request).collects, request)
            "v1/dj/read_list" -> dramaList(currentUser(request).watchRecords, request)
            "v1/dj/read_report_batch" -> {
                val user = currentUser(request)
                val body = bodyFields(request)
                val section = (body["section_id"] as? Number)?.toInt() ?: 0
                @Suppress("UNCHECKED_CAST")
                for (record in body["records"] as? List<Map<String, Any?>> ?: emptyList()) {
                    val id = (record["drama_id"] as Number).toLong()
                    user.watchRecords.remove(id)
                    user.watchRecords[id] = DramaRecord(id, (record["chapter_index"] as Number).toInt(),
                        (record["progress"] as Number).toInt(), sectionId = section)
                }
                ok()
            }
            "v1/dj/read_del", "v1/dj/data_del" -> {
                val user = currentUser(request)
                @Suppress("UNCHECKED_CAST")
                val ids = (bodyFields(request)["ids"] as? List<Number> ?: emptyList()).map { it.toLong() }
                user.watchRecords.keys.removeAll(ids)
                // Deleted drama data is gone from the collection too.
                if (request.path == "v1/dj/data_del") user.collects.keys.removeAll(ids)
                ok()
            }
            "v1/siteMessage.getList" -> {
                // A type's messages newest first, from offset, with each type's total and unread counts.
                val user = currentUser(request)
                val type = request.query["type"]?.toIntOrNull() ?: 0
                val offset = request.query["offset"]?.toIntOrNull() ?: 0
                val limit = request.query["limit"]?.toIntOrNull() ?: 15
                val types = user.messages.groupBy { it.type }.map { (id, list) ->
                    linkedMapOf("id" to id, "name" to "", "highlighted" to false, "count" to list.size,
                        "new_count" to list.count { it.status == 0 })
                }
                val list = user.messages.filter { it.type == type }.sortedByDescending { it.createTime }
                    .drop(offset).take(limit).map { messageJson(it) }
                mapOf("types" to types, "messages" to list)
            }
            "v1/siteMessage.batchRead", "v1/siteMessage.batchDelete", "v1/siteMessage.allRead" -> {
                val user = currentUser(request)
                @Suppress("UNCHECKED_CAST")
                val ids = (bodyFields(request)["ids"] as? List<Number> ?: emptyList()).map { it.toInt() }
                val type = request.query["type"]?.toIntOrNull()
                val chosen = user.messages.filter { if (type != null) it.type == type else it.id in ids }
                // Messages read or deleted while unread leave the message badge.
                val badge = user.badges[MESSAGE_SLOT]
                if (badge != null) {
                    badge.unreadNum = maxOf(0, badge.unreadNum - chosen.count { it.status == 0 })
                    badge.show = badge.unreadNum > 0
                }
                if (request.path == "v1/siteMessage.batchDelete") user.messages.removeAll(chosen) else chosen.forEach { it.status = 1 }
                ok()
            }
            "v1/firebase.upload_id" -> {
                currentUser(request).pushId = request.query["push_id"].orEmpty()
                ok()
            }
            "v1/bookshelf.save" -> {
                // Status 1 puts the book (tid) in the user's library, any other takes it out.
                val user = currentUser(request)
                val bookId = request.query["tid"]?.toIntOrNull() ?: 0
                if (request.query["status"] == "1") user.library.add(bookId) else user.library.remove(bookId)
                ok()
            }
            "v1/search.hot_keyword" -> ArrayList(hotKeywords[request.query["section"]?.toIntOrNull() ?: 0] ?: emptyList())
            "v1/report.ad_convert" -> {
                adConverts.add(bodyFields(request))
                ok()
            }
            "v1/task.finish" -> {
                currentUser(request).finishedTasks.add(bodyFields(request)["id"].toString().toInt())
                ok()
            }
            "v1/user.sns" -> {
                // A provider's account signs in to the user it is linked to, or registers one.
                val account = snsAccount(request.query)
                val linked = users.values.firstOrNull { it.snsAccounts[account.platform]?.subject == account.subject }
                val user = linked ?: addUser().also { it.nickname = account.nick; it.snsAccounts[account.platform] = account }
                signIn(user, firstLogin = linked == null)
            }
            "v1/user.email_login" -> {
                val body = bodyFields(request)
                val email = body["email"]?.toString().orEmpty()
                val user = users.values.firstOrNull { it.email.isNotEmpty() && it.email == email && it.password == body["password"] }
                    ?: throw ApiError(400, 9050, "Wrong email or password")
                signIn(user)
            }
            "v1/user.snsdetail" -> mapOf("accounts" to currentUser(request).snsAccounts.values.map {
                mapOf("type" to it.platform, "name" to it.nick)
            })
            "v1/user.bindsns" -> {
                val user = currentUser(request)
                val account = snsAccount(request.query)
                if (users.values.any { it !== user && it.snsAccounts[account.platform]?.subject == account.subject }) {
                    throw ApiError(400, 9060, "This account is linked to another user")
                }
                user.snsAccounts[account.platform] = account
                ok()
            }
            "v1/user.snscancel" -> {
                currentUser(request).snsAccounts.remove(bodyFields(request)["sns"]?.toString())
                ok()
            }
            "v1/user.send_email" -> {
                val body = bodyFields(request)
                emailCodes["${body["send_type"]}:${body["email"]}"] = (nextEmailCode++).toString()
                ok()
            }
            "v1/user.check_emailcode" -> {
                checkCode(bodyFields(request), "email", "send_type")
                ok()
            }
            "v1/user.email_set_pass" -> {
                val body = bodyFields(request)
                checkCode(body, "email", "send_type")
                val email = body["email"].toString()
                // Binding gives the signed-in user the email; a reset finds the user by it.
                val user = if (body["send_type"] == "bind") {
                    currentUser(request).also { it.email = email }
                } else {
                    users.values.firstOrNull { it.email == email } ?: throw ApiError(400, 9051, "No account with this email")
                }
                user.password = body["password"].toString()
                signIn(user)
            }
            "v1/user.set_email" -> {
                val body = bodyFields(request)
                val user = currentUser(request)
                checkCode(body + ("send_type" to (body["send_type"] ?: "reset_email")), "user_email", "send_type")
                user.email = body["user_email"].toString()
                ok()
            }
            "v1/user.upload_avatar" -> {
                val user = currentUser(request)
                val image = parts(request).firstOrNull { it.first == "avatar" } ?: throw ApiError(400, 400, "avatar is missing")
                user.avatar = storeFile("files/avatar/${user.id}-${files.size}.jpg", image.second)
                mapOf("data" to mapOf("url" to user.avatar))
            }
            "v1/user.nick" -> {
                val nick = bodyFields(request)["nickname"]?.toString().orEmpty().trim()
                if (nick.isEmpty()) throw ApiError(400, 9070, "Nickname is empty")
                currentUser(request).nickname = nick
                ok()
            }
            "v1/feedback.my_feedback_list" -> {
                val user = currentUser(request)
                val offset = request.query["offset"]?.toIntOrNull() ?: 0
                val limit = request.query["limit"]?.toIntOrNull() ?: 15
                feedbacks.filter { it.userId == user.id && it.parentId == 0 }.sortedByDescending { it.id }
                    .drop(offset).take(limit).map { thread ->
                        userFeedJson(thread, user) + mapOf(
                            "back_count" to feedbacks.count { it.parentId == thread.id && it.staff },
                            "show_tips" to !thread.replySeen,
                        )
                    }
            }
            "v1/feedback.detail" -> {
                val user = currentUser(request)
                val thread = feedbacks.firstOrNull { it.id == request.query["feed_id"]?.toIntOrNull() && it.parentId == 0 && it.userId == user.id }
                    ?: throw ApiError(404, 9080, "No such feedback")
                thread.replySeen = true
                (listOf(thread) + feedbacks.filter { it.parentId == thread.id }).map {
                    if (it.staff) {
                        mapOf("reply" to linkedMapOf("id" to it.id, "content" to it.content, "author" to "Support",
                            "create_time" to it.time, "items" to it.images))
                    } else {
                        mapOf("user" to userFeedJson(it, user))
                    }
                }
            }
            "v1/feedback.add" -> {
                val user = currentUser(request)
                val parts = parts(request)
                fun field(name: String) = parts.firstOrNull { it.first == name }?.second?.toString(Charsets.UTF_8).orEmpty()
                val parentId = field("parent_id").toIntOrNull() ?: 0
                if (parentId != 0 && feedbacks.none { it.id == parentId && it.parentId == 0 && it.userId == user.id }) {
                    throw ApiError(404, 9080, "No such feedback")
                }
                val images = parts.filter { it.first == "images[]" }.map { it.second }
                addFeedback(user.id, field("feed_content"), field("feed_class").toIntOrNull() ?: 0, images, parentId, field("system"))
                mapOf("code" to 200, "desc" to "")
            }
            in files -> files.getValue(request.path)
            "v1/user.userCenterMotionMenu" -> ArrayList(motionMenus)
            "v1/share.info" -> shareInfo ?: throw ApiError(404, 404, "no share info")
            "v1/system.warn" -> LinkedHashMap(systemWarning)
            "v1/user.setUserLang" -> {
                currentUser(request).language = bodyFields(request)["lang"]?.toString().orEmpty()
                ok()
            }
            "v1/report.error_submit" -> {
                errorReports.add(multipartFields(request))
                mapOf("code" to 0, "desc" to "Report sent")
            }
            else -> throw ApiError(404, 404, "NOT FOUND: ${request.path}")
        }
    }

    private fun ok(): Map<String, Any?> = mapOf("code" to 0, "desc" to "")

    /** Keeps [bytes] at [path], served back at the URL it returns. */
    private fun storeFile(path: String, bytes: ByteArray): String {
        files[path] = bytes
        return url + path
    }

    /** A user's feedback message as the list and the detail show it. */
    private fun userFeedJson(feedback: Feedback, user: User): Map<String, Any?> = linkedMapOf(
        "id" to feedback.id, "nick_name" to user.nickname, "avatar" to user.avatar, "time" to feedback.time,
        "content" to feedback.content, "type" to feedback.type, "images" to feedback.images,
    )

    /** The parts of a multipart body: each part's name and bytes, in order. */
    private fun parts(request: Request): List<Pair<String, ByteArray>> {
        val boundary = request.headers["content-type"].orEmpty().substringAfter("boundary=", "").trim('"')
        val reader = MultipartReader(Buffer().write(request.raw), boundary)
        val parts = ArrayList<Pair<String, ByteArray>>()
        while (true) {
            val part = reader.nextPart() ?: break
            val name = part.headers["Content-Disposition"].orEmpty().substringAfter("name=\"").substringBefore('"')
            val bytes = part.body.readByteArray()
            // A plain value that the app's JSON converter wrote (a string in quotes) is kept as its text.
            val json = part.headers["Content-Type"].orEmpty().startsWith("application/json")
            parts += name to if (json) bytes.toString(Charsets.UTF_8).removeSurrounding("\"").toByteArray() else bytes
        }
        return parts
    }

    /** The provider's account that the token of a sign-in request stands for. */
    private fun snsAccount(query: Map<String, String>): SnsAccount {
        val platform = query["sns_platform"].orEmpty()
        val token = query["id_token"] ?: query["access_token"] ?: query["code"] ?: ""
        return snsTokens["$platform:$token"] ?: throw ApiError(401, 9040, "Invalid $platform token")
    }

    /** A sign-in: the user with a new token; firstLogin when the sign-in registered the user. */
    private fun signIn(user: User, firstLogin: Boolean = false): Map<String, Any?> {
        val token = issueToken(user)
        return mapOf("user" to userJson(user, token) + ("first_login" to firstLogin), "token" to token)
    }

    /** The email code sent for the request's email and send type; a wrong one fails with 9055. */
    private fun checkCode(body: Map<String, Any?>, emailKey: String, typeKey: String) {
        val sent = emailCodes["${body[typeKey]}:${body[emailKey]}"]
        if (sent == null || sent != body["email_code"]) throw ApiError(400, 9055, "Wrong verification code")
    }

    /** A section's dramas of [records] (query section_id), newest first. */
    private fun dramaList(records: Map<Long, DramaRecord>, request: Request): Map<String, Any?> {
        val section = request.query["section_id"]?.toIntOrNull() ?: 0
        val list = records.values.filter { it.sectionId == section }.sortedByDescending { it.updateTime }.map {
            linkedMapOf("drama_id" to it.dramaId, "section_id" to it.sectionId, "drama_eps" to it.episode,
                "drama_second" to it.second, "update_time" to it.updateTime)
        }
        return mapOf("list" to list)
    }

    private fun messageJson(message: Message): Map<String, Any?> = linkedMapOf(
        "id" to message.id, "title" to message.title, "content" to message.content, "cover_url" to message.coverUrl,
        "link" to message.link, "type" to message.type, "status" to message.status, "book_id" to message.bookId,
        "create_time" to message.createTime, "expire_time" to message.expireTime, "extra" to "",
        "book" to if (message.bookId > 0) linkedMapOf("book_id" to message.bookId, "book_name" to message.bookName) else null,
    )

    private fun autoRegister(request: Request): Any {
        val body = bodyFields(request)
        val authToken = body["auth_token"]?.toString().orEmpty()
        if (authToken.isBlank()) {
            throw ApiError(400, 400, "auth_token is missing")
        }
        // A device keeps its guest account: registering again signs it in with a new token.
        val deviceId = request.headers["device-uuid"].orEmpty()
        val existing = if (deviceId.isEmpty()) null else users.values.firstOrNull { it.deviceId == deviceId }
        val user = existing ?: addUser(deviceId.ifEmpty { UUID.randomUUID().toString() })
        user.lastActiveTime = now()
        val token = issueToken(user)
        return mapOf("user" to userJson(user, token), "token" to token)
    }

    private fun currentUser(request: Request): User {
        val token = request.headers["authorization"].orEmpty().removePrefix("Bearer ").trim()
        return userByToken(token) ?: throw ApiError(401, 401, "UNAUTHORIZED")
    }

    private fun userJson(user: User, token: String?): Map<String, Any?> = linkedMapOf(
        "id" to user.id,
        "nickname" to user.nickname,
        "avatar" to user.avatar,
        "email" to user.email,
        "mobile" to "",
        "gender" to 0,
        "register_time" to user.registerTime,
        "coin" to user.coin,
        "vip_expire_time" to user.vipExpireTime,
        "last_active_time" to user.lastActiveTime,
        "premium" to user.premium,
        "dedicated_premium" to 0,
        "level" to 0,
        "vip" to user.vip,
        "first_login" to (user.lastActiveTime == user.registerTime),
        "check_in_days" to 0,
        "vip_level" to 0,
        "vip_state" to if (user.vip) 1 else 0,
        "token" to (token ?: ""),
    )

    private fun badgesJson(user: User): Map<String, Any?> {
        val json = LinkedHashMap<String, Any?>()
        for ((slot, badge) in user.badges) {
            json[SLOT_KEYS[slot - 1]] = linkedMapOf(
                "show" to badge.show,
                "message" to badge.message,
                "multiparty" to badge.multiparty,
                "unread_num" to badge.unreadNum,
                "max_reward_value" to badge.maxRewardValue,
            )
        }
        return json
    }

    private fun versionJson(
        version: String, versionCode: Int, updateVersion: Int, title: String, content: String,
        downloadUrl: String, forced: Boolean,
    ): Map<String, Any?> = linkedMapOf(
        "content" to content,
        "download_url" to downloadUrl,
        "forced_update" to if (forced) 1 else 0,
        "site_name" to "",
        "title" to title,
        "update_version" to updateVersion,
        "version" to version,
        "version_code" to versionCode,
        "ab_test" to false,
    )

    // ---- HTTP plumbing

    private fun handle(exchange: HttpExchange) {
        try {
            val raw = exchange.requestBody.readBytes()
            val body = raw.toString(Charsets.UTF_8)
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.firstOrNull().orEmpty() }
            val request = Request(
                exchange.requestMethod,
                exchange.requestURI.path.trimStart('/'),
                parseForm(exchange.requestURI.rawQuery),
                headers,
                body,
                raw,
            )
            requests.add(request)
            synchronized(lock) { lateAnswers[request.path] }?.let { Thread.sleep(it) }
            val (status, reply) = try {
                200 to route(request)
            } catch (e: ApiError) {
                e.status to mapOf("code" to e.code, "desc" to e.desc)
            }
            if (reply is ByteArray) send(exchange, status, reply, "image/jpeg") else send(exchange, status, jsonAdapter.toJson(reply))
        } catch (e: Exception) {
            send(exchange, 500, jsonAdapter.toJson(mapOf("code" to 500, "desc" to e.toString())))
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, status: Int, json: String) =
        send(exchange, status, json.toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The fields of a JSON object body or of a form body. */
    private fun bodyFields(request: Request): Map<String, Any?> {
        val text = request.body.trim()
        if (text.isEmpty()) return emptyMap()
        return if (text.startsWith("{")) mapAdapter.fromJson(text) ?: emptyMap() else parseForm(text)
    }

    /** The fields of a multipart form body; a file field holds the file's name. */
    private fun multipartFields(request: Request): Map<String, String> {
        val boundary = request.headers["content-type"].orEmpty().substringAfter("boundary=", "")
        val fields = LinkedHashMap<String, String>()
        for (part in request.body.split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            // A JSON part (a value the app's JSON converter wrote) is read as JSON.
            fields[name] = file ?: if (head.contains("application/json")) jsonAdapter.fromJson(value).toString() else value
        }
        return fields
    }

    private fun parseForm(text: String?): Map<String, String> {
        if (text.isNullOrEmpty()) return emptyMap()
        return text.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val i = pair.indexOf('=')
            val key = if (i < 0) pair else pair.substring(0, i)
            val value = if (i < 0) "" else pair.substring(i + 1)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    private fun now(): Long = System.currentTimeMillis() / 1000

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    companion object {
        /** The badge slot that counts unread messages. */
        const val MESSAGE_SLOT = 1

        /** The badge slot of the help-centre notice (show, message). */
        const val HELP_CENTER_SLOT = 2

        private val SLOT_KEYS = listOf(
            "first_badge", "second_badge", "third_badge", "fourth_badge", "fifth_badge", "sixth_badge", "seventh_badge",
        )
    }
}
