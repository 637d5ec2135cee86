package mappers

import app.entity.ShowTimeEntity
import io.reactivex.functions.Function
import popup.ShowTimeRecord

/**
 * Popup mappings by [kind]: 14 a show-time row to its record; 15 a page's popup actions as the
 * API returns them to position -> detail.
 */
class ModelMapper(val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        14 -> {
            val row = input as ShowTimeEntity
            ShowTimeRecord(row.id, row.showTime.toLong())
        }
        else -> app.ads.AdsConfigMapper(15).invoke(input) as Map<*, *>
    }
}
