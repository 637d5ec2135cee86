/*
 * Maps ConsumeModel to and from a JSON object whose keys auto_read and audiobook hold nested
 * ConsumeItemModel objects; the Kotlin property names differ from these JSON names. Both values go
 * through one ConsumeItemModel adapter from Moshi. fromJson tracks the keys it read in a mask and,
 * when either key is absent, falls back to the cached synthetic constructor for defaults. toJson
 * writes both keys, auto_read first.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsumeModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsumeModel>() {
    @Volatile
    private var constructorRef: Constructor<ConsumeModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("auto_read", "audiobook")
    /**
     * One adapter is shared by both fields because they have the same type.
     */
    private val consumeItemModelAdapter: JsonAdapter<ConsumeItemModel> =
        moshi.adapter(ConsumeItemModel::class.java, setOf(), "autoRead")

    override fun fromJson(reader: JsonReader): ConsumeModel {
        var autoRead: ConsumeItemModel? = null
        var audioBook: ConsumeItemModel? = null
        // A cleared bit marks a parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    autoRead = consumeItemModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("autoRead", "auto_read", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    audioBook = consumeItemModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audioBook", "audiobook", reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 means bits 0 and 1 are both cleared. Example: {"audiobook":{"price":5}} gives mask =
        // -1 & ~2 = -3, so autoRead comes from its default.
        if (mask == -4) {
            return ConsumeModel(
                autoRead = autoRead as ConsumeItemModel,
                audioBook = audioBook as ConsumeItemModel
            )
        }
        // Some values are missing: let the synthetic constructor fill in their defaults
        val localConstructor: Constructor<ConsumeModel> = constructorRef
            ?: ConsumeModel::class.java.getDeclaredConstructor(
                ConsumeItemModel::class.java, ConsumeItemModel::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // autoRead or audioBook may still be null here; such a null reaches the constructor only
        // with its mask bit set, and the default replaces it.
        return localConstructor.newInstance(autoRead, audioBook, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ConsumeModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            run {
                name("auto_read")
                consumeItemModelAdapter.toJson(writer, value.autoRead)
            }
            run {
                name("audiobook")
                consumeItemModelAdapter.toJson(writer, value.audioBook)
            }
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConsumeModel)"
}
