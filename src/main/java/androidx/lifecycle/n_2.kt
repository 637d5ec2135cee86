package androidx.lifecycle

import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.mine.MineFragment
import com.cylemex.app.ui.collect.CollectFragment
import app.ui.discover.DiscoverFragment
import com.novelyouth.app.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * The main screen's tab switch (an app class under this name, not part of the lifecycle
 * library). [kind] 1: each selected tab index shows its page in the main container — 0 the theater
 * (DiscoverFragment), 1 my list (CollectFragment), 2 mine (MineFragment) — keeping the other pages
 * hidden, and keeps the bottom bar on that tab.
 */
class n_2(val fragment: MainFragment, val kind: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value !in TAGS.indices || !fragment.isAdded) return
        val manager = fragment.childFragmentManager
        val transaction = manager.beginTransaction()
        TAGS.forEachIndexed { index, tag ->
            val page = manager.findFragmentByTag(tag)
            if (index == value) {
                if (page == null) {
                    transaction.add(R.id.main_home_container, create(index), tag)
                } else {
                    transaction.show(page)
                }
            } else if (page != null) {
                transaction.hide(page)
            }
        }
        transaction.commitAllowingStateLoss()
        val navigation = fragment.binding.navigationView
        val itemId = fragment.tabIds[value]
        if (navigation.selectedItemId != itemId) {
            navigation.selectedItemId = itemId
        }
    }

    private fun create(index: Int) = when (index) {
        0 -> DiscoverFragment()
        1 -> CollectFragment()
        else -> MineFragment()
    }

    companion object {
        private val TAGS = arrayOf("theater", "collect", "user")
    }
}
