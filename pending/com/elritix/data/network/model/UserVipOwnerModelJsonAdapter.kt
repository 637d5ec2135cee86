package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserVipOwnerModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipOwnerModel>() {

    override fun toString(): String = "GeneratedJsonAdapter(UserVipOwnerModel)"

    override fun fromJson(reader: JsonReader): UserVipOwnerModel {
        // The model keeps no fields, so the whole object is skipped.
        reader.skipValue()
        return UserVipOwnerModel()
    }

    override fun toJson(writer: JsonWriter, value: UserVipOwnerModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
