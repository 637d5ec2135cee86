/*
 * Turns a recommendation block to and from JSON by key name. fromJson walks the object once and
 * matches each key by its index in options, so 0 fills style and 1 fills items; any other key and
 * its value are skipped. toJson writes both keys in a fixed order. Both directions share the two
 * delegate adapters that Moshi supplies when the adapter is built.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreRecommendModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("style", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "style")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(StoreRecommendModel)"

    override fun fromJson(reader: JsonReader): StoreRecommendModel {
        var style: String? = null
        var items: List<BookModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a key that is present throws instead of falling back to the
                // default; only a missing key yields "".
                0 -> style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)
                1 -> items = listOfBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // An unknown key such as {"id":5} is dropped by calling skipName and then
                    // skipValue, so the walk continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key keeps the default of the model.
        return StoreRecommendModel(
            style = style ?: "",
            items = items ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreRecommendModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        stringAdapter.toJson(writer, value.style)
        writer.name("items")
        listOfBookModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
