/*
 * Converts H5ConfigsModel to and from JSON with Moshi. fromJson reads each known key through a
 * per-type adapter and records in a bit mask which keys were present. It then calls the primary
 * constructor or the synthetic defaults constructor, so absent keys take the data class defaults.
 * toJson writes all five keys in a fixed order. The defaults constructor is looked up by
 * reflection and cached in a volatile field.
 */
package group.deny.ad.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class H5ConfigsModelJsonAdapter(moshi: Moshi) : JsonAdapter<H5ConfigsModel>() {
    /**
     * The order here fixes the indices that selectName returns (0 md5, 1 net, 2 zq, 3 img, 4
     * list), so reordering it breaks the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("md5", "net", "zq", "img", "list")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "md5")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "intervalTime")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "loadNetworkImage")
    private val listOfH5ConfigModelAdapter: JsonAdapter<List<H5ConfigModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, H5ConfigModel::class.java), emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<H5ConfigsModel>? = null
    override fun fromJson(reader: JsonReader): H5ConfigsModel {
        var md5: String? = null
        // These starting values are only placeholders and not the defaults; for an absent key the
        // mask makes the defaults constructor ignore them, so img still ends up true even though
        // false is put here.
        var intervalTime: Int? = 0
        var cycleTime: Int? = 0
        var loadNetworkImage: Boolean? = false
        var list: List<H5ConfigModel>? = null
        // All bits start set, meaning "use the default", and each key that is read clears its own
        // bit (md5 bit 0 through list bit 4).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options; such names and their values
            // are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only a
                    // missing key gets the default.
                    md5 = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("md5", "md5", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    intervalTime = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("intervalTime", "net", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    cycleTime = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("cycleTime", "zq", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    loadNetworkImage = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("loadNetworkImage", "img", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    list = listOfH5ConfigModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("list", "list", reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, which means all five keys were read;
        // for example {"md5":"a","net":5} leaves mask 0xfffffffc, so zq, img and list take 0, true
        // and an empty list.
        return if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            H5ConfigsModel(
                md5 = md5 as String,
                intervalTime = intervalTime as Int,
                cycleTime = cycleTime as Int,
                loadNetworkImage = loadNetworkImage as Boolean,
                list = list as List<H5ConfigModel>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<H5ConfigsModel> = this.constructorRef ?:
                    H5ConfigsModel::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.java, Int::class.java, Boolean::class.java, List::class.java,
                        Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The constructor is cached so the reflective lookup runs only on the
                        // first object that is missing a key.
                        this.constructorRef = it
                    }
            // The mask is passed as the defaults bit set, followed by null for the marker
            // parameter.
            localConstructor.newInstance(
                md5,
                intervalTime,
                cycleTime,
                loadNetworkImage,
                list,
                mask,
                null
            )
        }
    }
    override fun toJson(writer: JsonWriter, value: H5ConfigsModel?) {
        // Null values are rejected, so callers that need nullable output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, default values included, so the output always has all five keys.
        writer.beginObject()
        writer.name("md5")
        stringAdapter.toJson(writer, value.md5)
        writer.name("net")
        intAdapter.toJson(writer, value.intervalTime)
        writer.name("zq")
        intAdapter.toJson(writer, value.cycleTime)
        writer.name("img")
        booleanAdapter.toJson(writer, value.loadNetworkImage)
        writer.name("list")
        listOfH5ConfigModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("H5ConfigsModel").append(')')
    }
}
