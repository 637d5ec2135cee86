/*
 * Supplies the dialog's tab strip: one bold title per 30-episode group, taken from the prepared
 * title list. Below the titles sits a line indicator in the accent color. Each title's click is
 * handled by an IndexClickListener in grid-scrolling mode, carrying that tab's position.
 */
package cytadex

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.facebook.appevents.g_2
import com.novelyouth.app.R
import com.cylemex.app.widgets.TextSizeTransitionPageTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as a_2

class IndexTitleAdapter(
    val titles: ArrayList<String>,
    val dialog: IndexDialog
) : a_2() {

    override fun getCount(): Int = titles.size

    override fun getIndicator(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        // 设置线条高度
        indicator.setLineHeight(g_2.d(2f))
        indicator.setXOffset(g_2.d(10f))
        // The indicator speeds up as it leaves a tab and slows sharply as it arrives at the next.
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(4.0f))
        indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent))
        return indicator
    }

    override fun getTitleView(position: Int, context: Context): TextSizeTransitionPageTitleView {
        val titleView = TextSizeTransitionPageTitleView(context).apply {
            text = titles[position]
            normalColor = Color.parseColor("#99FFFFFF")
            selectedColor = Color.parseColor("#FFFF243B")
            // Normal and selected sizes are equal, so selecting a tab changes only its color, not
            // its size.
            normalTextSize = 14f
            selectedTextSize = 14f
            textSize = 14f
            isTextBold = true
            setPadding(g_2.d(16f).toInt(), 0, g_2.d(16f).toInt(), 0)
        }
        // The tab position becomes the group index that IndexClickListener multiplies by 30.
        titleView.setOnClickListener(IndexClickListener(position, dialog))
        return titleView
    }
}
