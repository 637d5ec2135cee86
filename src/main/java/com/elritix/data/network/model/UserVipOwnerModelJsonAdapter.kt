/*
 * Reads and writes UserVipOwnerModel JSON, mapping the key expire_date to the property expireDate.
 * fromJson matches each key by its index in options and converts the value through the boolean or
 * string adapter; if a key repeats, the last value wins. toJson writes vip and then expire_date.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserVipOwnerModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipOwnerModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vip", "expire_date")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "vip")

    /**
     * The last argument is the property name Moshi reports if it cannot find an adapter for the
     * type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "expireDate")

    override fun toString(): String = "GeneratedJsonAdapter(UserVipOwnerModel)"

    override fun fromJson(reader: JsonReader): UserVipOwnerModel {
        var vip: Boolean? = null
        var expireDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "vip": null throws with both the property and the JSON name; a reply such as
                // {"expire_date":"x"} with no vip yields vip false.
                0 -> vip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip", reader)
                1 -> expireDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireDate", "expire_date", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key keeps the default of the model.
        return UserVipOwnerModel(
            vip = vip ?: false,
            expireDate = expireDate ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: UserVipOwnerModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vip")
        booleanAdapter.toJson(writer, value.vip)
        writer.name("expire_date")
        stringAdapter.toJson(writer, value.expireDate)
        writer.endObject()
    }
}
