/*
 * Supplies the indicator tabs for the discover pager: the count and the titles both come from the
 * fragment's featureAdapter.items, so the tabs match the pages as long as featureAdapter has been
 * set in onViewCreated first. Each title grows from 16 to 18 when selected, and clicks go to
 * IndexClickListener with the tab's index.
 */
package app.ui.discover

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.novelyouth.app.R
import com.cylemex.app.widgets.TextSizeTransitionPageTitleView

import cytadex.IndexClickListener

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapter

class RankingTabAdapter(private val discoverFragment: DiscoverFragment) : NavigatorAdapter() {

    override fun getCount(): Int = discoverFragment.featureAdapter.items.size

    override fun getIndicator(context: Context): LinePagerIndicator = LinePagerIndicator(context).apply {
        // With exact mode and zero width and height, the indicator line draws nothing, leaving the
        // title change as the only selection cue.
        mode = LinePagerIndicator.MODE_EXACTLY
        lineHeight = 0f
        lineWidth = 0f
    }

    override fun getTitleView(index: Int, context: Context): TextSizeTransitionPageTitleView =
        TextSizeTransitionPageTitleView(context).apply {
            text = discoverFragment.featureAdapter.items[index].name
            normalColor = Color.parseColor("#FF909090")
            selectedColor = ContextCompat.getColor(context, R.color.color_333333)
            normalTextSize = 16f
            selectedTextSize = 18f
            textSize = 16f
            setPadding(
                com.facebook.appevents.g_2.d(20).toInt(),
                0,
                com.facebook.appevents.g_2.d(6).toInt(),
                0
            )
            isTextBold = true
            setOnClickListener(IndexClickListener(discoverFragment, index))

            // Only the first tab gets this fixed id; the others keep none.
            if (index == 0) {
                id = R.id.featured_title_ranking
            }
        }
}
