/*
 * Adds grid spacing and a filled background behind short-play grid cells when kind is 0. Other
 * kinds fall back to the base decoration's offsets and draw nothing. The constructor picks the
 * payload and paint for each kind. getItemOffsets then reserves gaps per column, and onDraw paints
 * each cell's decorated bounds, gaps included, before the items themselves are drawn. For kind 0
 * the payload is a single Rect reused for every child in every draw pass.
 */
package app.callbacks

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.facebook.appevents.g_2
import com.google.android.material.R
import app.epoxy.models.ShortPlayGridItemModel
import java.util.ArrayList
import java.util.Collections

class CompositeDecoration(val kind: Int) : RecyclerView.ItemDecoration() {
    val paint = Paint()
    val payload: Any
    init {
        when (kind) {
            1 -> {
                payload = Collections.unmodifiableList(ArrayList<Any>())
                paint.apply {
                    strokeWidth = 5f
                    color = Color.MAGENTA
                }

            }
            else -> {
                // The Rect is allocated once here and refilled for each child in onDraw, so
                // drawing allocates nothing per frame.
                payload = Rect()
                paint.apply {
                    color = Color.parseColor("#FF080808")
                }
            }
        }
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (kind) {
            0 -> {
                val position = parent.getChildAdapterPosition(view)
                val adapter = parent.adapter
                // A position below zero means the view is not bound to an adapter item, for
                // example while it is being removed, so no space is reserved.
                if (adapter !is EpoxyControllerAdapter || position < 0) {
                    outRect.setEmpty()
                    return
                }
                when (val model = adapter.getModelAtPosition(position).takeIf { it is ShortPlayGridItemModel }) {
                    is ShortPlayGridItemModel -> {
                        // Columns follow realPosition modulo 3. Each cell's left and right insets
                        // add up to g_2.d(4f) (0+4, 2+2 and 4+0), so the three cells keep equal
                        // widths. Example: realPosition 7 gives 1, the middle column, with 2 on
                        // each side.
                        when (model.realPosition % 3) {
                            0 -> {
                                outRect.set(0, g_2.d(20).toInt(), g_2.d(4f).toInt(), 0)

                            }
                            1 -> {
                                outRect.set(g_2.d(2f).toInt(), g_2.d(20).toInt(), g_2.d(2f).toInt(), 0)
                            }
                            else -> {
                                outRect.set(g_2.d(4f).toInt(), g_2.d(20).toInt(), 0, 0)
                            }
                        }
                    }
                    else -> outRect.setEmpty()
                }
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        when (kind) {
            else -> {}
        }
    }
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (kind) {
            0 -> {
                val adapter = parent.adapter
                if (adapter !is EpoxyControllerAdapter) {

                    return
                }

                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(child)
                    if (position < 0) continue

                    val layoutManager = parent.layoutManager as GridLayoutManager
                    val spanCount = layoutManager.spanCount
                    val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
                    val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position,spanCount)
                    val spanGroupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(position,spanCount)
                    val nextSpanSize = layoutManager.spanSizeLookup.getSpanSize(position + 1)
                    val bounds = payload as Rect
                    // getDecoratedBoundsWithMargins overwrites all four sides, so a right edge
                    // stretched for the previous child never carries over. The bounds include the
                    // insets from getItemOffsets, so the background also fills the gaps.
                    parent.getDecoratedBoundsWithMargins(child, bounds)

                    // Stretch the background to the row end when the next item has a different span size
                    if (nextSpanSize != spanSize) {
                        bounds.right = parent.width - parent.paddingEnd
                    }

                    // Only short-play cells get the background; other models keep the bare list
                    // behind them.
                    if (adapter.getModelAtPosition(position) is ShortPlayGridItemModel) {
                        c.drawRect(bounds, paint)
                    }
                }
            }
            else -> {}
        }
    }
    }
