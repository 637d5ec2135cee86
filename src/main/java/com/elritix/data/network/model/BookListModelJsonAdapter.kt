/*
 * Reads and writes BookListModel as a JSON object, using separate adapters for the nested cover,
 * the Int fields and the String field. fromJson records in a bit mask which of the keys that have
 * defaults it saw. It requires book_cover in every case and uses the primary constructor only when
 * all four keys arrived. toJson always writes all four keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_cover",
        "book_id",
        "book_name",
        "section_id")

    private val coverModelAdapter: JsonAdapter<CoverModel> = moshi.adapter(CoverModel::class.java,
        emptySet(), "cover")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bookName")

    @Volatile
    private var constructorRef: Constructor<BookListModel>? = null

    /**
     * 35 is the exact length: 21 characters of prefix, 13 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BookListModel").append(')')
    }

    override fun fromJson(reader: JsonReader): BookListModel {
        var cover: CoverModel? = null
        var bookId: Int? = 0
        var bookName: String? = null
        var sectionId: Int? = 0
        // Bit n stands for constructor parameter n; cover has no default, so bit 0 is never
        // cleared and stays set in both outcomes.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Unlike the other fields, reading the cover changes no mask bit; if it is absent,
                // missingProperty reports that when the object is built.
                0 -> cover = coverModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover",
                    "book_cover", reader)
                1 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId",
                        "book_id", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    sectionId = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1, 2 and 3 cleared, meaning book_id, book_name and section_id
        // all arrived.
        if (mask0 == 0xfffffff1.toInt()) {
            return BookListModel(
                    cover = cover ?: throw Util.missingProperty("cover", "book_cover", reader),
                    bookId = bookId!!,
                    bookName = bookName as String,
                    sectionId = sectionId!!
            )
        } else {
            // Example: JSON with only book_cover and book_id gives mask0 0xfffffffd, so bookName
            // and sectionId take their declared defaults, an empty string and 0.
            val localConstructor = constructorRef ?:
                BookListModel::class.java.getDeclaredConstructor(CoverModel::class.java,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

            return localConstructor.newInstance(
                    cover ?: throw Util.missingProperty("cover", "book_cover", reader),
                    bookId,
                    bookName,
                    sectionId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The cover is written through its own adapter, which produces a nested value under
        // book_cover.
        writer.name("book_cover")
        coverModelAdapter.toJson(writer, value.cover)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.endObject()
    }
}
