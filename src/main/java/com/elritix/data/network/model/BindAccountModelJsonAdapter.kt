/*
 * Converts BindAccountModel to and from JSON under the single key accounts. Its list is handled by
 * an adapter for AccountListModel elements, taken from the Moshi passed in. fromJson skips every
 * other key and throws on an explicit null. An absent key gives an empty list, and toJson always
 * writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BindAccountModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindAccountModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accounts")

    private val listOfAccountListModelAdapter: JsonAdapter<List<AccountListModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, AccountListModel::class.java), emptySet(), "accounts")

    override fun toString(): String = "GeneratedJsonAdapter(BindAccountModel)"

    /**
     * {"accounts":[{"type":"a","name":"b"}],"x":1} gives one account, with x skipped.
     */
    override fun fromJson(reader: JsonReader): BindAccountModel {
        var accounts: List<AccountListModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only match, because options holds just "accounts".
                0 -> accounts = listOfAccountListModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts", "accounts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key keeps the default of the model.
        return BindAccountModel(
            accounts = accounts ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: BindAccountModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        listOfAccountListModelAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }
}
