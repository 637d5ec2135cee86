package com.elritix.data.network.adapter

import com.elritix.data.network.request.RequestBookShelfListModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Registered on the app's Moshi for RequestBookShelfListModel. The model keeps no fields, so reading skips the
 * object and writing gives an empty one.
 */
class RequestBookShelfListModelJsonAdapter(moshi: Moshi) : JsonAdapter<RequestBookShelfListModel>() {

    override fun toString(): String = "JsonAdapter(RequestBookShelfListModel)"

    override fun fromJson(reader: JsonReader): RequestBookShelfListModel {
        reader.skipValue()
        return RequestBookShelfListModel()
    }

    override fun toJson(writer: JsonWriter, value: RequestBookShelfListModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
