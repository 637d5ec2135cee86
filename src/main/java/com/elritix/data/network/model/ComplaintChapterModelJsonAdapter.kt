/*
 * Converts ComplaintChapterModel to and from a JSON object with the keys code, desc and data,
 * passing each value to an adapter that Moshi supplies for its type. fromJson accepts the keys in
 * any order, skips unknown ones and records in a bit mask which keys it read. When all three were
 * read it calls the normal constructor; otherwise it calls Kotlin's synthetic default-arguments
 * constructor, which it finds by reflection once and then caches. toJson always writes all three
 * keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComplaintChapterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComplaintChapterModel>() {
    /**
     * Cached constructor handle, volatile so a handle set on one thread is seen by the others; if
     * two threads race, the lookup simply happens twice.
     */
    @Volatile
    private var constructorRef: Constructor<ComplaintChapterModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "desc")
    private val complaintChapterDataModelAdapter: JsonAdapter<ComplaintChapterDataModel> = moshi.adapter(
        ComplaintChapterDataModel::class.java, setOf(),
        "data"
    )

    override fun fromJson(reader: JsonReader): ComplaintChapterModel {
        // The 0 is only a placeholder: if code is absent its mask bit stays set and the
        // constructor ignores this value.
        var code: Int? = 0
        var desc: String? = null
        var data: ComplaintChapterDataModel? = null
        // A cleared bit marks a parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unlisted key; if a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with a JsonDataException instead of being
                    // stored.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    data = complaintChapterDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0 to 2 cleared, so all keys were read. Example: if data is missing,
        // mask = -1 & ~1 & ~2 = -4, and the set bit 2 makes the constructor below supply data's
        // default.
        if (mask == -8) {
            return ComplaintChapterModel(
                code = code as Int,
                desc = desc as String,
                data = data as ComplaintChapterDataModel
            )
        }
        // Some values are missing: let the synthetic constructor fill in their defaults
        val localConstructor: Constructor<ComplaintChapterModel> = constructorRef
            ?: ComplaintChapterModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, ComplaintChapterDataModel::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(code, desc, data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ComplaintChapterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            run {
                name("code")
                intAdapter.toJson(writer, value.code)
            }
            run {
                name("desc")
                stringAdapter.toJson(writer, value.desc)
            }
            run {
                name("data")
                complaintChapterDataModelAdapter.toJson(writer, value.data)
            }
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComplaintChapterModel)"
}
