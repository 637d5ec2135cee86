/*
 * Shows a paged horizontal strip of images with a row of dots drawn over its bottom edge. setData
 * replaces the slides, builds one dot per slide and selects the first. After that, whenever a
 * scroll settles, the first fully visible slide is selected. select dims every dot except the
 * chosen one and reports the position to the listener, skipping repeats. Each slide's image is
 * loaded with Glide, using the drawables in imageOptions when they are non-zero.
 */
package elritix.io.component.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * A horizontal banner of images that pages one slide at a time, with a row of dots below that
 * marks the current slide. Taps on a slide go to the item click listener; each slide that comes
 * to rest is reported to the position listener.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** A slide: the image it shows. */
    interface BannerData {
        /**
         * The string handed to Glide's load for this slide.
         */
        val imageUrl: String
    }

    /** Drawables shown while a slide's image loads and when it fails. */
    class ImageOptions {
        /**
         * 0 means the request gets no placeholder; errorResId works the same way for the error
         * drawable.
         */
        var placeholderResId = 0
        var errorResId = 0
    }

    /**
     * Read each time a slide binds, so a change reaches only slides bound afterwards.
     */
    val imageOptions = ImageOptions()

    /** The dots under the slides. */
    val indicator: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    private val pager = RecyclerView(context)
    private val density = resources.displayMetrics.density
    private var positionListener: ((Int) -> Unit)? = null
    /**
     * -1 means no slide is chosen, so the next select call is never skipped as a repeat.
     */
    private var currentPosition = -1

    private val adapter = object : BaseQuickAdapter<BannerData, BaseViewHolder>(ArrayList()) {
        // Each slide is a bare ImageView that fills the pager, which is why convert can cast
        // itemView back to ImageView.
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return BaseViewHolder(image)
        }

        override fun convert(helper: BaseViewHolder, item: BannerData) {
            var request = Glide.with(helper.itemView).load(item.imageUrl)
            if (imageOptions.placeholderResId != 0) request = request.placeholder(imageOptions.placeholderResId)
            if (imageOptions.errorResId != 0) request = request.error(imageOptions.errorResId)
            // Loading into the same ImageView replaces any earlier request on a recycled holder,
            // so an old image does not land on a new slide.
            request.into(helper.itemView as ImageView)
        }
    }

    init {
        pager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        pager.adapter = adapter
        // The snap helper settles each fling on one slide, so the idle check below usually finds a
        // fully visible item.
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state is handled, so the dots change after a swipe ends rather
                // than during it. If no slide is fully in view the position is NO_POSITION and the
                // dots stay as they were.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) select(position)
                }
            }
        })
        // The pager is added before the indicator, so the dots draw on top of the slides, 6 dp
        // above the bottom edge.
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).apply {
            bottomMargin = (6 * density).toInt()
        })
    }

    fun setData(items: List<BannerData>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        adapter.setNewData(ArrayList(items))
        indicator.removeAllViews()
        // Dots are 6 dp square with half that as margin on each side; at density 2.0 that is 12 px
        // dots with 6 px margins.
        val size = (6 * density).toInt()
        repeat(items.size) {
            indicator.addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.WHITE)
                }
            }, LinearLayout.LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 })
        }
        // Reset so that select(0) runs and reports even when slide 0 was already current. With an
        // empty list the dots are cleared and nothing is reported.
        currentPosition = -1
        if (items.isNotEmpty()) {
            pager.scrollToPosition(0)
            select(0)
        }
    }

    /**
     * The listener receives 0-based slide positions; null stops the reports.
     */
    fun setOnIndicatorPositionChangedListener(listener: ((Int) -> Unit)?) {
        positionListener = listener
    }

    fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener?) {
        adapter.setOnItemClickListener(listener)
    }

    private fun select(position: Int) {
        if (position == currentPosition) return
        currentPosition = position
        for (i in 0 until indicator.childCount) {
            // The selected dot is fully opaque and the others are drawn at 0.4 alpha.
            indicator.getChildAt(i).alpha = if (i == position) 1f else 0.4f
        }
        positionListener?.invoke(position)
    }
}
