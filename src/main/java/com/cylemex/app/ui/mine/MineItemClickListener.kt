/*
 * Handles taps in the mine screen's lists, either opening a routed url with the "mine" source or
 * starting DramaPlayActivity for a history entry.
 */
package com.cylemex.app.ui.mine

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.deeplink.UrlRouter
import app.drama.DramaDetail
import model.MotionMenu
import com.cylemex.app.ui.player.DramaPlayActivity

/**
 * branch selects the behaviour: 1 and 2 open a menu url, 0 a banner's link, any other value starts
 * playback.
 */
class MineItemClickListener(private val fragment: MineFragment, private val branch: Int) :
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Branches 0 to 2 use a safe cast, so an item of another type is ignored. The playback branch
     * casts hard and fails on a mismatch.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (branch) {
            1 ->
                (adapter.data[position] as? MotionMenu)?.let {
                    UrlRouter().openUrl(fragment.requireContext(), it.url, "mine")
                }

            2 ->
                (adapter.data[position] as? MotionMenu)?.let {
                    UrlRouter().openUrl(fragment.requireContext(), it.url, "mine")
                }

            // The activity banner's slide opens its operation's link.
            0 ->
                (adapter.data[position] as? BannerItem)?.let {
                    UrlRouter().openUrl(fragment.requireContext(), it.link, "mine")
                }

            else ->
                fragment.run {
                    // Reads from the fragment's historyAdapter rather than the clicked adapter, so
                    // position must index historyAdapter's data. The intent carries the ShortPlay
                    // id, index and second.
                    DramaPlayActivity.Companion.run {
                        startActivity(
                            DramaPlayActivity.createIntent(
                                requireContext(),
                                (historyAdapter.data[position] as DramaDetail).shortPlay.id,
                                (historyAdapter.data[position] as DramaDetail).index,
                                (historyAdapter.data[position] as DramaDetail).second,
                                "mine"
                            )
                        )
                    }
                }
        }
    }
}
