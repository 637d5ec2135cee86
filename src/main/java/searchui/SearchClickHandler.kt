/*
 * Adapts four-argument click callbacks by kind. Kind 0 handles a tapped result on
 * SearchResultFragment: it logs an analytics event with the book id, keyword and position, then
 * opens the player. Any other kind forwards the click to DialogSixController.onButtonClicked.
 */
package searchui

import app.callbacks.ItemSensorData
import android.view.View
import com.cylemex.app.ui.player.DramaPlayActivity
import com.cylemex.app.view.actiondialog.DialogSixController
import app.model.Book
import app.model.Recommend
import group.deny.app.analytics.Analytics
import org.json.JSONObject
import app.func.Invoker4

// Trampolines for bridged method references / lambdas.
class SearchClickHandler(private val owner: Any, private val kind: Int) : Invoker4 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
        val bookId = p1 as String
        val bookTitle = p2 as String?
        val coverUrl = p3 as String?
        val index = (p4 as Int?) ?: 0
        val frag = owner as SearchResultFragment
        val query = frag.keyword
        // Track the click on a search result
        val tcl = JSONObject().apply {
            put("book_id", bookId)
            put("keyword", query)
            put("index", index)
        }
        // The event is skipped when sensorsApi is null, but the player still opens.
        Analytics.sensorsApi?.track("search_book_click", tcl)

        // toLong throws NumberFormatException for an id that is not a whole number, and by then
        // the event has already been tracked.
        DramaPlayActivity.Companion.k(bookId.toLong(), frag.requireContext(), "search")
        Unit
        }
        else -> {
        val view = p1 as View
        (owner as DialogSixController).
            onButtonClicked(view, p2 as Book, p3 as Recommend, p4 as ItemSensorData)
        }
    }
}
