/*
 * Sets per-item spacing in a RecyclerView, with the layout chosen by the variant passed at
 * construction. Variants 0, 1 and 3 treat the list as a three-column grid, variant 2 as a single
 * list, and variant 4 as a two-column staggered grid of epoxy models. Any other value gives the
 * same left and right inset to every item. Offsets are sized through g_2.d or g_2.a.
 */
package app.callbacks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams as d2_2
import app.epoxy.models.NativeAdItemModel
import com.facebook.appevents.g_2
import searchui.SearchResultItemModel

class ItemSpacingDecoration(val variant: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (variant) {
            0 -> {
                val itemPosition: Int = parent.getChildAdapterPosition(view)
                // Positions 0 and 3 get no spacing, and HomeCategoryDialogFragment puts its title
                // rows there.
                if (itemPosition == 0 || itemPosition == 3) {
                    outRect.setEmpty()
                } else if (itemPosition - 2 <= 0) {
                    outRect.top = g_2.d(8f).toInt()
                    outRect.bottom = 0
                    outRect.left = 0
                    outRect.right = g_2.d(8f).toInt()
                } else {
                    // From position 4 the grid restarts at the first column: positions 4, 5 and 6
                    // give 0, 1 and 2. The left and right amounts add to 4 in every column, so the
                    // columns lose about the same width.
                    when ((itemPosition - 4) % 3) {
                        0 -> outRect.set(0, g_2.d(12f).toInt(), g_2.d(4f).toInt(), 0)
                        1 -> outRect.set(g_2.d(2f).toInt(), g_2.d(12f).toInt(), g_2.d(2f).toInt(), 0)
                        else -> outRect.set(g_2.d(4f).toInt(), g_2.d(12f).toInt(), 0, 0)
                    }
                }
            }
            1 -> {
                val itemPosition: Int = parent.getChildAdapterPosition(view)
                if (itemPosition == 0 || itemPosition == 1) {
                    outRect.setEmpty()
                } else {
                    // Positions 0 and 1 stay bare. From 2 on, the same three-column pattern runs,
                    // with space below each item instead of above.
                    when ((itemPosition - 2) % 3) {
                        0 -> outRect.set(0, 0, g_2.d(4f).toInt(), g_2.d(20f).toInt())
                        1 -> outRect.set(g_2.d(2f).toInt(), 0, g_2.d(2f).toInt(), g_2.d(20f).toInt())
                        else -> outRect.set(g_2.d(4f).toInt(), 0, 0, g_2.d(20f).toInt())
                    }
                }
            }
            2 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item except the first gets side and top spacing.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = g_2.d(20f).toInt()
                    outRect.right = g_2.d(20f).toInt()
                    outRect.top = g_2.d(14f).toInt()
                }
            }
            3 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition: Int = parent.getChildAdapterPosition(view)
                when (itemPosition % 3) {
                    // The column is position % 3, and the first row (positions 0 to 2) gets no top
                    // space. For example, position 4 is in the middle column and gets top space.
                    0 -> outRect.set(0, if (itemPosition == 0) 0 else g_2.d(20f).toInt(), g_2.d(4f).toInt(), 0)
                    1 -> outRect.set(g_2.d(2f).toInt(), if (itemPosition == 1) 0 else g_2.d(20f).toInt(), g_2.d(2f).toInt(), 0)
                    else -> outRect.set(g_2.d(4f).toInt(), if (itemPosition == 2) 0 else g_2.d(20f).toInt(), 0, 0)
                }
            }
            4 -> {
                val itemPosition: Int = parent.getChildAdapterPosition(view)
                val adapter = parent.adapter
                if (adapter is com.airbnb.epoxy.EpoxyControllerAdapter && itemPosition != RecyclerView.NO_POSITION) {
                    val model = adapter.getModelAtPosition(itemPosition)
                    // two columns: the even column gets the wide margin on the left, the odd one on the right
                    when (model) {
                        is SearchResultItemModel -> {
                            // A staggered grid places items in whichever column has room, so the
                            // column comes from spanIndex, not from the adapter position.
                            val lp = view.layoutParams
                            if (lp is d2_2) {
                                val pos = lp.spanIndex
                                if (pos % 2 == 0) {
                                    outRect.set(g_2.d(16f).toInt(), g_2.d(12f).toInt(), g_2.d(3f).toInt(), g_2.d(12f).toInt())
                                } else {
                                    outRect.set(g_2.d(3f).toInt(), g_2.d(12f).toInt(), g_2.d(16f).toInt(), g_2.d(12f).toInt())
                                }
                            }
                        }
                        is NativeAdItemModel -> {
                            // Ads get the same margins as search results.
                            val lp = view.layoutParams
                            if (lp is d2_2) {
                                val pos = lp.spanIndex
                                if (pos % 2 == 0) {
                                    outRect.set(g_2.d(16f).toInt(), g_2.d(12f).toInt(), g_2.d(3f).toInt(), g_2.d(12f).toInt())
                                } else {
                                    outRect.set(g_2.d(3f).toInt(), g_2.d(12f).toInt(), g_2.d(16f).toInt(), g_2.d(12f).toInt())
                                }
                            }
                        }
                        else -> {
                            // Other epoxy models get no spacing.
                            outRect.setEmpty()
                        }
                    }
                } else {
                    // A non-epoxy adapter, or a view with no adapter position, gets no spacing.
                    outRect.setEmpty()
                }
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = g_2.a(8)
                outRect.left = g_2.a(8)
            }
        }
    }
}
