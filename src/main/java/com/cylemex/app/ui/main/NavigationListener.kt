/*
 * Turns bottom-bar selections and reselections into tab indexes and emits them into
 * MainViewModel's stateFlow, whose collector in MainFragment reacts.
 */
package com.cylemex.app.ui.main

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.launch

class NavigationListener(private val fragment: MainFragment) :
    NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // emit may suspend, so it runs in a coroutine on the fragment's lifecycleScope; an id
        // missing from tabIds emits -1.
        fragment.lifecycleScope.launch {
            val index = fragment.tabIds.indexOf(item.itemId)
            fragment.viewModel.stateFlow.emit(index)
        }
        // Returning true lets the bar show the item as selected.
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        fragment.lifecycleScope.launch {
            val index = fragment.tabIds.indexOf(item.itemId)
            fragment.viewModel.stateFlow.emit(index)
        }
    }
}
