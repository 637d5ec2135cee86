package androidx.viewpager2.widget

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Forwards a pager's page changes to its tab indicator (an app class under this name, not part of
 * the pager library); [kind] 2 is the theater page's channel tabs.
 */
class b_2(val indicator: MagicIndicator, val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator.onPageScrollStateChanged(state)
    }
}
