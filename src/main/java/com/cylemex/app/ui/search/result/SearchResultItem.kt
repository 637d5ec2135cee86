/*
 * Epoxy view for one search result card. Epoxy sets the drama, position, sensor data and callbacks
 * through the ModelProp setters, and bindShortPlay fills the cover, title, episode count and
 * category from the inflated binding. A click passes the drama and realPos to listener. onEvent
 * codes 5 and 6 report the card as visible or hidden to visibleChangeListener.
 */
package com.cylemex.app.ui.search.result

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.novelyouth.app.R
import app.callbacks.ItemSensorData
import app.binding.StoreItemBinding2
import image.ImageLoadOptions
import java.util.Objects

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    saveViewState = false
)
class SearchResultItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * The binding is inflated on first access and attached to this frame, so its first use adds
     * the card's views.
     */
    private val binding by lazy { StoreItemBinding2.inflate(LayoutInflater.from(context), this, true) }

    @JvmField
    @ModelProp
    var realPos = 0

    val cache = ArrayDeque<Any>()

    @set:ModelProp
    lateinit var shortPlay: ShortPlay

    @set:ModelProp
    var listener: ((ShortPlay, Int) -> Unit)? = null

    /**
     * DoNotHash keeps sensorData out of the model's equality check, so a change to it alone does
     * not rebind the view.
     */
    @set:ModelProp(
        options = [ModelProp.Option.DoNotHash]
    )
    lateinit var sensorData: ItemSensorData

    @set:ModelProp
    var flItemClick: ((String, String) -> Unit)? = null

    @set:ModelProp
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    fun logRootState() {
        val root = binding.rootLayout
        System.identityHashCode(this)
        Objects.toString(root)
    }

    /**
     * Only codes 5 and 6 do more than call toString, and both need sensorData set, or the lateinit
     * access throws.
     */
    fun onEvent(i: Int) {
        when (i) {
            0 -> Objects.toString(rootView)
            1 -> Objects.toString(binding.rootLayout)
            2 -> Objects.toString(binding.rootLayout)
            3 -> Objects.toString(binding.rootLayout)
            4 -> Objects.toString(binding.rootLayout)
            5 -> {
                visibleChangeListener?.invoke(true, sensorData)
                Objects.toString(binding.rootLayout)
            }
            6 -> {
                visibleChangeListener?.invoke(false, sensorData)
                Objects.toString(binding.rootLayout)
            }
        }
    }

    /**
     * Needs shortPlay set first. An empty categories list leaves the class label blank.
     */
    fun bindShortPlay() {
        Glide.with(binding.coverImage)
            .load(shortPlay.coverImage)
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .transition(ImageLoadOptions.defaults())
            .into(binding.coverImage)
        binding.nameText.text = shortPlay.title
        binding.epsText.text = context.getString(R.string.drama_all_eps, shortPlay.total)
        binding.classText.text = shortPlay.categories.firstOrNull()?.name ?: ""
        // The click listener reads listener and realPos at tap time, so later prop updates take
        // effect without calling this again.
        setOnClickListener {
            listener?.invoke(shortPlay, realPos)
            onEvent(0)
        }
    }

    companion object {
        const val DEFAULT_EVENT = 0
    }
}
