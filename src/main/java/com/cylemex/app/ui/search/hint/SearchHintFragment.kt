/*
 * Shows the search start screen: a native banner ad, tappable rows of past and trending keywords,
 * and a three-column grid of recommended short plays, each list fed by a subject of
 * SearchHintViewModel. onViewCreated sets up the ad, the grid and the click listeners once, then
 * observeViewModels subscribes to the history, popular and trending subjects on the main thread
 * and rebuilds the matching views on every emission. onResume asks the view model to refresh and
 * subscribes again; clearing observeDisposables first keeps one live subscription per subject.
 * Keyword taps reach SearchActivity through EventBus, and grid items schedule delayed exposure
 * reports through ExposureViewModel.
 */
package com.cylemex.app.ui.search.hint

import app.callbacks.ExposureViewModel
import app.callbacks.ItemSpacingDecoration as GridSpacingDecoration
import app.callbacks.ItemShowAction as ItemExposureTask
import app.callbacks.DispatchLambda as RecommendExposureTask
import app.callbacks.ItemSensorData as SensorData
import app.callbacks.CallbackDispatcher as TimerCallback
import app.callbacks.ViewModelFactory
import render.NativeAdRender as NativeBannerRender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import callbacks.CallbackHub
import com.anythink.banner.api.ATBannerView
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.player.DramaPlayActivity
import com.cylemex.app.ui.search.SearchActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import config.RemoteConfig
import app.binding.HistoryItemBinding
import app.binding.SearchHomeBinding
import group.deny.app.analytics.Analytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import io.reactivex.Observable as Stream
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulers

class SearchHintFragment : BaseFragment<SearchHomeBinding>(), ScreenAutoTracker {
    var bannerView: ATBannerView? = null
    /**
     * Copy of the last history emission; the history click listener indexes into it by row
     * position, so it must stay in step with the rows built in historyContainer.
     */
    val historyKeywords = ArrayList<String>()
    /**
     * Same role as historyKeywords, for the trending rows in hotContainer.
     */
    val trendingKeywords = ArrayList<String>()
    /**
     * Obtained lazily from a ViewModelProvider scoped to this fragment, so repeated reads return
     * the same instance.
     */
    val hintViewModel: SearchHintViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(11)).get(SearchHintViewModel::class.java)
    }
    /**
     * Holds the exposure bookkeeping (exposed sets, pending timer maps, disposables) consulted
     * each time the popular list arrives.
     */
    val recommendViewModel: ExposureViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(1)).get(ExposureViewModel::class.java)
    }
    lateinit var mAdapter: SearchRecommendAdapter
    /**
     * Never reassigned, so every click and exposure report carries this same value and every
     * recommend exposure uses it as one shared key.
     */
    val recommendId: String = ""
    /**
     * Holds only the three stream subscriptions, so they can be dropped before resubscribing
     * without touching the disposables the base class tracks.
     */
    private val observeDisposables = CompositeDisposable()

    override fun getScreenUrl(): String {
        return "search_explore"
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$title", "search_explore")
        }
    }

    /**
     * Detaches the grid adapter and the banner's listener and custom render, then destroys the
     * banner; the binding is read here before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        binding!!.recommendList.adapter = null
        bannerView?.setBannerAdListener(null)
        bannerView?.setNativeAdCustomRender(null)
        binding!!.adContainer.removeAllViews()
        bannerView?.destroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes whenever the fragment comes back to the foreground and resubscribes, so new
        // emissions reach the current views.
        hintViewModel.refresh()
        observeViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or empty placement id hides the ad slot; otherwise a banner is built,
        // attached, configured and loaded.
        val placementId = RemoteConfig.get("search_native")
        if (placementId.isNullOrEmpty()) {
            binding!!.adContainer.visibility = View.GONE
        } else {
            bannerView = ATBannerView(requireContext())
            // Clearing first leaves the container holding only this one banner.
            binding!!.adContainer.removeAllViews()
            binding!!.adContainer.addView(bannerView)
            bannerView?.setPlacementId(placementId)
            bannerView?.setNativeAdCustomRender(NativeBannerRender(requireContext()))
            // Ad events go to a CallbackHub whose target is this fragment.
            val bannerAdListener = CallbackHub()
            bannerAdListener.target = this
            bannerView?.setBannerAdListener(bannerAdListener)
            bannerView?.loadAd()
        }

        requireContext()
        // Three columns, matching the spacing decoration added below.
        binding!!.recommendList.layoutManager = GridLayoutManager(requireContext(), 3)
        mAdapter = SearchRecommendAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val shortPlay = mAdapter.data[position]
                // Opens the player for the tapped play with search_explore as the source, then
                // reports the click with its position.
                DramaPlayActivity.launcher.k(shortPlay.id, requireContext(), "search_explore")
                Analytics.trackItemClick(position, recommendId, "search_explore", shortPlay.id.toString(), position)
            }
        }
        binding!!.recommendList.adapter = mAdapter
        binding!!.recommendList.addItemDecoration(GridSpacingDecoration(3))

        binding!!.hotContainer.setItemClickListener { position ->
            val keyword = trendingKeywords[position]
            // SearchActivity gets the keyword through an EventBus event, and the tap is also
            // tracked as trending_keyword_click with the keyword and its index.
            EventBus.getDefault().post(SearchActivity.HistoryEvent.EVENT.setKeyword(keyword))
            val json = JSONObject().apply {
                put("keyword", keyword)
                put("index", position)
            }
            Analytics.sensorsApi?.track("trending_keyword_click", json)
        }

        // History taps post the same event as trending taps but are not tracked.
        binding!!.historyContainer.setItemClickListener { position ->
            val keyword = historyKeywords[position]
            EventBus.getDefault().post(SearchActivity.HistoryEvent.EVENT.setKeyword(keyword))
        }
        binding!!.historyClearAll.setOnClickListener {
            hintViewModel.clearHistory()
        }

        // First subscription; onResume subscribes again, and the clear at the top of
        // observeViewModels drops this one.
        observeViewModels()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SearchHomeBinding {
        val view = inflater.inflate(R.layout.search_hint_frag, parent, false)
        return SearchHomeBinding.bind(view)
    }

    fun observeViewModels() {
        // Disposes the previous subscriptions so repeated calls from onResume don't stack
        // observers that would build every row twice.
        observeDisposables.clear()
        // hide() exposes the subject only as an Observable, and observeOn moves emissions to the
        // main thread because the handlers touch views; errors go to RxJavaPlugins as
        // OnErrorNotImplementedException.
        val historyDisposable = hintViewModel.historySubject
            .hide()
            .observeOn(MainSchedulers.mainThread())
            .subscribe({ keywords ->
                historyKeywords.apply {
                    clear()
                    addAll(keywords)
                }
                binding!!.historyContainer.removeAllViews()
                // An empty list hides the title, the container and the clear-all button together.
                if (keywords.isEmpty()) {
                    binding!!.historyContainer.visibility = View.GONE
                    binding!!.historyTitle.visibility = View.GONE
                    binding!!.historyClearAll.visibility = View.GONE
                } else {
                    binding!!.historyTitle.visibility = View.VISIBLE
                    binding!!.historyContainer.visibility = View.VISIBLE
                    binding!!.historyClearAll.visibility = View.VISIBLE
                    keywords.forEach { keyword ->
                        val historyItem = HistoryItemBinding.bind(layoutInflater.inflate(R.layout.item_history_search, null, false))
                        // A 25-character keyword shows its first 20 characters plus "...", while
                        // the remove button still passes the full keyword.
                        val keywordWithDots = if (keyword.length > 20) {
                            keyword.substring(0, 20) + "..."
                        } else {
                            keyword
                        }
                        historyItem.wordText.text = keywordWithDots
                        historyItem.clearButton.setOnClickListener {
                            hintViewModel.removeKeyword(keyword)
                        }
                        binding!!.historyContainer.addView(historyItem.rootLayout)
                    }
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        val popularDisposable = hintViewModel.popularSubject
            .hide()
            .observeOn(MainSchedulers.mainThread())
            .subscribe({ shortPlays ->
                binding!!.recommendTitle.visibility = if (shortPlays.isNotEmpty()) View.VISIBLE else View.GONE
                mAdapter.setNewData(shortPlays)
                shortPlays.forEachIndexed { index, shortPlay ->
                    val exposureViewModel = recommendViewModel
                    // The list index serves as both the in-group and in-page position.
                    val sensorData = SensorData(
                        indexInGroup = index, indexInPage = index, uiType = 8168,
                        bookId = shortPlay.id.toString(), recommendId = recommendId
                    )
                    val itemKey = sensorData.bookId
                    // Schedule a delayed exposure report unless it was already reported or is pending
                    if (!exposureViewModel.exposedBooks.contains(itemKey)) {
                        val pendingItems = exposureViewModel.bookTimers
                        if (pendingItems[itemKey] == null) {
                            // The timer fires after 1000 ms and runs the item exposure through
                            // TimerCallback; its disposable goes into bookTimers, so a second
                            // emission within that second schedules no duplicate, and into the
                            // view model's disposables.
                            val timer = Stream.timer(1000L, TimeUnit.MILLISECONDS)
                            val callback = TimerCallback(ItemExposureTask(sensorData, false, itemKey, exposureViewModel), 12)
                            val disposable = timer.subscribe(callback)
                            pendingItems[itemKey] = disposable
                            exposureViewModel.disposables.add(disposable)
                        }
                    }
                    // The key is recommendId for every item, so while one recommend timer is
                    // pending, the other items in the loop find it in pendingItems and skip.
                    val recommendKey = recommendId
                    if (!exposureViewModel.exposedItems.contains(recommendKey)) {
                        val pendingRecommends = exposureViewModel.pendingItems
                        if (pendingRecommends[recommendKey] == null) {
                            val timer = Stream.timer(1000L, TimeUnit.MILLISECONDS)
                            val callback = TimerCallback(RecommendExposureTask(1, recommendKey, exposureViewModel), 11)
                            val disposable = timer.subscribe(callback)
                            pendingRecommends[recommendKey] = disposable
                            exposureViewModel.disposables.add(disposable)
                        }
                    }
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        // A row per trending word, as the history rows without their "x"; none hides the title.
        val trendingDisposable = hintViewModel.trendingSubject
            .hide()
            .observeOn(MainSchedulers.mainThread())
            .subscribe({ keywords ->
                trendingKeywords.apply {
                    clear()
                    addAll(keywords)
                }
                binding!!.hotContainer.removeAllViews()
                // The hot title is looked up by id, and the null-safe call skips it if the layout
                // lacks it.
                binding!!.root.findViewById<View>(R.id.search_hot_title)?.visibility = if (keywords.isEmpty()) View.GONE else View.VISIBLE
                keywords.forEach { keyword ->
                    val item = HistoryItemBinding.bind(layoutInflater.inflate(R.layout.item_history_search, null, false))
                    // Unlike history rows, trending words are shown in full, without the
                    // 20-character cut.
                    item.wordText.text = keyword
                    item.clearButton.visibility = View.GONE
                    item.rootLayout.findViewById<View>(R.id.item_history_clear_word)?.visibility = View.GONE
                    binding!!.hotContainer.addView(item.rootLayout)
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        // Each subscription is tracked twice: in observeDisposables for the clear on the next
        // call, and in the base class through addDisposables.
        observeDisposables.addAll(historyDisposable, popularDisposable, trendingDisposable)
        addDisposables(historyDisposable, popularDisposable, trendingDisposable)
    }
}
