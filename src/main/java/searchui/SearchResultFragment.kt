/*
 * Shows search results for a keyword as a two-column grid, with native ads mixed in at a spacing
 * set by the ads config. The keyword comes from the fragment arguments and later from EventBus
 * events, and each one starts SearchViewModel.search. Results come back on two view-model streams,
 * and LoadResultHandler turns them into list, status-layout and load-more changes by writing this
 * fragment's public fields. The ad delegate reports the spacing through onAdInfo. insertAds uses
 * that spacing, together with itemsSinceAd and nextAdIndex, which it shares with the handler, to
 * place ads across pages.
 */
package searchui

import app.callbacks.ItemSpacingDecoration
import app.callbacks.LoadMoreTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.impl.o_2
import app.home.HomeFeedData
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.search.SearchActivity
import com.cylemex.app.ui.search.result.SearchResultController
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.core.ServiceFactory as IndexedSupplier
import app.binding.SearchResultBinding
import group.deny.ad.topon.AdDelegateFragment
import group.deny.ad.topon.AdFragmentLazy
import group.deny.ad.topon.AdLoadCallback
import group.deny.ad.topon.LoadingState
import group.deny.ad.topon.NativeAdState
import com.cylemex.app.ui.feedback.submit.FunctionConsumer
import compat.TimeValidator
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import adconfig.AdConfig as ConfigItem
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.ui.StatusLayoutController
import org.greenrobot.eventbus.Subscribe

class SearchResultFragment : BaseFragment<SearchResultBinding>(), ScreenAutoTracker, AdLoadCallback {
    /**
     * The controller is created in onViewCreated and released in onDestroyView.
     */
    lateinit var controller: SearchResultController
    private val viewModelLazy = lazy(o_2(this, 18))
    lateinit var mStateHelper: StatusLayoutController
    /**
     * The value is cast to EpoxyVisibilityTracker where it is used.
     */
    private val prefetcher = lazy(IndexedSupplier(14))
    private val adDelegate: AdFragmentLazy = TimeValidator.adDelegate(this, IndexedSupplier(15))
    /**
     * Counts books placed since the handler last reset it on a fresh list, and keeps growing
     * across appended pages.
     */
    var itemsSinceAd = 0

    // AD: search_results
    var keyword: String = ""
    /**
     * onAdInfo replaces this value; 0 or less turns ad insertion off.
     */
    var adInterval = 10
    /**
     * The value -1 blocks ads until a fresh list sets it, because the count starts at 0 and only
     * rises.
     */
    var nextAdIndex = -1

    override fun onAdInfo(configs: MutableMap<Any?, Any?>) {
        // A missing entry or a null interval falls back to 10.
        val config = configs["search_results_native"] as ConfigItem?
        adInterval = config?.interval ?: 10
    }
    override fun onAdLoading(page: String, loadingState: LoadingState) {}
    override fun onAdLoaded(page: String, loadingState: LoadingState) {}
    override fun onAdFailed(page: String, loadingState: LoadingState) {}
    override fun onAdClicked() {}
    override fun onAdDismissed() {}

    override fun getScreenUrl(): String = "search"

    override fun getTrackProperties(): JSONObject {
        // The backslash keeps $title a literal key rather than a string template.
        return JSONObject().put("\$title", "search")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The keyword is empty when the argument is missing, and onViewCreated still searches
            // with it.
            keyword = it.getString("args_keyword", "")
        }

        // 使用 OnBackPressedCallback 拦截返回键
        requireActivity().onBackPressedDispatcher.addCallback(this,
            SearchBackCallback(this)
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SearchResultBinding {
        return SearchResultBinding.bind(inflater.inflate(R.layout.search_result_frag, parent, false))
    }

    override fun onDestroyView() {
        // The list drops the controller's adapter before the controller is released at the end.
        binding.searchResultList.adapter = null
        super.onDestroyView()
        controller.release()
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with onPause, so keyword events arrive only while the fragment is
        // resumed and the subscriber is never registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onReceiveKeyword(event: SearchActivity.SearchEvent) {
        // An empty keyword is ignored and the current results stay.
        if (event.keyword.isEmpty()) return
        keyword = event.keyword
        getViewModel().search(event.keyword)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // AD: search_results
        // The delegate starts now, so the ads config (onAdInfo) comes before the results.
        adDelegate.value
        // The controller must exist before the adapter is set below and before the handler's first
        // result.
        controller = SearchResultController().apply {
            setOnBookItemClickedListener(SearchClickHandler(this@SearchResultFragment,0))
        }
        (prefetcher.value as EpoxyVisibilityTracker).partialImpressionThresholdPercentage = 75
        (prefetcher.value as EpoxyVisibilityTracker).attach(binding.searchResultList)
        val gridDecoration = ItemSpacingDecoration(4)
        binding.searchResultList.apply {
            itemAnimator = null
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = controller.adapter
            addItemDecoration(gridDecoration)
            val layoutManager = this.layoutManager ?: LinearLayoutManager(requireContext())
            // loadMoreListener is assigned here, before the subscriptions whose handler uses it.
            loadMoreListener = LoadMoreTask(
                this@SearchResultFragment, layoutManager, 2
            )
            binding.searchResultList.addOnScrollListener(loadMoreListener)
        }

        mStateHelper = StatusLayoutController(binding.resultStatus).apply {
            observe(viewLifecycleOwner)
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.search_result_empty))
            // The status helper must also be ready before the subscriptions below, because the
            // handler calls it directly.
            showErrorState(getString(R.string.something_went_wrong), SearchClickListener(this@SearchResultFragment,1))
        }
        binding.resultStatus.getEmptyRecommendView()?.setOnClickListener(
            SearchClickListener(this@SearchResultFragment,0)
        )
        binding.resultStatus.setOnClickListener(SearchClickListener(this@SearchResultFragment,2))
        // The search starts before the subscriptions. Both streams are BehaviorSubjects, so the
        // latest value, at least the Loading state, is replayed when they subscribe.
        getViewModel().search(keyword)

        // pagedResults, which search() feeds, goes to handler kind 0 on the main thread;
        // searchResults goes to the appending branch.
        val pagedResults = getViewModel().pagedResults.hide().observeOn(SchedulerProvider.mainThread())
        disposables.add(
            pagedResults.doOnNext(FunctionConsumer(LoadResultHandler(this@SearchResultFragment,0), 2)).subscribe()
        )
        val searchResults = getViewModel().searchResults.hide().observeOn(SchedulerProvider.mainThread())
        disposables.add(
            searchResults.doOnNext(FunctionConsumer(LoadResultHandler(this@SearchResultFragment,1), 3)).subscribe()
        )
    }

    lateinit var loadMoreListener: LoadMoreTask

    /**
     * This throws ClassCastException if the lazy supplier yields anything but a SearchViewModel.
     */
    fun getViewModel(): SearchViewModel = viewModelLazy.value as SearchViewModel

    // AD: search_results
    fun insertAds(books: List<HomeFeedData>): ArrayList<HomeFeedData> {
        // When ads are off, this returns a plain copy and leaves the counters untouched.
        if (adInterval <= 0) return ArrayList(books.map { it })
        val result = ArrayList<HomeFeedData>()
        for (book in books) {
            result.add(book)
            // With adInterval 10, ads follow the 10th, 20th and 30th book.
            itemsSinceAd++
            if (itemsSinceAd == nextAdIndex) {
                val entry = (adDelegate.value as AdDelegateFragment).getAdEntry("search_results_native")
                // A slot gets an ad only from a NativeAdState whose ad is valid; any other entry
                // leaves that slot without an ad.
                if (entry is NativeAdState) {
                    val ad = entry.nativeAd
                    if (ad != null && ad.isValid()) {
                        result.add(HomeFeedData(0, entry))
                    }
                }
                // This advances whether or not an ad was added, so a missing ad skips its slot
                // instead of being retried on the next book. With interval 10, a fresh list of 15
                // books gets an ad after book 10 and moves nextAdIndex to 20. An appended page of
                // 15 then gets ads after its 5th and 15th books, at counts 20 and 30.
                nextAdIndex += adInterval
            }
        }
        return result
    }
}
