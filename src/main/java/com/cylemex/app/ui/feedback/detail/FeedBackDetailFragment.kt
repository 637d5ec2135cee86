/*
 * Shows one feedback thread as a list with pull-to-refresh, a reply button and a status layout for
 * empty and error states. The feed id comes from the arguments and is used to lazily build a
 * FeedbackDetailViewModel through the factory with kind 0. Each list the view model emits is
 * observed on the main thread and passed to SetupFeedListReference. Pull-to-refresh and the error
 * retry both call loadDetails, and buildItems flattens FeedDetail entries into header, user and
 * reply rows.
 */
package com.cylemex.app.ui.feedback.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.callbacks.CallbackDispatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.binding.FeedDetailBinding
import items.FeedHeaderModel
import items.FeedReplyItemModel
import items.FeedUserItemModel
import model.FeedDetail
import model.FeedItem
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulers
import app.ui.StatusLayoutController
import state.CollectLoadResult
import state.EmptyResult

class FeedBackDetailFragment : BaseFragment<FeedDetailBinding>(), ScreenAutoTracker {

    /**
     * Built on first access with the feedId of that moment, so it must not be touched before
     * onCreate copies feed_id; ensureSubscribe in onViewCreated reaches it first.
     */
    val viewModel: FeedbackDetailViewModel by lazy {
        ViewModelProvider(this, FeedbackDetailViewModelFactory(feedId, 0)).get(FeedbackDetailViewModel::class.java)
    }
    val adapter = DetailAdapter()
    /**
     * Stays 0 without arguments, as getInt returns 0 for a missing key.
     */
    var feedId = 0
    lateinit var mStateHelper: StatusLayoutController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            feedId = it.getInt("feed_id")
        }
    }

    override fun onDestroyView() {
        binding.feedDetailRefresh.isRefreshing = false
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedDetailBinding {
        val view = inflater.inflate(R.layout.feed_back_detail_frag, container, false)
        return FeedDetailBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ensureSubscribe()
        binding.toolbar.run {
            title = getString(R.string.feed_back_detail_title)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener {
                activity?.finish()
            }
        }
        with(binding.feedDetailList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FeedBackDetailFragment.adapter
        }

        with(binding.feedDetailRefresh) {
            // Each swipe only triggers a reload; the new list arrives through the subject
            // subscription in ensureSubscribe.
            refreshes()
                    .doOnNext { viewModel.loadDetails() }
                    .subscribe()
            setScollUpChild(binding.feedDetailList)
        }
        binding.feedReplySubmit.run {
            // Longer labels get a smaller font so they still fit the button
            if (text.length >= 9) {
                // setTextSize(float) uses sp, so a 9-character label gets 10sp and an 8-character
                // one 12sp.
                setTextSize(10f)
            } else {
                setTextSize(12f)
            }
            setOnClickListener(DetailClickListener(this@FeedBackDetailFragment, 1))
        }
        // The retry action reloads, and its result comes back through the same subject.
        mStateHelper = StatusLayoutController(binding.feedDetailStatus).apply {
            attachLifecycleOwner(viewLifecycleOwner)
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            showErrorState(getString(R.string.error_hint_text_common)) {
                viewModel.loadDetails()
            }
        }

        adapter.apply {
            setEnableLoadMore(false)
            setOnItemChildClickListener(CallbackDispatcher(this@FeedBackDetailFragment, 0))
        }
    }

    /**
     * A PublishSubject replays nothing, so only lists emitted after this subscription reach the
     * screen; adding it to disposables lets it be released with the others.
     */
    private fun ensureSubscribe() {
        val list = viewModel.subject
                .hide()
                .observeOn(MainSchedulers.mainThread())
                .subscribe { details ->
                    SetupFeedListReference(this).invoke(CollectLoadResult(EmptyResult, details))
                }
        disposables.add(list)
    }

    /**
     * Copies the list in order into a new array of the same size; an empty list gives an empty
     * array.
     */
    fun List<String>.toStringArray(): Array<String> {
        val size = size
        return Array(size) { this[it] }
    }

    override fun getScreenUrl(): String = "feedback_details"

    /**
     * The dollar sign is escaped so the key is the literal text $title.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().apply {
        put("\$title", "feedback_details")
    }

    companion object {
        // When requested, the first user entry is shown as the header item
        fun buildItems(replyList: List<FeedDetail>, hasNotReply: Boolean): ArrayList<FeedItem> {
            val list = ArrayList<FeedItem>()
            for (item in replyList) {
                item.user?.let {
                    when {
                        list.isEmpty() && hasNotReply -> list += FeedHeaderModel(it)
                        else -> list += FeedUserItemModel(it)
                    }
                }
                item.reply?.let { list += FeedReplyItemModel(it) }
            }
            return list
        }
    }
}
