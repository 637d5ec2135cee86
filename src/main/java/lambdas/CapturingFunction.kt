package lambdas

import app.adapter.WrapperAdapter
import app.book.model.DramaCollectEntity
import app.model.CollectEntry
import com.elritix.data.UserStore

/**
 * Kind 8: when the drama is collected (its collect row was found), the row takes the entry's
 * episode and second.
 */
class CapturingFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val found = value as DramaCollectEntity
        val store = (first as WrapperAdapter).delegate as UserStore
        val entry = second as CollectEntry
        store.database.saveCollect(
            CollectEntry(entry.dramaEps, entry.dramaSecond, found.sectionId, found.dramaId, entry.updateTime),
            found.userId
        )
        return Unit
    }
}
