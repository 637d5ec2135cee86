/*
 * Bottom sheet that shows episodes 1 to episodeCount in a five-column grid, above a tab strip that
 * splits them into groups of 30. IndexTitleAdapter builds the tabs, and a tab click scrolls the
 * grid through IndexClickListener. IndexScrollListener moves the selected tab as the grid scrolls,
 * using lastIndex and the group boundaries built here. The sheet takes 0.655 of the height, and
 * onStart removes the dim and the window background.
 */
package cytadex

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.impl.o_2
import com.novelyouth.app.R
import com.cylemex.app.BaseBottomSheetFragment
import com.cylemex.app.ui.player.DramaPlayCallback
import com.cylemex.app.ui.player.adapter.PlayerIndexAdapter
import app.binding.IndexFragmentBinding
import decoration.GridSpacingConfig
import decoration.GridSpacingDecoration
import app.dispatch.TaskRunner
import app.login.DelegatingHandler
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import androidx.viewbinding.ViewBinding as a_2
import strings.BookStringHelper

class IndexDialog(
    val title: String,
    val completionStatus: Int,
    val episodeCount: Int,
    val currentEpisode: Int
) : BaseBottomSheetFragment<a_2>() {

    /**
     * Built on first access by invoking o_2(this, 15) and casting the result, so initView's use is
     * the first creation.
     */
    val adapter: PlayerIndexAdapter by lazy { o_2(this, 15).invoke() as PlayerIndexAdapter }
    var selectionCallback: DramaPlayCallback? = null
    /**
     * First visible grid position last handled by IndexScrollListener; -1 ensures the first scroll
     * event always updates the tabs.
     */
    var lastIndex = -1

    /** The episode the grid opens at (TaskRunner(this, 29) scrolls to it). */
    val initialIndex: Int
        get() = currentEpisode

    init {
        heightRatio = 0.655f
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): a_2 =
        IndexFragmentBinding.bind(inflater.inflate(R.layout.choose_index_dialog_frag, container, false))

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun initView() {
        val binding = binding as IndexFragmentBinding
        binding.tvTitle.text = title
        
        val statusText = getString(
            if (completionStatus == 1) R.string.book_finished_briefness else R.string.book_publishing_briefness
        )
        binding.tvDesc.text = BookStringHelper.concat(
            getString(R.string.drama_all_eps, episodeCount),
            " · ",
            statusText
        )

        val groupSize = 30
        // This is ceiling division: 75 episodes give 3 groups and 60 give 2.
        val groupCount = if (episodeCount % groupSize == 0) episodeCount / groupSize else episodeCount / groupSize + 1
        val titles = ArrayList<String>()
        val boundaries = ArrayList<Int>()

        for (index in 0 until groupCount) {
            // Only the last group ends at episodeCount, so 75 episodes give the titles "1 - 30",
            // "31 - 60" and "61 - 75".
            if (index == groupCount - 1) {
                titles.add("${groupSize * index + 1} - $episodeCount")
            } else {
                titles.add("${groupSize * index + 1} - ${groupSize * (index + 1)}")
                // Each non-final group records its upper episode number here.
                boundaries.add(groupSize * (index + 1))
            }
        }
        // The last group's upper bound is added after the loop, giving one entry per group, for
        // example [30, 60, 75]; with 0 episodes it is just [0] and there are no titles.
        boundaries.add(episodeCount)

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.setAdapter(IndexTitleAdapter(titles, this))
        binding.indexTab.setNavigator(commonNavigator)

        val indexList = binding.indexList
        indexList.setItemAnimator(null)
        indexList.adapter = adapter
        indexList.addItemDecoration(
            GridSpacingDecoration(
                GridSpacingConfig().apply {
                    includeLREdge = 0
                    includeTBEdge = 0
                    itemIntervalH = 6
                    itemIntervalV = 8
                }
            )
        )
        // 未附加到 Context 时抛出异常
        requireContext()
        indexList.layoutManager = GridLayoutManager(requireContext(), 5)
        indexList.addOnScrollListener(IndexScrollListener(indexList, this, groupCount, boundaries))

        // Items are episode numbers, so grid position p holds episode p + 1, the offset
        // IndexScrollListener adds back.
        adapter.setNewData((1..episodeCount).toMutableList())
        adapter.setOnItemClickListener(DelegatingHandler(this, 11))
        // The task is posted rather than run directly, so it waits until the current work on the
        // list's message queue has finished.
        indexList.post(TaskRunner(this, 29))
    }
}
