/*
 * The main screen hosts a three-tab bottom navigation bar and a MainViewModel scoped to the
 * activity. Tab taps go through NavigationListener, which emits the tab's index into the view
 * model's stateFlow. This fragment collects that flow for as long as its view lives. The selected
 * tab is saved and restored through refreshSubject, and two Rx streams drive MainUiUpdater on the
 * main thread. A collection pull worker is scheduled, and updateBadge adds or removes a badge on
 * the third tab.
 */
package com.cylemex.app.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.n_2
import androidx.work.ExistingWorkPolicy
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.binding.MainHomeBinding as MainFragBinding
import io.reactivex.internal.functions.Functions
import app.work.WorkRequests as v_2
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import app.callbacks.ViewModelFactory

@SensorsDataIgnoreTrackAppViewScreen
class MainFragment : BaseFragment<MainFragBinding>() {

    /**
     * Scoping to the activity gives this fragment and ViewModelSupplier's activity-based kinds the
     * same instance. The lazy getter calls requireActivity, so first access must happen while the
     * fragment is attached.
     */
    val viewModel: MainViewModel by lazy { ViewModelProvider(
        requireActivity(), ViewModelFactory(8))[MainViewModel::class.java] }

    /**
     * The array order sets each tab's index: theater 0, collect 1, mine 2. indexOf returns -1 for
     * any other id.
     */
    val tabIds = arrayOf(
        R.id.main_bottom_nav_theater, R.id.main_bottom_nav_collect,
        R.id.main_bottom_nav_mine)

    override fun onSaveInstanceState(outState: Bundle) {
        // This needs a live binding; the saved menu id is read back in onViewCreated.
        outState.putInt("navigation_selected_id", binding!!.navigationView.selectedItemId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kv.KeyValueStore.getInstance().putBoolean("is_first_open", false)
        // Passing a null tint list makes the bar draw each icon in its own colours.
        binding!!.navigationView.itemIconTintList = null
        viewLifecycleOwner.lifecycleScope.launch {
            // Bundle.getInt returns 0 for a missing key, so takeIf skips restoring. An id not
            // found in tabIds still pushes index -1.
            savedInstanceState?.getInt("navigation_selected_id")?.takeIf { it > 0 }?.let {
                val index = tabIds.indexOf(it)
                viewModel.refreshSubject.onNext(index)
            }
            // collect suspends until the view lifecycle scope is cancelled, so the restore step
            // has to come before it.
            viewModel.stateFlow.collect(n_2(this@MainFragment, 1))
        }
        // The same listener class handles reselection, so tapping the current tab emits its index
        // again.
        binding!!.navigationView.setOnItemSelectedListener(NavigationListener(this))
        binding!!.navigationView.setOnItemReselectedListener(NavigationListener(this))
        // Both streams switch to the main thread before MainUiUpdater touches views. Errors go to
        // Functions.ERROR_CONSUMER, and the subscriptions are handed to addDisposables.
        addDisposables(viewModel.firstSignals.observeOn(UiSchedulers.mainThread())
            .subscribe(RxCallbackAdapter(1, MainUiUpdater(this, 0)), Functions.ERROR_CONSUMER))
        addDisposables(viewModel.getDataStream().observeOn(UiSchedulers.mainThread()).subscribe(
            RxCallbackAdapter(2, MainUiUpdater(this, 1)),
            Functions.ERROR_CONSUMER))
        // Schedules the collection pull worker, replacing any pending run
        v_2.b.enqueueUniqueWork("DramaCollectPullWorker", ExistingWorkPolicy.REPLACE, v_2.g("DramaCollectPullWorker", null))
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): MainFragBinding {
        return MainFragBinding.bind(inflater.inflate(R.layout.main_frag, viewGroup, false))
    }

    /**
     * The badge is looked for as the third tab's child at index 2 and inflated only when that slot
     * is empty. Example: calling ("3", true) twice inflates and adds the badge once, then just
     * updates its text.
     */
    fun updateBadge(text: String, isVisible: Boolean) {
        if (binding!!.navigationView.itemIconSize >= 2) {
            val menuView = binding!!.navigationView.getChildAt(0) as BottomNavigationMenuView
            // The badge sits on the third tab
            val targetTab = menuView.getChildAt(2) as BottomNavigationItemView
            var badgeView = targetTab.getChildAt(2)
            if (badgeView == null) {
                badgeView = LayoutInflater.from(binding!!.navigationView.context)
                    .inflate(R.layout.layout_bottom_nav_badge, menuView, false)
            }
            if (isVisible) {
                badgeView.findViewById<TextView>(R.id.tv_badge)!!.text = text
                // The indexOfChild check stops a reused badge from being added a second time,
                // which would throw.
                if (targetTab.indexOfChild(badgeView) == -1) {
                    targetTab.addView(badgeView)
                }
            } else {
                // Removing a view that is not a child of the tab does nothing, so hiding an absent
                // badge is harmless.
                targetTab.removeView(badgeView)
            }
        }
    }
}
