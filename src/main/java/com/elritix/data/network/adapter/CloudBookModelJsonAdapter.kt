package com.elritix.data.network.adapter

import com.elritix.data.network.model.CloudBookModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Registered on the app's Moshi for CloudBookModel. The model keeps no fields, so reading skips the
 * object and writing gives an empty one.
 */
class CloudBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CloudBookModel>() {

    override fun toString(): String = "JsonAdapter(CloudBookModel)"

    override fun fromJson(reader: JsonReader): CloudBookModel {
        reader.skipValue()
        return CloudBookModel()
    }

    override fun toJson(writer: JsonWriter, value: CloudBookModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
