/*
 * Checks that the network models read and write JSON with a plain Moshi instance. A book list
 * reply reads into BookListModel: unknown keys are skipped, absent optional fields take defaults,
 * and the list round-trips unchanged. Nested config values land in their fields. A reply without a
 * required field throws JsonDataException.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkModelJsonTest {
    // As the app's network module builds it: no adapters of its own.
    private val moshi = Moshi.Builder().build()

    @Test
    fun readsServerRepliesAndWritesThemBack() {
        val listType = Types.newParameterizedType(List::class.java, BookListModel::class.java)
        val adapter = moshi.adapter<List<BookListModel>>(listType)
        // "extra" is an unknown key and is skipped. The second book lacks book_name and
        // section_id, which become "" and 0. A cover side that is null or absent reads as null.
        val json = """[{"book_id":7,"book_name":"Rain","section_id":53,"extra":1,
            "book_cover":{"vert":"v.png","horz":null}},{"book_cover":{"horz":"h.png"},"book_id":8}]"""

        val books = adapter.fromJson(json)!!

        assertEquals(BookListModel(CoverModel("v.png", null), 7, "Rain", 53), books[0])
        assertEquals(BookListModel(CoverModel(null, "h.png"), 8, "", 0), books[1])
        // Writing the list and reading it back gives equal objects.
        assertEquals(books, adapter.fromJson(adapter.toJson(books)))

        val consume = moshi.adapter(ConsumeModel::class.java).fromJson("""{"audiobook":{"price":30}}""")
        // Only audiobook is present, so the first item falls back to a price of 0.
        assertEquals(ConsumeModel(ConsumeItemModel(0), ConsumeItemModel(30)), consume)
        val config = moshi.adapter(ConfigModel::class.java).fromJson("""{"pr2":{"on":1},"autoTurnPageNum":5}""")!!
        // The nested pr2.on value is read into guessYouLikeType.
        assertEquals(1, config.guessYouLikeType)
        assertEquals(5, config.autoTurnPageNum)
    }

    @Test
    fun rejectsAReplyWithoutARequiredField() {
        val error = assertThrows(JsonDataException::class.java) {
            moshi.adapter(BookListModel::class.java).fromJson("""{"book_id":7,"book_name":"Rain"}""")
        }
        // The cover has no default, so leaving out book_cover fails, and the message names both
        // the Kotlin and the JSON field.
        assertEquals("Required value 'cover' (JSON name 'book_cover') missing at \$", error.message)
        assertThrows(JsonDataException::class.java) {
            // This reply, with a null desc, is rejected as well.
            moshi.adapter(ComplaintChapterModel::class.java).fromJson("""{"code":0,"desc":null}""")
        }
    }
}
