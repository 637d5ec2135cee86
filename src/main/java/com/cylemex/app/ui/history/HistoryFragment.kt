/*
 * Shows the viewing history list, with a selection mode for deleting entries. onViewCreated sets
 * up the toolbar, the list, a status layout for empty and error states, and the delete dialog's
 * host. It then subscribes to the adapter's selection stream, the view model's event and state
 * streams, and the select-all and delete clicks. Each of these goes through a FeedBackDispatcher
 * wrapping a HistoryFragmentCallback. The adapter, view model and dialog belong to the fragment,
 * so they outlive each view.
 */
package com.cylemex.app.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HistoryBinding
import com.jakewharton.rxbinding3.view.clicks
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.collect.CollectItemClickHandler
import com.cylemex.app.ui.feedback.submit.FeedBackDispatcher
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import decoration.GridSpacingConfig
import decoration.GridSpacingDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import app.ui.StatusLayoutController
import store.DataStore

class HistoryFragment : BaseFragment<HistoryBinding>(), ScreenAutoTracker {
    /**
     * Assigned in onViewCreated. Reading it before then throws.
     */
    lateinit var mStateHelper: StatusLayoutController

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HistoryBinding {
        // The container is ignored, and the layout is inflated without a parent.
        return HistoryBinding.bind(inflater.inflate(R.layout.history_frag, null, false))
    }

    override fun getScreenUrl(): String = "history"
    override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "history")

    override fun onDestroyView() {
        // onViewCreated subscribes afresh for every new view, so the old subscriptions are cleared
        // before the view is torn down.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = resources.getString(R.string.drama_history)
        binding.toolbar.inflateMenu(R.menu.history_manager_menu)
        // The first two menu items start hidden. The menu needs at least two items, or getItem
        // throws.
        binding.toolbar.menu.getItem(0).isVisible = false
        binding.toolbar.menu.getItem(1).isVisible = false
        binding.toolbar.setOnMenuItemClickListener(
            FeedBackDispatcher(this@HistoryFragment, 8)
        )

        binding.historyList.run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // With no item animator, the full rebind in resetSelection redraws rows without change
            // animations.
            itemAnimator = null
            // The qualifier is needed because, inside run, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@HistoryFragment.adapter

            addItemDecoration(
                GridSpacingDecoration(
                    gridConfig = GridSpacingConfig().apply {
                        itemSpacing = 20 //间距
                        topSpacing = 20
                        leftSpacing = 14
                        rightSpacing = 14
                        bottomSpacing = 14
                        edgeSpacing = 14
                    }
                )
            )

            // Row taps are handled by a touch listener on the list, not by adapter click
            // callbacks.
            addOnItemTouchListener(
                CollectItemClickHandler(this@HistoryFragment, 2)
            )
        }

        //页面状态
        mStateHelper = StatusLayoutController(binding.historyListState).apply {
            // The controller follows the view's lifecycle, not the fragment's, so it stops with
            // each destroyed view.
            observe(viewLifecycleOwner)
            showEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing),
            )
            showErrorState(
                getString(R.string.something_went_wrong),
                HistoryToolbarClickListener(this@HistoryFragment, 0)
            )
        }
        //navigation
        binding.toolbar.setNavigationOnClickListener(
            HistoryToolbarClickListener(this@HistoryFragment, 1)
        )

        // deleteDialog outlives the view, and its host is reassigned on every view creation.
        deleteDialog.host = DataStore(this@HistoryFragment)

        // selectionSubject is a BehaviorSubject, so this new subscription receives the latest
        // value at once. hide() keeps subscribers from casting back and pushing values. observeOn
        // moves handling to the main thread.
        addDisposables(
            adapter.selectionSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    FeedBackDispatcher(HistoryFragmentCallback(this@HistoryFragment, 0), 9)
                )
        )

        addDisposables(
            viewModel
                .eventSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    FeedBackDispatcher(HistoryFragmentCallback(this@HistoryFragment, 1), 10)
                )
        )

        // The work is done in doOnNext. The empty subscribe() only starts the chain.
        addDisposables(
            viewModel
                .stateSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                    FeedBackDispatcher(HistoryFragmentCallback(this@HistoryFragment, 2), 11)
                )
                .subscribe()
        )

        // RxBinding click streams emit on the main thread, so no observeOn is needed here.
        addDisposables(
            binding.selectAllGroup.clicks()
                .subscribe(
                    FeedBackDispatcher(HistoryFragmentCallback(this@HistoryFragment, 3), 12)
                )
        )

        addDisposables(
            binding.historyDelete.clicks()
                .subscribe(
                    FeedBackDispatcher(HistoryFragmentCallback(this@HistoryFragment, 4), 13)
                )
        )

    }

    /**
     * lazy keeps one adapter per fragment. A recreated view reattaches the same instance, with its
     * data and selection.
     */
    val adapter by lazy { HistorySelectAdapter() }
    /**
     * resetSelection publishes 0 on selectionSubject, which reaches the subscription made in
     * onViewCreated. Turning the mode on or off always starts from an empty selection.
     */
    fun setSelectionMode(k: Boolean) {
        binding.selectGroup.visibility = if (k) View.VISIBLE else View.GONE
        adapter.apply {
            selectionMode = k
            resetSelection()
        }
    }

    /**
     * Scoped to the fragment, so its streams and state survive view recreation.
     */
    val viewModel: HistoryViewModel by viewModels()

    val deleteDialog = DeleteHistoryDialog()
}
