/*
 * Lets a single scrollable child inside a ViewPager2 keep gestures along the pager's axis while it
 * can still scroll that way. On attach it finds the nearest ViewPager2 ancestor. During
 * interception it blocks parents on ACTION_DOWN, and on each later move it either keeps blocking
 * or releases the gesture to them. It intercepts nothing itself beyond the FrameLayout default.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * 解决水平滚动控件(RecyclerView/HorizontalScrollerView)的滑动冲突
 */
open class NestedScrollableHost : FrameLayout {

  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  private var downX = 0f
  private var downY = 0f
  private var viewPager: ViewPager2? = null
  private val child get() = if (childCount > 0) getChildAt(0) else null

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  private fun canScroll(orientation: Int, delta: Float): Boolean {
    // Direction is opposite to the finger delta: dx = +30 (finger moving right) checks
    // canScrollHorizontally(-1). Orientation 0 and 1 match ViewPager2's horizontal and vertical
    // constants.
    val direction = -sign(delta).toInt() //横坐标滑动为负值 右
    return when (orientation) {
      0 -> child?.canScrollHorizontally(direction) ?: false
      1 -> child?.canScrollVertically(direction) ?: false
      else -> throw IllegalArgumentException()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    var v: View? = this
    while (v != null && v !is ViewPager2) {
      v = v.parent as? View
    }
    viewPager = v as? ViewPager2
  }

  override fun onDetachedFromWindow() {
    viewPager = null
    super.onDetachedFromWindow()
  }

  override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
    //如果没有VP，则使用默认行为
    val pager = viewPager ?: return super.onInterceptTouchEvent(e)

    val orientation = pager.orientation
    //不需要处理滑动的默认行为
    if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) return super.onInterceptTouchEvent(e)

    if (e.action == MotionEvent.ACTION_DOWN) {
      downX = e.x
      downY = e.y
      //初始push的时候需要保证VP与子View都能够获取且不会打断，因为事件归谁处理还不确定
      parent.requestDisallowInterceptTouchEvent(true)

    } else if (e.action == MotionEvent.ACTION_MOVE) {
      val dx = e.x - downX
      val dy = e.y - downY

      //VP水平滑动
      val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
      // The pager-axis delta is halved, so a move along the pager must be twice the cross move to
      // count. E.g. on a horizontal pager, dx 40 and dy 30 give 20 and 30, which counts as a cross
      // move and is handed back.
      val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
      val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f

      //滑动距离过短，使用默认行为
      if (scaledDx <= touchSlop && scaledDy <= touchSlop) return super.onInterceptTouchEvent(e)

      //与VP滚动方向相反或暂时无法滚动,归还事件
      if (isVpHorizontal == (scaledDy > scaledDx)) {
        parent.requestDisallowInterceptTouchEvent(false)

      } else {
        //可以滚动则移动操作自行处理，否则归还事件
        val goVp = !canScroll(orientation, if (isVpHorizontal) dx else dy)
        // Along the pager's axis, the child keeps the gesture while it can scroll in the drag
        // direction; once it reaches its end, the pager may take over.
        parent.requestDisallowInterceptTouchEvent(!goVp)
      }
    }
    return super.onInterceptTouchEvent(e)
  }
}
