/*
 * Reads and writes an ImageModel as a JSON object with the keys vert and horz, both optional
 * strings. Unknown keys are skipped.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<ImageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vert", "horz")

    /**
     * One nullable adapter serves both keys, so an explicit JSON null and an absent key both leave
     * the field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "vert")

    override fun toString(): String = "GeneratedJsonAdapter(ImageModel)"

    override fun fromJson(reader: JsonReader): ImageModel {
        var vert: String? = null
        var horz: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the last value wins.
                0 -> vert = nullableStringAdapter.fromJson(reader)
                1 -> horz = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageModel(vert = vert, horz = horz)
    }

    /**
     * Both names are always written. Whether a null URL comes out as null or is dropped depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ImageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vert")
        nullableStringAdapter.toJson(writer, value.vert)
        writer.name("horz")
        nullableStringAdapter.toJson(writer, value.horz)
        writer.endObject()
    }
}
