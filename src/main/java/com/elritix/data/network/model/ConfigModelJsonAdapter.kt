/*
 * Reads and writes ConfigModel as a JSON object keyed pr2, guessYouLikeType and autoTurnPageNum.
 * fromJson walks the keys, passes each value to a Moshi-supplied adapter and clears one mask bit
 * for each key it reads. If every key was present it uses the plain constructor. Otherwise it uses
 * the cached synthetic constructor, which applies ConfigModel's declared defaults wherever a bit
 * is still set. toJson writes the three keys in order and rejects a null value.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigModel>() {
    @Volatile
    private var constructorRef: Constructor<ConfigModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("pr2", "guessYouLikeType", "autoTurnPageNum")
    private val personalizedConfigModelAdapter: JsonAdapter<PersonalizedConfigModel> =
        moshi.adapter(PersonalizedConfigModel::class.java, setOf(), "pr2")
    /**
     * A single Int adapter serves both integer fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(), "guessYouLikeType")

    override fun fromJson(reader: JsonReader): ConfigModel {
        var personalizedConfigModel: PersonalizedConfigModel? = null
        // These zeros are placeholders; a missing key gets ConfigModel's default, not 0.
        var guessYouLikeType: Int? = 0
        var autoTurnPageNum: Int? = 0
        // A cleared bit marks a parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    personalizedConfigModel = personalizedConfigModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pr2", "pr2", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    guessYouLikeType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("guessYouLikeType", "guessYouLikeType", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    autoTurnPageNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("autoTurnPageNum", "autoTurnPageNum", reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 means bits 0 to 2 were all cleared. Example: input {"autoTurnPageNum":5} leaves mask
        // = -1 & ~4 = -5, so pr2 becomes a new PersonalizedConfigModel() and guessYouLikeType
        // becomes 1, while autoTurnPageNum is 5.
        if (mask == -8) {
            return ConfigModel(
                pr2 = personalizedConfigModel as PersonalizedConfigModel,
                guessYouLikeType = guessYouLikeType as Int,
                autoTurnPageNum = autoTurnPageNum as Int
            )
        }
        // Some values are missing: let the synthetic constructor fill in their defaults
        val localConstructor: Constructor<ConfigModel> = constructorRef
            ?: ConfigModel::class.java.getDeclaredConstructor(
                PersonalizedConfigModel::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with defaults, and
        // the trailing null fills its DefaultConstructorMarker slot.
        return localConstructor.newInstance(personalizedConfigModel, guessYouLikeType, autoTurnPageNum, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ConfigModel?) {
        // A null value throws here, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            run {
                name("pr2")
                personalizedConfigModelAdapter.toJson(writer, value.pr2)
            }
            run {
                name("guessYouLikeType")
                intAdapter.toJson(writer, value.guessYouLikeType)
            }
            run {
                name("autoTurnPageNum")
                intAdapter.toJson(writer, value.autoTurnPageNum)
            }
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigModel)"
}
