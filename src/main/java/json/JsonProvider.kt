package json

import com.squareup.moshi.Moshi

/** Hands out the app's shared Moshi (AppComponent). */
interface JsonProvider {
    fun getMoshi(): Moshi

    fun moshi(): Moshi = getMoshi()

    /** The CloudBookModel adapter that the shared Moshi is built with. */
    val cloudBookModelAdapter: Lazy<Any?>

    /** The RequestBookShelfListModel adapter that the shared Moshi is built with. */
    val bookShelfListAdapter: Lazy<Any?>
}
