/*
 * Shows the user's feedback in a paged list with pull-to-refresh, load-more, and empty and error
 * states. The view model pushes each page result through its subject. This fragment handles each
 * result on the main thread and uses the refresh spinner and the adapter's contents to decide
 * whether to replace the data, append it, or show the empty or error view. Refresh, retry, a
 * successful submission and load-more all call loadFeeds: offset 0 reloads everything, and the
 * current row count requests the next page.
 */
package com.cylemex.app.ui.feedback.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.UserFeedBinding
import state.EmptyResult
import state.EndState
import state.ErrorDetail
import state.Loading
import app.ui.StatusLayoutController
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.RepositoryProvider
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class UserFeedBackFragment : BaseFragment<UserFeedBinding>(), ScreenAutoTracker {
    /**
     * The factory sets this when it builds a new view model, whose init already loads the first
     * page. When the view model is reused from the store, the factory is not called and the flag
     * stays false, so onViewCreated requests the first page itself.
     */
    private var modelCreated = false

    val viewModel: UserFeedBackViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                UserFeedBackViewModel(RepositoryProvider.userRepository()).also { modelCreated = true } as T
        })[UserFeedBackViewModel::class.java]
    }

    lateinit var mStateHelper: StatusLayoutController

    /**
     * Held as a field, so loaded rows outlive a recreated view while the fragment stays alive.
     */
    val adapter = UserFeedBackAdapter()

    override fun getScreenUrl(): String = "feedback_list"

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "feedback_list")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserFeedBinding {
        val rootView = inflater.inflate(R.layout.user_feed_back_frag, container, false)
        return UserFeedBinding.bind(rootView)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Turning the spinner on makes the coming first-page result replace the adapter's data
        // instead of being appended.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            viewModel.loadFeeds(0)
            binding.userFeedRefresh.isRefreshing = true
        }
    }

    override fun onDestroyView() {
        // Stops the spinner while the binding is still available.
        binding.userFeedRefresh.isRefreshing = false
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The subject keeps no past results, so this subscription has to exist before any load
        // result arrives.
        disposables.add(
            viewModel.subject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (state, data) ->
                    when (state) {
                        EmptyResult -> {
                            mStateHelper.showContent()
                            if (data != null) {
                                // A spinning refresh means the result is a fresh first page, so it
                                // replaces the list; otherwise it is the next page, or the first
                                // load into an empty adapter, and it is appended.
                                if (binding.userFeedRefresh.isRefreshing) {
                                    binding.userFeedRefresh.isRefreshing = false
                                    adapter.setNewData(data)
                                } else {
                                    adapter.addData(data)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            adapter.loadMoreComplete()
                        }
                        EndState -> {
                            // An empty page: if nothing is loaded the empty view is shown,
                            // otherwise load-more is marked as finished.
                            binding.userFeedRefresh.isRefreshing = false
                            if (adapter.data.isEmpty()) {
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                adapter.loadMoreEnd()
                            }
                        }
                        is ErrorDetail -> {
                            // The full error view appears only when no rows are loaded; otherwise
                            // the rows stay and load-more shows its failure state.
                            binding.userFeedRefresh.isRefreshing = false
                            if (adapter.data.size == 0) {
                                mStateHelper.showError()
                            }
                            adapter.loadMoreFail()
                        }
                        Loading -> {
                        }
                    }
                }
        )

        if (!modelCreated) {
            modelCreated = true
            viewModel.loadFeeds(0)
        }

        val title = getString(R.string.use_feed_toolbar_title)
        binding.toolbar.title = title
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener(
            UserFeedBackClickListener(
                this,
                UserFeedBackClickListener.ACTION_FINISH
            )
        )

        binding.feedList.layoutManager = LinearLayoutManager(requireContext())
        binding.feedList.adapter = adapter

        binding.headerText.setOnClickListener(
            UserFeedBackClickListener(
                this,
                UserFeedBackClickListener.ACTION_FEED
            )
        )

        // pull to refresh reloads the list from the first page
        binding.userFeedRefresh.refreshes()
            .doOnNext { viewModel.loadFeeds(0) }
            .subscribe()
        binding.userFeedRefresh.setScollUpChild(binding.feedList)

        // Assigned here even though the subscriber above uses it, because observeOn delivers
        // through the main thread's queue and no result is handled before this method returns.
        mStateHelper = StatusLayoutController(binding.feedStatus).apply {
            attachLifecycle(viewLifecycleOwner)
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            showErrorState(
                getString(R.string.something_went_wrong),
                UserFeedBackClickListener(this@UserFeedBackFragment, 2)
            )
        }
        // One listener class serves load-more, row taps and thumbnail taps, with a separate
        // instance for each, all over this fragment.
        adapter.run {
            setOnLoadMoreListener(UserFeedBackListener(this@UserFeedBackFragment), binding.feedList)
            onItemClickListener = UserFeedBackListener(this@UserFeedBackFragment)
            onItemChildClickListener = UserFeedBackListener(this@UserFeedBackFragment)
        }
    }

    /**
     * This is a member extension, so callers outside the fragment need the fragment as receiver,
     * as in with(fragment).
     */
    fun List<String>.toStringArray(): Array<String> {
        return Array(size) { i ->
            this[i]
        }
    }
}
