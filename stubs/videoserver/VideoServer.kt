// Stand-in for the short-play SDK's video service (the server that com.bytedance.sdk.shortplay.feed.NetClient posts
// to at app_request_host), which no machine here reaches. It runs on the JDK's HttpServer on 127.0.0.1, keeps the
// dramas and categories that were stored in memory and answers the SDK's requests from them: the drama lists
// (new_list, list by category, ids and sort order, search), the categories of a language and a drama's episodes
// (detail). Each drama's cover is a plain one-colour PNG that it serves itself. A test or the start runner points the
// SDK at it with useForSdk() (system property pssdk.app_request_host).
package videoserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Requests carry the SDK's salted body {"message": Base64(AES(params))} (or plain JSON without a Salt header) and
 * get the reply encrypted the same way. The key is the first 16 bytes of SHA-256(salt + secret); the app's secret
 * at this service is its app id. A reply has code 0 on success, or the code and message of a failure.
 */
class VideoServer {

    class Category(val id: Long, val name: String, val language: String = "en")

    /** One drama. finished: every episode is out (else still publishing). collects orders the popular list. */
    class Drama(
        val id: Long,
        val title: String,
        val categories: List<Category>,
        val episodes: Int,
        val finished: Boolean,
        val language: String = "en",
        val desc: String = "",
        val collects: Int = 0,
        val episodeSeconds: Int = 60,
        /** The resolutions of each episode, and the countries where it may play (none: everywhere). */
        val resolutions: List<String> = listOf("480p", "720p"),
        val countries: List<String> = emptyList(),
    )

    /** A request as it arrived: its path (without the leading slash) and its decrypted parameters (none for a cover). */
    class Request(val path: String, val params: JSONObject)

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val lock = Any()
    private val dramas = ArrayList<Drama>()
    private val categories = ArrayList<Category>()
    /** Path to the failures still to answer with: how many, and their code. */
    private val failures = HashMap<String, Pair<Int, Int>>()

    /** Every request received, oldest first. */
    val requests: MutableList<Request> = CopyOnWriteArrayList()

    /** The service's base URL, without a trailing slash. */
    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): VideoServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    /** Points the SDK at this service: its client reads the setting app_request_host. */
    fun useForSdk(): VideoServer {
        System.setProperty("pssdk.app_request_host", url)
        return this
    }

    /** Forgets every drama, category, failure and request. */
    fun reset() = synchronized(lock) {
        dramas.clear()
        categories.clear()
        failures.clear()
        requests.clear()
    }

    // ---- what a test stores

    /** Adds a drama, and any of its categories not yet stored; a drama with the same id is replaced. */
    fun addDrama(drama: Drama): Drama = synchronized(lock) {
        dramas.removeAll { it.id == drama.id }
        dramas.add(drama)
        drama.categories.forEach(::addCategory)
        drama
    }

    /** Adds a category of a language (a genre tab), once per id. */
    fun addCategory(category: Category) = synchronized(lock) {
        if (categories.none { it.id == category.id }) categories.add(category)
    }

    /** The next [times] requests to [path] (e.g. "ps/shortplay/list") answer with [code] instead. */
    fun failNext(path: String, times: Int = 1, code: Int = 10001) = synchronized(lock) {
        failures[path] = times to code
    }

    // ---- the endpoints

    private fun route(path: String, params: JSONObject): JSONObject = synchronized(lock) {
        val (left, code) = failures[path] ?: (0 to 0)
        if (left > 0) {
            failures[path] = left - 1 to code
            return JSONObject().put("code", code).put("message", "failure $code")
        }
        val languages = strings(params.optJSONArray("display_languages"))
        val shown = dramas.filter { languages.isEmpty() || it.language in languages }
        when (path) {
            "ps/shortplay/new_list" -> page(shown, params)
            "ps/shortplay/list" -> {
                val categoryIds = longs(params.optJSONArray("category_ids"))
                val ids = longs(params.optJSONArray("shortplay_ids"))
                var list = when {
                    ids.isNotEmpty() -> shown.filter { it.id in ids }
                    categoryIds.isNotEmpty() -> shown.filter { d -> d.categories.any { it.id in categoryIds } }
                    else -> shown
                }
                list = when (params.optInt("sort_type")) {
                    SORT_POPULAR -> list.sortedByDescending { it.collects }
                    SORT_NEW -> list.reversed()
                    else -> list
                }
                page(list, params)
            }
            "ps/shortplay/search" -> {
                val query = params.optString("query").trim().lowercase()
                // is_fuzzy 1 asks for the whole title, 2 for a part of it.
                val whole = params.optInt("is_fuzzy") == 1
                page(shown.filter { query.isNotEmpty() && (if (whole) it.title.lowercase() == query else query in it.title.lowercase()) }, params)
            }
            "ps/shortplay/category" -> {
                val langs = params.optString("lang").split(',').map { it.trim() }
                val list = JSONArray()
                categories.filter { it.language in langs }.forEach { list.put(JSONObject().put("id", it.id).put("name", it.name)) }
                ok().put("category_list", list)
            }
            "ps/shortplay/detail" -> {
                val drama = dramas.firstOrNull { it.id == params.optLong("shortplay_id") }
                    ?: return JSONObject().put("code", 10013).put("message", "no such drama")
                val from = params.optInt("index", 1).coerceAtLeast(1)
                val count = params.optInt("count", drama.episodes).coerceAtLeast(0)
                val episodes = JSONArray()
                for (i in from until minOf(drama.episodes + 1, from + count)) episodes.put(episode(drama, i))
                ok().put("data", JSONObject().put("country", COUNTRY).put("episodes", episodes)
                    .put("total_collect_info", JSONObject().put("count", drama.collects)))
            }
            else -> JSONObject().put("code", 404).put("message", "no such method: $path")
        }
    }

    /** Page "page" (1-based) of "page_size" dramas, and whether more follow. */
    private fun page(list: List<Drama>, params: JSONObject): JSONObject {
        val size = params.optInt("page_size", 15).coerceAtLeast(1)
        val from = ((params.optInt("page", 1).coerceAtLeast(1) - 1) * size).coerceAtMost(list.size)
        val to = minOf(from + size, list.size)
        val data = JSONArray()
        list.subList(from, to).forEach { data.put(dramaJson(it)) }
        return ok().put("has_more", to < list.size).put("country", COUNTRY).put("data", data)
    }

    private fun dramaJson(drama: Drama): JSONObject {
        val categories = JSONArray()
        drama.categories.forEach { categories.put(JSONObject().put("id", it.id).put("name", it.name)) }
        val episodes = JSONArray()
        for (i in 1..drama.episodes) episodes.put(episode(drama, i))
        return JSONObject().put("id", drama.id).put("title", drama.title).put("desc", drama.desc)
            .put("total", drama.episodes).put("cover_image", "$url/cover/${drama.id}.png").put("language", drama.language)
            .put("progress_state", if (drama.finished) 1 else 0).put("categories", categories).put("episodes", episodes)
    }

    private fun episode(drama: Drama, index: Int): JSONObject =
        JSONObject().put("episode_id", "${drama.id}-$index").put("vid", "v${drama.id}-$index").put("index", index)
            .put("duration", drama.episodeSeconds).put("resolutions", JSONArray(drama.resolutions))
            .put("countries", JSONArray(drama.countries))

    private fun ok(): JSONObject = JSONObject().put("code", 0).put("message", "")

    // ---- HTTP plumbing

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            if (path.startsWith("cover/")) {
                requests.add(Request(path, JSONObject()))
                send(exchange, "image/png", cover(path.removePrefix("cover/").substringBefore('.').toLongOrNull() ?: 0))
                return
            }
            val salt = exchange.requestHeaders.getFirst("Salt").orEmpty()
            val appId = exchange.requestURI.rawQuery.orEmpty().split('&')
                .firstOrNull { it.startsWith("app_id=") }?.substringAfter('=').orEmpty()
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val params = if (salt.isEmpty()) JSONObject(body) else {
                val message = JSONObject(body).getString("message")
                JSONObject(String(aes(Cipher.DECRYPT_MODE, salt, appId, Base64.getMimeDecoder().decode(message))))
            }
            requests.add(Request(path, params))
            val reply = route(path, params).toString()
            val envelope = if (salt.isEmpty()) {
                JSONObject().put("cypher", 0).put("message", reply)
            } else {
                JSONObject().put("message", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, salt, appId, reply.toByteArray())))
            }
            send(exchange, "application/json; charset=utf-8", envelope.toString().toByteArray())
        } catch (e: Exception) {
            exchange.sendResponseHeaders(500, -1)
        } finally {
            exchange.close()
        }
    }

    private fun aes(mode: Int, salt: String, secret: String, data: ByteArray): ByteArray {
        val key = MessageDigest.getInstance("SHA-256").digest((salt + secret).toByteArray()).copyOf(16)
        return Cipher.getInstance("AES/ECB/PKCS5Padding").run {
            init(mode, SecretKeySpec(key, "AES"))
            doFinal(data)
        }
    }

    private fun send(exchange: HttpExchange, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A 90x120 PNG in one colour, picked by the drama's id. */
    private fun cover(id: Long): ByteArray {
        val rgb = COLOURS[(id % COLOURS.size).toInt().let { if (it < 0) -it else it }]
        val width = 90
        val height = 120
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { out ->
            val row = ByteArray(1 + width * 3)
            for (x in 0 until width) {
                row[1 + x * 3] = (rgb shr 16).toByte()
                row[2 + x * 3] = (rgb shr 8).toByte()
                row[3 + x * 3] = rgb.toByte()
            }
            repeat(height) { out.write(row) }
        }
        val png = ByteArrayOutputStream()
        val data = DataOutputStream(png)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        for ((type, chunk) in listOf("IHDR" to header.toByteArray(), "IDAT" to pixels.toByteArray(), "IEND" to ByteArray(0))) {
            data.writeInt(chunk.size)
            val crc = CRC32()
            crc.update(type.toByteArray())
            crc.update(chunk)
            data.write(type.toByteArray())
            data.write(chunk)
            data.writeInt(crc.value.toInt())
        }
        return png.toByteArray()
    }

    private fun strings(array: JSONArray?): List<String> = (0 until (array?.length() ?: 0)).map { array!!.optString(it) }

    private fun longs(array: JSONArray?): List<Long> = (0 until (array?.length() ?: 0)).map { array!!.optLong(it) }

    companion object {
        /** The list's sort orders (sort_type): as stored, most collected first, newest first. */
        const val SORT_DEFAULT = 0
        const val SORT_POPULAR = 1
        const val SORT_NEW = 2

        private const val COUNTRY = "US"
        private val COLOURS = intArrayOf(0xC0392B, 0x2980B9, 0x27AE60, 0x8E44AD, 0xD35400, 0x16A085)
    }
}
