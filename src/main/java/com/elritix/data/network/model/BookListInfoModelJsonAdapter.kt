/*
 * Reads and writes BookListInfoModel as a JSON object with six snake_case keys, handing each value
 * to a shared Int or String adapter obtained from Moshi. While reading, fromJson records in a bit
 * mask which keys it saw. It then calls the primary constructor if all six keys were present, and
 * a reflectively found default-argument constructor otherwise. toJson always writes all six keys
 * back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookListInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookListInfoModel>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sd_id",
        "sd_type",
        "sd_title",
        "sd_desc",
        "collect_num",
        "like_num")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Holds the constructor after the first reflective lookup; it is volatile so other threads see
     * the stored reference, though calls that run at the same moment may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookListInfoModel>? = null

    /**
     * Capacity 39 is the exact length: 21 characters of prefix, 17 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BookListInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): BookListInfoModel {
        var id: Int? = 0
        var type: Int? = 0
        var title: String? = null
        var content: String? = null
        var collectNum: Int? = 0
        var likeNum: Int? = 0
        // Starts with every bit set; reading the key at index n clears bit n, so any bit still set
        // marks a key that was absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws rather than falling back to a default; a
                    // repeated key overwrites the value and clears the same bit again.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "sd_id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "sd_type",
                        reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "sd_title", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "sd_desc", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    collectNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectNum",
                        "collect_num", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    likeNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeNum",
                        "like_num", reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all six low bits of -1 leaves 0xffffffc0, so every field came from JSON and the
        // primary constructor is enough.
        if (mask0 == 0xffffffc0.toInt()) {
            return BookListInfoModel(
                    id = id!!,
                    type = type!!,
                    title = title as String,
                    content = content as String,
                    collectNum = collectNum!!,
                    likeNum = likeNum!!
            )
        } else {
            // Example: if only sd_id and sd_title are present, mask0 is 0xfffffffa; bits 1, 3, 4
            // and 5 stay set, and the default-argument constructor uses them to take the declared
            // defaults for type, content, collectNum and likeNum.
            val localConstructor = constructorRef ?: BookListInfoModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

            return localConstructor.newInstance(
                    id,
                    type,
                    title,
                    content,
                    collectNum,
                    likeNum,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookListInfoModel?) {
        // Null values are rejected here, so callers that need null output must wrap the adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sd_id")
        intAdapter.toJson(writer, value.id)
        writer.name("sd_type")
        intAdapter.toJson(writer, value.type)
        writer.name("sd_title")
        stringAdapter.toJson(writer, value.title)
        writer.name("sd_desc")
        stringAdapter.toJson(writer, value.content)
        writer.name("collect_num")
        intAdapter.toJson(writer, value.collectNum)
        writer.name("like_num")
        intAdapter.toJson(writer, value.likeNum)
        writer.endObject()
    }
}
