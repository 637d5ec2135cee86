package searchui

import app.home.HomeFeedData
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.cylemex.app.ui.search.result.SearchResultController

// Trampolines for bridged method references / lambdas.
class DispatchFunction2(private val kind: Int, private val owner: Any, private val extra: Any) : Function2<Any?, Any?, Any?> {
    /**
     * kind 0 forwards a book click with the bound HomeFeedData. Casts throw if arguments arrive
     * with other types.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (owner as SearchResultController).
            onBookItemClicked(extra as HomeFeedData, p1 as ShortPlay, (p2 as Int?))
        else -> throw IllegalArgumentException("No such kind: $kind")
    }
}
