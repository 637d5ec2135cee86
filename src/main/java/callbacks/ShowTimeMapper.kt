package callbacks

import app.entity.ShowTimeEntity
import io.reactivex.functions.Function

/**
 * Picks popup [id]'s show-time row from a query result ([kind] 3), or a never-shown row when there
 * is none.
 */
class ShowTimeMapper(val id: Int, val kind: Int, val repository: Any?) : Function<List<ShowTimeEntity>, ShowTimeEntity> {
    override fun apply(rows: List<ShowTimeEntity>): ShowTimeEntity =
        rows.firstOrNull { it.id == id } ?: ShowTimeEntity(id, 0, false)
}
