/*
 * Reads and writes an ErrorModel as a JSON object with the keys code and desc. Reading skips
 * unknown keys and fills in defaults for absent ones. Writing always emits both keys.
 */
package com.elritix.common.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorModel>() {
    /**
     * selectName returns the index in this order, so 0 is code and 1 is desc.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    override fun toString(): String = "GeneratedJsonAdapter(ErrorModel)"

    override fun fromJson(reader: JsonReader): ErrorModel {
        var code: Int? = null
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null code or desc throws a JsonDataException instead of taking the
                // default. For example, {"code":404,"x":1} reads as code 404 and desc "".
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key keeps the default of the model.
        return ErrorModel(
            code = code ?: 0,
            desc = desc ?: ""
        )
    }

    /**
     * A null model fails before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: ErrorModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }
}
