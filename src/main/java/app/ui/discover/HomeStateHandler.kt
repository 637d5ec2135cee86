/*
 * Applies home-screen updates to the fragment's views, with the mode fixed at construction picking
 * the update. Mode 0 shows an unread count on the message dot. Mode 1 expands the app bar when
 * given 1, and mode 2 collapses it with animation. Any other mode builds the channel pager: a
 * single home channel, a tab navigator wired to the pager, and the saved tab selected. Every
 * branch requires a live binding, and the last one also requires an attached fragment.
 */
package app.ui.discover

import android.view.View
import app.binding.HomeFragmentBinding
import app.model.ChannelItem
import model.UserBadges as MessageSummary
import model.badge
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeStateHandler(val home: DiscoverFragment, val mode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        when (mode) {

            0 -> {
                // A null badge leaves the dot unchanged. A badge with show false hides the dot but
                // keeps its layout space. Counts of 99 or more show as "99+", so 150 becomes "99+"
                // and 42 becomes "42".
                val badge = (value as MessageSummary).badge
                if (badge != null) {
                    if (badge.show) {
                        val count = badge.count
                        if (count >= 99) {
                            (home.binding!! as HomeFragmentBinding).imgMainMessageRedDot.text = "99+"
                        } else {
                            (home.binding!! as HomeFragmentBinding).imgMainMessageRedDot.text = count.toString()
                        }
                        (home.binding!! as HomeFragmentBinding).imgMainMessageRedDot.visibility = View.VISIBLE
                    } else {
                        (home.binding!! as HomeFragmentBinding).imgMainMessageRedDot.visibility = View.INVISIBLE
                    }
                }
            }
            1 -> {
                // Null or any value other than 1 does nothing.
                val n = value as Int?
                if (n != null && n == 1) {
                    (home.binding!! as HomeFragmentBinding).appBarLayout.setExpanded(true)
                }
            }
            2 -> {
                (home.binding!! as HomeFragmentBinding).appBarLayout.setExpanded(false, true)
            }
            else -> {
                val channels = listOf(ChannelItem("home", "home"))
                val adapter = home.featureAdapter
                adapter.items = channels
                adapter.notifyDataSetChanged()

                // requireContext throws if the fragment is detached, so this branch must run while
                // it is attached.
                val navigator = CommonNavigator(home.requireContext())
                navigator.setAdapter(RankingTabAdapter(home))
                navigator.setLeftPadding(com.facebook.appevents.g_2.d(4).toInt())
                navigator.setAdjustMode(false)

                // A single channel hides the tab bar and turns off swiping, since there is nothing
                // to switch to.
                if (channels.size == 1) {
                    (home.binding!! as HomeFragmentBinding).mainTypeTabBar.visibility = View.GONE
                    (home.binding!! as HomeFragmentBinding).mainTypePager.isUserInputEnabled = false
                } else {
                    (home.binding!! as HomeFragmentBinding).mainTypeTabBar.visibility = View.VISIBLE
                    (home.binding!! as HomeFragmentBinding).mainTypePager.isUserInputEnabled = true
                }

                (home.binding!! as HomeFragmentBinding).mainTypePager.isSaveEnabled = false
                (home.binding!! as HomeFragmentBinding).mainTypeTab.setNavigator(navigator)
                (home.binding!! as HomeFragmentBinding).mainTypePager.offscreenPageLimit = 1

                val pager = (home.binding!! as HomeFragmentBinding).mainTypePager
                val indicator = (home.binding!! as HomeFragmentBinding).mainTypeTab
                // Forward the pager's page changes to the tab indicator.
                pager.registerOnPageChangeCallback(androidx.viewpager2.widget.b_2(indicator, 2))

                (home.binding!! as HomeFragmentBinding).mainTypePager.adapter = home.featureAdapter

                // The indicator is moved to the saved tab first. setCurrentItem then passes false,
                // so the pager jumps there without a scroll animation. The null check guards the
                // cast in case no navigator is set.
                val position = home.homeViewModel().currentTab()
                val tabNavigator = (home.binding!! as HomeFragmentBinding).mainTypeTab.navigator
                if (tabNavigator != null) {
                    (tabNavigator as CommonNavigator).onPageSelected(position)
                }

                (home.binding!! as HomeFragmentBinding).mainTypePager.setCurrentItem(home.homeViewModel().currentTab(), false)
            }
        }
    }
}
