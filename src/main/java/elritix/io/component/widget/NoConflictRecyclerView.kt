/*
 * Handles horizontal gesture conflicts for a RecyclerView inside a ViewPager2 in two ways.
 * dispatchTouchEvent asks ancestors not to intercept while the last step between events is mainly
 * horizontal. onTouchEvent switches the pager's user input on or off, depending on whether the
 * list has reached an end. The nearest ViewPager2 ancestor is looked up on attach and cleared on
 * detach; without one, only the first way runs.
 */
package elritix.io.component.widget

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 解决RecyclerView在ViewPager2中的水平滑动冲突
 */
class NoConflictRecyclerView(context: Context?) : RecyclerView(context!!, null, 0) {
  /**
   * Nearest ViewPager2 ancestor or null; onTouchEvent casts it to ViewPager2.
   */
  private var viewPager: ViewParent? = null

  private var lastX = 0
  private var lastY = 0
  private var downX = 0
  private var downY = 0

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    val x = ev.x.toInt()
    val y = ev.y.toInt()

    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE -> {
        // dx and dy are the step since the previous event, not since ACTION_DOWN; a tie, including
        // no movement, releases the parents.
        val dx = x - lastX
        val dy = y - lastY
        if (abs(dx) > abs(dy)) {
          parent.requestDisallowInterceptTouchEvent(true)
        } else {
          parent.requestDisallowInterceptTouchEvent(false)
        }
      }
      MotionEvent.ACTION_UP -> {
        parent.requestDisallowInterceptTouchEvent(false)
      }
    }

    lastX = x
    lastY = y
    return super.dispatchTouchEvent(ev)
  }

  override fun onDetachedFromWindow() {
    viewPager = null
    super.onDetachedFromWindow()
  }

  override fun onTouchEvent(e: MotionEvent): Boolean {
    if (viewPager != null) {
      val pager = viewPager as ViewPager2
      when (e.action) {
        MotionEvent.ACTION_DOWN -> {
          downX = e.x.toInt()
          downY = e.y.toInt()
        }

        MotionEvent.ACTION_MOVE -> {
          val isLeftSlide = e.x < downX //左滑
          // A LinearLayoutManager is required here, and the horizontal branch also needs an
          // adapter.
          val llm = super.getLayoutManager() as LinearLayoutManager
          // In a horizontal list the pager gets input only on a left slide with the last item
          // fully visible, or a right slide with the first; e.g. with 10 items and position 9
          // fully visible, a left slide enables it. In a vertical list the pager gets input while
          // the total horizontal distance from ACTION_DOWN exceeds the vertical one.
          if (llm.canScrollHorizontally()) {
            pager.setUserInputEnabled(
              //内容已经到最后一页 进行左滑 或 内容到最前一页 进行右滑
              (isLeftSlide && llm.findLastCompletelyVisibleItemPosition() == adapter!!.itemCount - 1) || (!isLeftSlide && llm.findFirstCompletelyVisibleItemPosition() == 0)
            )
          } else {
            //横滑
              pager.setUserInputEnabled(abs(e.x.toInt() - downX) > abs(e.y.toInt() - downY))
          }
        }

        // Re-enabling on up or cancel keeps the pager from staying disabled after the gesture.
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          downX = 0
          //不继续阻止事件的传递
          pager.setUserInputEnabled(true)
        }
      }
    }
    return super.onTouchEvent(e)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    var v: View? = this
    while (v != null && v !is ViewPager2) {
      v = v.parent as? View
    }
    viewPager = v as? ViewPager2
  }
}
