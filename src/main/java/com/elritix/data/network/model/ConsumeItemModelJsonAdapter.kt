/*
 * Reads and writes ConsumeItemModel as a JSON object with a single price key. On reading it
 * ignores other keys, and on writing it always writes price. A missing price is left to the
 * class's default through its synthetic constructor, which is looked up once by reflection and
 * then cached.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsumeItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsumeItemModel>() {
    @Volatile
    private var constructorRef: Constructor<ConsumeItemModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("price")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "price")

    override fun fromJson(reader: JsonReader): ConsumeItemModel {
        // Placeholder 0 passed when price is absent; the constructor ignores it because mask bit 0
        // stays set.
        var price: Int? = 0
        // A cleared bit marks a parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for price throws instead of falling back to the default.
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the loop
                    // stays lined up with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 is -1 with only bit 0 cleared, meaning price was read; an object without price leaves
        // mask at -1.
        if (mask == -2) {
            return ConsumeItemModel(
                price = price as Int
            )
        }
        // The price is missing: let the synthetic constructor fill in its default
        val localConstructor: Constructor<ConsumeItemModel> = constructorRef
            ?: ConsumeItemModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(price, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ConsumeItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            run {
                name("price")
                intAdapter.toJson(writer, value.price)
            }
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConsumeItemModel)"
}
