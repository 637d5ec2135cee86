/*
 * Handles item clicks from a home list: for click code 1 with a ShortPlay item, it opens the
 * player for that play from the home source, then logs a play-click event. Any other code or item
 * type does nothing.
 */
package app.holder

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.cylemex.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.cylemex.app.ui.player.DramaPlayActivity
import group.deny.app.analytics.PlayEvents
import app.callbacks.HomeFragment
import app.callbacks.ItemSensorData as ItemPosition
import tracking.TrackingIds

/**
 * Multi-purpose holder: what [target] holds and which callbacks apply depend on [type].
 */
class TaggedHolder(@JvmField var target: Any?, val type: Int) :
    EpoxyOnItemClickListener {

    override fun onClick(parse: Int, item: Any?, view: ItemPosition?) {
        // The cast runs before the click code is checked, so a null or non-HomeFragment target
        // throws even for ignored codes.
        val fragment = target as HomeFragment
        when (parse) {
            1 -> {
                if (item is ShortPlay) {
                    val context = fragment.requireContext()
                    DramaPlayActivity.k(
                        item.id,
                        context,
                        "home"
                    )
                    // Without position data, both the group and page indexes are logged as 0.
                    val id = view?.indexInGroup ?: 0
                    val c = view?.indexInPage ?: 0
                    val playId = item.id.toString()
                    val trackingId = TrackingIds.currentId()
                    // Null when no category is selected.
                    val categoryName = fragment.homeViewModel.selectedCategory?.category?.name
                    PlayEvents.logPlayClick(
                        id,
                        categoryName,
                        "home",
                        playId,
                        c,
                        3536,
                        trackingId
                    )
                }
            }
        }
    }
}
