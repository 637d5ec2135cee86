/*
 * Converts NdlDataReqModel to and from JSON with Moshi by streaming over its six keys. fromJson
 * matches each key to an index in options, keeps each value in a nullable local, and builds the
 * model only after the closing brace, so key order in the input does not matter. toJson always
 * writes all six keys in one fixed order. Only ndpid may be null or absent; each of the other five
 * throws on an explicit null or when missing.
 */
package group.deny.attribution.core.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonTypeConstants

class NdlDataReqModelJsonAdapter(moshi: Moshi) : JsonAdapter<NdlDataReqModel>() {

    /**
     * selectName returns a key's position in this list, and the when branches 0 to 5 in fromJson
     * depend on it, so reordering these names without changing the branches would put values into
     * the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ndpid",
            "device_type",
            "screen_width",
            "screen_height",
            "lang",
            "build_type"
        )

    /**
     * ndpid gets its own nullable adapter, while stringAdapter is shared by device_type, lang and
     * build_type, and intAdapter by both screen sizes.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "ndpid"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "device_type"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "screen_width"
    )

    override fun fromJson(reader: JsonReader): NdlDataReqModel {
        reader.beginObject()

        // Every local starts as null so that a key that never appeared can be told apart after the
        // loop; for ndpid, an absent key and an explicit null both end as null.
        var ndpid: String? = null
        var deviceType: String? = null
        var screenWidth: Int? = null
        var screenHeight: Int? = null
        var lang: String? = null
        var buildType: String? = null

        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> ndpid = nullableStringAdapter.fromJson(reader)
                // An explicit null for a required field fails here with unexpectedNull, whereas a
                // key that is missing altogether fails later with missingProperty.
                1 -> deviceType = stringAdapter.fromJson(reader)
                    ?: throw JsonTypeConstants.unexpectedNull(
                        "device_type",
                        "device_type",
                        reader
                    )

                2 -> screenWidth = intAdapter.fromJson(reader)
                    ?: throw JsonTypeConstants.unexpectedNull(
                        "screen_width",
                        "screen_width",
                        reader
                    )

                3 -> screenHeight = intAdapter.fromJson(reader)
                    ?: throw JsonTypeConstants.unexpectedNull(
                        "screen_height",
                        "screen_height",
                        reader
                    )

                4 -> lang = stringAdapter.fromJson(reader)
                    ?: throw JsonTypeConstants.unexpectedNull("lang", "lang", reader)

                5 -> buildType = stringAdapter.fromJson(reader)
                    ?: throw JsonTypeConstants.unexpectedNull(
                        "build_type",
                        "build_type",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // extra fields are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"device_type":"x","screen_width":1080,"lang":"en","build_type":"b"} gets
        // through the loop but throws missingProperty for screen_height here.
        return NdlDataReqModel(
            ndpid = ndpid,
            device_type = deviceType
                ?: throw JsonTypeConstants.missingProperty("device_type", "device_type", reader),
            screen_width = screenWidth
                ?: throw JsonTypeConstants.missingProperty("screen_width", "screen_width", reader),
            screen_height = screenHeight
                ?: throw JsonTypeConstants.missingProperty("screen_height", "screen_height", reader),
            lang = lang ?: throw JsonTypeConstants.missingProperty("lang", "lang", reader),
            build_type = buildType
                ?: throw JsonTypeConstants.missingProperty("build_type", "build_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NdlDataReqModel?) {
        // A top-level null is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // ndpid is written even when it is null, and the key order below is fixed whatever order
        // the input was read in.
        writer.name("ndpid")
        nullableStringAdapter.toJson(writer, value_.ndpid)
        writer.name("device_type")
        stringAdapter.toJson(writer, value_.device_type)
        writer.name("screen_width")
        intAdapter.toJson(writer, value_.screen_width)
        writer.name("screen_height")
        intAdapter.toJson(writer, value_.screen_height)
        writer.name("lang")
        stringAdapter.toJson(writer, value_.lang)
        writer.name("build_type")
        stringAdapter.toJson(writer, value_.build_type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NdlDataReqModel)"
}
