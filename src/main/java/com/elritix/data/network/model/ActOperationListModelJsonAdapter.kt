/*
 * Converts ActOperationListModel to and from JSON under the keys list and total. fromJson matches
 * each name against options and reads the value with the adapter taken from the Moshi it was built
 * with. It skips unknown keys and rejects explicit nulls, and it falls back to defaults only when
 * a key is absent. toJson always writes both keys, list first.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActOperationListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActOperationListModel>() {
    /**
     * The position of each name here is the index selectName returns, so "list" is branch 0 and
     * "total" is branch 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    private val listOfActOperationModelAdapter: JsonAdapter<List<ActOperationModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ActOperationModel::class.java), emptySet(), "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    override fun toString(): String = "GeneratedJsonAdapter(ActOperationListModel)"

    override fun fromJson(reader: JsonReader): ActOperationListModel {
        var items: List<ActOperationModel>? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"list":null} throws, naming both the property and the key; only a missing list
                // key yields emptyList.
                0 -> items = listOfActOperationModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "list", reader)
                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "total", reader)
                -1 -> {
                    // -1 means no option matched, so both the name and its value are skipped to
                    // leave the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key keeps the default of the model.
        return ActOperationListModel(
            items = items ?: emptyList(),
            count = count ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: ActOperationListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfActOperationModelAdapter.toJson(writer, value.items)
        writer.name("total")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
