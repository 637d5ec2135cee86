/*
 * A bottom sheet with two horizontal lists: playback speeds and, when a starting resolution and a
 * resolution list are both given, resolutions. initView fills each adapter, marks the starting
 * item through selectedIndex, and posts a ScrollRunnable so the list scrolls to that item once it
 * can be found. A tap moves the highlight and sends the chosen value through speedPopup as S_Speed
 * or through resolutionPopup as S_Resolution. Either callback may be null, and then a tap only
 * moves the highlight. The window is made undimmed and transparent in onStart, after the dialog
 * exists.
 */
package cytadex

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ResolutionSpeedBinding
import com.novelyouth.app.R
import com.cylemex.app.BaseBottomSheetFragment
import com.cylemex.app.ui.player.DramaPlayCallback
import com.cylemex.app.ui.player.adapter.PlayerResolutionAdapter
import com.cylemex.app.ui.player.adapter.PlayerSpeedAdapter
import com.ss.ttvideoengine.Resolution
import decoration.GridSpacingConfig
import decoration.GridSpacingDecoration

class PlayerMenuDialog(
    private val initialSpeed: Float,
    private val initialResolution: Resolution?,
    val resolutions: List<Resolution>?,
) : BaseBottomSheetFragment<ResolutionSpeedBinding>() {

    /**
     * Receives S_Speed with the tapped Float; when it is null, speed taps only change the
     * highlight.
     */
    var speedPopup: DramaPlayCallback? = null
    /**
     * Receives S_Resolution with the tapped Resolution; it is only used when the resolution
     * section is shown.
     */
    var resolutionPopup: DramaPlayCallback? = null

    val speedAdapter by lazy { PlayerSpeedAdapter() }
    val resolutionAdapter by lazy { PlayerResolutionAdapter() }

    /**
     * Playback speeds offered in the menu.
     */
    val speedOptions = listOf(0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f)

    init {
        // heightRatio is inherited. Setting it in init means it is assigned when the object is
        // built, before any lifecycle callback runs.
        heightRatio = 0.32f
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only after super.onStart. Clearing FLAG_DIM_BEHIND and giving
        // it a transparent background leaves the screen behind the sheet undimmed.
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun initView() {
        binding.speedList.apply {
            // With no item animator, changing the selected item redraws it without change
            // animations.
            itemAnimator = null
            adapter = speedAdapter
            addItemDecoration(GridSpacingDecoration(GridSpacingConfig().apply {
                spacing = 8
                edgeSpacing = 0
            }))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val speed = initialSpeed
            // indexOf compares floats exactly, so initialSpeed must equal one of speedOptions. For
            // example, 1.1f gives -1: selectedIndex is then -1 and the posted scroll finds no view
            // and moves 0.
            val speedPosition = speedOptions.indexOf(speed)
            speedAdapter.selectedIndex = speedPosition
            speedAdapter.setNewData(speedOptions)
            // The scroll is posted to run on a later main-loop pass, after the list has had a
            // chance to lay out items. An item with no view gives null, and the list scrolls by 0.
            binding.speedList.post(ScrollRunnable(speedPosition))
            speedAdapter.setOnItemClickListener { adapter, view, position ->
                speedAdapter.selectedIndex = position
                // The value sent is the option at the tapped position; for example, position 3
                // sends 1.5f.
                speedPopup?.dispatchEvents(DramaPlayCallback.S_Speed, this@PlayerMenuDialog, speedOptions[position])
            }
        }
        binding.run {
            val resolution = initialResolution
            val res = resolutions
            // If either value is null, the list and its title are both hidden and no adapter or
            // click listener is set up.
            if (resolution == null || res == null) {
                resolutionList.visibility = View.GONE
                resolutionTitle.visibility = View.GONE
            } else {
                resolutionList.apply {
                    itemAnimator = null
                    adapter = resolutionAdapter
                    addItemDecoration(GridSpacingDecoration(GridSpacingConfig().apply {
                        spacing = 8
                        edgeSpacing = 0
                    }))
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    val initialRes = resolution
                    // indexOf relies on Resolution equality. A starting resolution not in the list
                    // gives -1, so nothing is scrolled to.
                    val resPosition = res.indexOf(initialRes)
                    resolutionAdapter.selectedIndex = resPosition
                    resolutionAdapter.setNewData(res)
                    // isTop is false, so the runnable scrolls resolutionList instead of speedList.
                    binding.resolutionList.post(ScrollRunnable(resPosition, false))

                    resolutionAdapter.setOnItemClickListener { adapter, view, position ->
                        resolutionAdapter.selectedIndex = position
                        resolutionPopup?.dispatchEvents(DramaPlayCallback.S_Resolution, this@PlayerMenuDialog, res[position])
                    }
                }
            }
        }
    }

    /**
     * Scrolls the speed list (isTop) or the resolution list so the selected item is in view.
     */
    private inner class ScrollRunnable(val position: Int, private val isTop: Boolean = true) : Runnable {

        override fun run() {
            var findViewByPosition: View? = null
            with(binding) {
                if (isTop) {
                    findViewByPosition = (speedList.layoutManager as LinearLayoutManager).findViewByPosition(position)
                    // Scrolling by the item's left offset brings its left edge to the list's
                    // start; for example, left = 240 scrolls 240 px. If the item has no attached
                    // view, the offset is 0.
                    speedList.smoothScrollBy(findViewByPosition?.left ?: 0, 0)
                } else {
                    findViewByPosition = (resolutionList.layoutManager as LinearLayoutManager).findViewByPosition(position)
                    resolutionList.smoothScrollBy(findViewByPosition?.left ?: 0, 0)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ResolutionSpeedBinding {
        // The layout is inflated with attachToRoot false, and the binding is bound to that root
        // view.
        return ResolutionSpeedBinding.bind(inflater.inflate(R.layout.player_menu_dialog_frag, container, false))
    }
}
