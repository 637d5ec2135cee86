package searchui

import app.home.HomeFeedData
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.cylemex.app.ui.search.result.SearchResultController
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Trampolines for bridged method references / lambdas.
class DispatchFunction2(private val kind: Int, private val owner: Any, private val extra: Any) : Function2<Any?, Any?, Any?> {
    /**
     * kind 0 forwards a book click with the bound HomeFeedData; any other kind forwards to
     * CombinedContext.e. Casts throw if arguments arrive with other types.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (owner as SearchResultController).
            onBookItemClicked(extra as HomeFeedData, p1 as ShortPlay, (p2 as Int?))
        else -> CombinedContext.
            e(owner as Array<CoroutineContext>, extra as Ref.IntRef, p1 as Unit, p2 as CoroutineContext.Element)
    }
}
