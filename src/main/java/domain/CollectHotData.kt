package domain

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the empty-list recommendations: the empty-state header (no drama, no title), a section title, or a
 * recommended drama.
 */
data class CollectHotData(val shortPlay: ShortPlay?, val title: String?) : MultiItemEntity {
    /** 0 the empty-state header, 1 a title, 2 a drama. */
    override val itemType: Int get() = when {
            shortPlay != null -> 2
            title != null -> 1
            else -> 0
        }
}
