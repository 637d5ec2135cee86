package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A horizontal banner that pages one item at a time. Taps on its items go to the listener given
 * by setOnItemClickListener, whichever adapter it shows.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var itemClickListener: BaseQuickAdapter.OnItemClickListener? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener?) {
        itemClickListener = listener
        (adapter as? BaseQuickAdapter<*, *>)?.setOnItemClickListener(listener)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        (adapter as? BaseQuickAdapter<*, *>)?.setOnItemClickListener(itemClickListener)
    }
}
