/*
 * Handles a list-item tap for one of three hosting fragments, chosen by the kind value given at
 * construction, and casts the host to the matching fragment type. Kind 0 opens the player for a
 * recommended drama card. Kind 1 either asks for image access or previews feedback images. Any
 * other kind works on the history list: in selection mode it toggles a row's selection, and
 * otherwise it opens the player at the saved episode and progress. A wrong pairing of kind and
 * host makes the cast throw.
 */
package com.cylemex.app.ui.collect

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.feedback.submit.FeedBackImageItem
import com.cylemex.app.ui.feedback.submit.SubmitFeedBackFragment
import com.cylemex.app.ui.feedback.submit.SubmitItem
import com.cylemex.app.ui.history.HistoryFragment
import com.cylemex.app.ui.player.DramaPlayActivity
import app.binding.HistoryBinding
import app.preview.PreviewLauncher
import domain.CollectHotData
import app.drama.DramaDetail

/**
 * 列表项点击处理，按 [kind] 区分宿主：
 * 0 对应 [CollectFragment] 的热门推荐列表，1 对应 [SubmitFeedBackFragment] 的图片列表，其余对应 [HistoryFragment] 的历史列表。
 */
class CollectItemClickHandler(val host: BaseFragment<*>, val kind: Int) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // Only view type 2, the drama cards, respond to taps; the two header rows above
                // the grid are ignored.
                if (adapter.getItemViewType(position) == 2) {
                    val context = (host as CollectFragment).requireContext()
                    // A card with no shortPlay still opens the player, with id 0L.
                    val playId = (adapter.data[position] as CollectHotData).shortPlay?.id ?: 0L
                    DramaPlayActivity.play(
                        playId,
                        context,
                        "other"
                    )
                }
            }

            1 -> {
                // The image list mixes one SubmitItem (the add tile) with FeedBackImageItem rows,
                // so the branch depends on the runtime type.
                var data = adapter.data[position] as MultiItemEntity
                var fragment = host as SubmitFeedBackFragment
                if (data is SubmitItem) {
                    if (fragment.hasMediaPermission()) {
                        fragment.openImagePicker()
                    } else {
                        // Only the first entry of the permissions collection is requested, and the
                        // picker is not opened here.
                        fragment.permissionLauncher.launch(fragment.permissions.toTypedArray()[0])
                    }
                } else if (data is FeedBackImageItem) {
                    // Collects every picked image's URI as a string, in adapter order, for the
                    // previewer.
                    val feedbackImagesUri =
                        fragment.imageAdapter.data.filterIsInstance<FeedBackImageItem>()
                            .map { it.imgUri.toString() }
                    // The tapped adapter position is passed as the preview's starting index.
                    PreviewLauncher.start(
                        fragment.requireContext(),
                        feedbackImagesUri.toTypedArray(),
                        position
                    )
                }
            }

            else -> {
                var historyFragment = host as HistoryFragment
                var binding = historyFragment.binding!! as HistoryBinding
                // A visible selectGroup means the history list is in selection mode.
                if (binding.selectGroup.visibility == View.VISIBLE) {
                    // 选择模式下点击项
                    val item = historyFragment.adapter.getItem(position)!!
                    val playId = item.shortPlay.id
                    val selectedIds = historyFragment.adapter.selectedIds
                    val pId = historyFragment.adapter.pendingIds
                    // 切换选中状态
                    if (selectedIds.contains(playId)) {
                        selectedIds.remove(item.shortPlay.id)
                        // pendingIds is updated together with selectedIds but holds adapter
                        // positions, not play ids.
                        pId.remove(position)
                    } else {
                        selectedIds.add(item.shortPlay.id)
                        pId.add(position)
                    }
                    // Publishes the new selection count, for example 3 after a third row is
                    // tapped.
                    historyFragment.adapter.selectionSubject.onNext(selectedIds.size)
                    // 刷新该项
                    historyFragment.adapter.notifyItemChanged(position)
                } else {
                    // 非选择模式下进入播放页
                    var shortPlayId = (historyFragment.adapter.data[position] as DramaDetail).shortPlay.id
                    // Tags the launch source as "history" and passes the saved episode and
                    // progress so playback resumes.
                    DramaPlayActivity.createIntent(
                        historyFragment.requireContext(),
                        shortPlayId,
                        (historyFragment.adapter.data[position] as DramaDetail).episode,
                        (historyFragment.adapter.data[position] as DramaDetail).progress,
                        "history"
                    )
                        .run(historyFragment::startActivity)
                }
            }

        }
    }
}
