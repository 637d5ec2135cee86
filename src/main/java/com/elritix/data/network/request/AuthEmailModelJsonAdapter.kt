/*
 * Converts the email sign-in body to and from JSON, where the property pass travels under the key
 * password. One string adapter serves both fields. fromJson matches keys by their index in
 * options, skips unknown keys and gives an absent key an empty string; toJson emits email and then
 * password.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthEmailModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthEmailModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(AuthEmailModel)"

    override fun fromJson(reader: JsonReader): AuthEmailModel {
        var email: String? = null
        var pass: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                // Index 1 is "password", so the error names both the property pass and the JSON
                // key.
                1 -> pass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pass", "password", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key keeps the default of the model.
        return AuthEmailModel(
            email = email ?: "",
            pass = pass ?: ""
        )
    }

    /**
     * Both keys are written even when empty: AuthEmailModel() becomes {"email":"","password":""}.
     */
    override fun toJson(writer: JsonWriter, value: AuthEmailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.pass)
        writer.endObject()
    }
}
