/*
 * Reads and writes DiscoverChannelListModel through Moshi's streaming API. Key lookup is
 * precomputed, the list itself goes to a delegate adapter, and unknown keys are skipped.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiscoverChannelListModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverChannelListModel>() {
    /**
     * selectName returns 0 for "channels" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    /**
     * Built once for List<DiscoverChannelModel> with no qualifiers. "channels" names the field in
     * error messages.
     */
    private val listOfDiscoverChannelModelAdapter: JsonAdapter<List<DiscoverChannelModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, DiscoverChannelModel::class.java), emptySet(), "channels")

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverChannelListModel)"

    override fun fromJson(reader: JsonReader): DiscoverChannelListModel {
        var channels: List<DiscoverChannelModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of falling back to the empty list.
                0 -> channels = listOfDiscoverChannelModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                -1 -> {
                    // Drops both the unknown key and its whole value. For example,
                    // {"x":[1,2],"channels":[]} yields an empty list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key keeps the default of the model.
        return DiscoverChannelListModel(
            channels = channels ?: emptyList()
        )
    }

    /**
     * Null is refused, so callers must wrap the adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DiscoverChannelListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when the list is empty.
        writer.name("channels")
        listOfDiscoverChannelModelAdapter.toJson(writer, value.channels)
        writer.endObject()
    }
}
