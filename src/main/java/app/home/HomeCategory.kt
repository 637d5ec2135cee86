/*
 * A home-screen list entry that is either a title header (itemType 0) or a short-play category
 * that can be checked (itemType 1), chosen by whether title is null.
 */
package app.home

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeCategory(
    val shortPlayCategory: ShortPlay.ShortPlayCategory?,
    val checked: Boolean,
    val title: String?,
) : MultiItemEntity {
    /** The category of a category entry; title entries have none. */
    val category: ShortPlay.ShortPlayCategory
        get() = shortPlayCategory!!

    constructor(category: ShortPlay.ShortPlayCategory?) : this(category, false, null)

    override val itemType: Int get() = if (title != null) 0 else 1

    companion object {
        @JvmStatic
        fun copyWithChecked(
            source: HomeCategory,
            checked: Boolean,
        ): HomeCategory {
            // Keeps the category and title and changes only checked.
            return source.copy(checked = checked)
        }
    }
}
