/*
 * Hosts the home feed: a tab strip and a three-span grid driven by HomeController, with
 * pull-to-refresh, load-more on scroll and native ads spliced into the feed. onViewCreated wires
 * the views, controller and listeners, then subscribes to the view models' streams on the main
 * thread so the callbacks can touch views. onDestroyView undoes that view wiring. The ad counters
 * are fields, so ad spacing runs across successive feed pages, and onAdInfo can change the
 * interval. Visibility callbacks from the controller drive the per-book exposure timers in
 * onItemVisibleChanged.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.facebook.appevents.g_2
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.home.HomeController
import com.cylemex.app.ui.home.adapter.HomeTabAdapter
import com.cylemex.app.ui.main.MainViewModel
import com.cylemex.app.widgets.CenterLayoutManager
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import compat.TimeValidator
import app.binding.HomePageBinding
import adconfig.AdConfig as ConfigItem
import app.data.AppDataProvider
import decoration.GridSpacingConfig
import decoration.GridSpacingDecoration
import app.holder.TaggedHolder
import app.home.HomeFeedData
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.disposables.Disposable
import app.ui.StatusLayoutController
import group.deny.ad.topon.AdFragmentLazy
import group.deny.ad.topon.AdLoadCallback
import group.deny.ad.topon.LoadingState
import group.deny.ad.topon.NativeAdState
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class HomeFragment : BaseFragment<HomePageBinding>() 
	, ScreenAutoTracker
	, AdLoadCallback {

    lateinit var mStateHelper: StatusLayoutController
    lateinit var homeController: HomeController
    lateinit var loadMoreListener: LoadMoreTask
    lateinit var modelBuildListener: ResultDispatcher

    // Counts the feed items passed through insertNativeAds so far, across calls.
    var adCounter = 0
    // Running count after which the next ad goes. A value below 1 never matches, since adCounter
    // is at least 1 when compared.
    var nextAdPosition = -1
    // Number of items between ads. onAdInfo replaces it, and zero or less turns ad insertion off.
    var adInterval = 15

    val adDelegate: AdFragmentLazy = TimeValidator.adDelegate(this, ItemFactory(1))
    val homeViewModel: ShortPlayViewModel by lazy { ViewProviderFunction(this, 0).invoke() as ShortPlayViewModel }
    val mainViewModel: MainViewModel by lazy { ViewProviderFunction(this, 1).invoke() as MainViewModel }
    val tabAdapter: Lazy<HomeTabAdapter> = lazy { ItemFactory(2).invoke() as HomeTabAdapter }
    private val visibilityTracker: EpoxyVisibilityTracker by lazy { ItemFactory(3).invoke() as EpoxyVisibilityTracker }
    val pendingScroll: Lazy<HomeRefreshTask> = lazy { ViewProviderFunction(this, 2).invoke() as HomeRefreshTask }



    override fun onDestroyView() {
        // The scroll listeners (including loadMoreListener) and the adapter are dropped first, so
        // the RecyclerView keeps no hold on the controller's adapter after the view is gone.
        binding.listView.clearOnScrollListeners()
        binding.listView.adapter = null
        super.onDestroyView()
        mStateHelper.statusLayout = null
        // A new controller is built in each onViewCreated, so the old one is released together
        // with its view.
        homeController.release()
    }

    override fun onPause() {
        super.onPause()
        // Attaching in onResume and detaching here form a pair, so impressions are tracked only
        // while the fragment is resumed.
        getVisibilityTracker().detach(binding.listView)
    }

    override fun onResume() {
        super.onResume()
        getVisibilityTracker().attach(binding.listView)
        val root = binding.root
        // PostedTask runs once, just before the root's next draw, and the listener then removes
        // itself.
        androidx.core.view.OneShotPreDrawListener.add(root, PostedTask(binding.rootLayout, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // adDelegate is a field and outlives the view, so the contains check keeps the fragment
        // from being registered twice when the view is recreated.
        adDelegate.value.listeners.apply { if (!contains(this@HomeFragment)) add(this@HomeFragment) }
        mStateHelper = StatusLayoutController(binding.stateLayout).apply {
            observe(viewLifecycleOwner)
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            showErrorState(getString(R.string.something_went_wrong), ClickDispatcher(this@HomeFragment, 0))
        }
        val recyclerList = binding.listView
        binding.refreshLayout.setScollUpChild(recyclerList)
        // An item counts as partially visible only at 75 percent. That is the point at which the
        // exposure timers in onItemVisibleChanged start.
        getVisibilityTracker().partialImpressionThresholdPercentage = 75
        homeController = HomeController("home", AppDataProvider.getLanguageTag()).apply {
            setOnEpoxyItemClickedListener(TaggedHolder(this@HomeFragment, 1))
            onLoadMoreRetry = { resetLoadMoreState(); loadMoreListener.fetchMoreData() }
            setOnBookItemVisibleChangeListener(::onItemVisibleChanged)
        }
        modelBuildListener = ResultDispatcher(this, 0)
        homeController.addModelBuildListener(modelBuildListener)
        binding.tabList.apply {
            itemAnimator = null
            layoutManager = CenterLayoutManager(requireContext())
            addItemDecoration(GridSpacingDecoration(GridSpacingConfig().apply {
                itemSpacing = 4
                lineSpacing = 0
            }))
            adapter = tabAdapter.value
        }
        recyclerList.apply {
            itemAnimator = null
            setDelayMsWhenRemovingAdapterOnDetach(1)
            // Three spans per row; the controller's spanSizeLookup decides how many of them each
            // model takes.
            layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = homeController.spanSizeLookup
            }
            adapter = homeController.adapter
            addItemDecoration(GridSpacingDecoration(GridSpacingConfig().apply {
                itemSpacing = g_2.d(2.5f).toInt()
                lineSpacing = g_2.d(10).toInt()
            }))
            // Built right after the grid is set above, so the elvis fallback applies only if no
            // layout manager is present.
            loadMoreListener = LoadMoreTask(
                this@HomeFragment,
                binding.listView.layoutManager ?: GridLayoutManager(requireContext(), 3),
                0
            )
            addOnScrollListener(loadMoreListener)
        }
        
        binding.refreshLayout.setOnRefreshListener(
            HomeListener(this)
        )

        addDisposable { ViewProviderFunction(this, 3).invoke() as Disposable }
        tabAdapter.value.setOnItemClickListener(HomeListener(this))
        addDisposable { ViewProviderFunction(this, 4).invoke() as Disposable }
        // hide() hands out each subject as a plain Observable, and observeOn moves every callback
        // to the main thread. All subscriptions join disposables with the fragment's others. The
        // refresh stream is debounced: a burst of emissions yields only the last one, once 1000 ms
        // pass without a new emission.
        disposables.addAll(

            homeViewModel.eventSubject.hide().observeOn(UiSchedulers.mainThread())
                // 订阅
                .subscribe(CallbackDispatcher(HomeFeedCallback(this, 0), 2)),

            homeViewModel.categoriesSubject.hide().observeOn(UiSchedulers.mainThread())
                .doOnNext(CallbackDispatcher(HomeFeedCallback(this, 2), 3))
                // 订阅
                .subscribe(),

            homeViewModel.feedSubject.hide().observeOn(UiSchedulers.mainThread())
                .doOnNext(CallbackDispatcher(HomeFeedCallback(this, 3), 4))
                // 订阅
                .subscribe(),

             homeViewModel.stateSubject.hide().observeOn(UiSchedulers.mainThread())
                .doOnNext(CallbackDispatcher(HomeFeedCallback(this, 4), 5))
                // 订阅
                .subscribe(),

           mainViewModel.getDataStream().observeOn(UiSchedulers.mainThread())
               // 订阅
               .subscribe(CallbackDispatcher(HomeFeedCallback(this, 5), 6)),

           mainViewModel.refreshSubject.hide().debounce(1000L, TimeUnit.MILLISECONDS).observeOn(UiSchedulers.mainThread())
               .doOnNext(
                   CallbackDispatcher(HomeFeedCallback(this, 1), 1)
               )
               // 订阅
               .subscribe()
        )

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = HomePageBinding.bind(inflater.inflate(R.layout.home_frag, container, false))

    @JvmName("visibilityTrackerOf") fun getVisibilityTracker() = visibilityTracker
    @JvmName("homeViewModelOf") fun getHomeViewModel(): ShortPlayViewModel {
        return homeViewModel
    }
    override fun onAdLoading(page: String, loadingState: LoadingState) {
    }

    override fun onAdLoaded(page: String, loadingState: LoadingState) {
    }

    override fun onAdFailed(page: String, loadingState: LoadingState) {
    }

    override fun onAdClicked() {
    }

    override fun onAdDismissed() {
    }

    override fun onAdInfo(configs: MutableMap<Any?, Any?>) {
        // A missing config entry or a null interval keeps the default of 15.
        adInterval = (configs["home_native"] as ConfigItem?)?.interval ?: 15

    }
    
    // Copies the feed into a new list and places a native ad after the item whose running count
    // equals nextAdPosition. The counters are fields, so spacing carries over when later pages are
    // appended. Example: with nextAdPosition 15 and adInterval 15, the ad goes after item 15 and
    // the next target is 30.
    fun insertNativeAds(episodesList: List<HomeFeedData>): java.util.ArrayList<HomeFeedData> {
        // With ads off, the feed is copied unchanged and the counters stay as they are.
        if (adInterval <= 0) {
          
            return ArrayList<HomeFeedData>(episodesList.size).also { newList ->
                episodesList.forEach { episode ->
                    newList.add(episode)
                }
            }

        }

            return ArrayList<HomeFeedData>().also { newList ->
                episodesList.forEach { episode ->
                    newList.add(episode)
                    // The item is counted before the comparison, so the first item makes adCounter
                    // 1.
                    adCounter++
                    if (adCounter == nextAdPosition) {
                        val ad = adDelegate.value.getAdEntry("home_native") as? NativeAdState
                        // A slot that finds no valid ad is skipped, but the target still advances
                        // below. The next ad then lands adInterval items later, not at the next
                        // item.
                        if (ad?.nativeAd?.isValid == true) {
                            newList.add(HomeFeedData(0, ad))
                        }
                        nextAdPosition += adInterval
                    }
                }
            }


    }

    /**
     * A drama seen (three quarters of it) for a second is reported once; one that leaves the screen sooner is not.
     */
    fun onItemVisibleChanged(visible: Boolean, sensorData: ItemSensorData) {
        // The ViewModel is scoped to this fragment, so timers and the exposed set live on when the
        // view is recreated.
        val exposure = ViewModelProvider(this, ViewModelFactory(1))[ExposureViewModel::class.java]
        val id = sensorData.bookId
        if (!visible) {
            // remove returns null when no timer is pending, so this does nothing for items already
            // reported or never timed.
            exposure.bookTimers.remove(id)?.dispose()
        } else if (id !in exposure.exposedBooks && exposure.bookTimers[id] == null) {
            val timer = io.reactivex.Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribe(CallbackDispatcher(ItemShowAction(sensorData, false, id, exposure), 12))
            exposure.bookTimers[id] = timer
            // The timer is held both in the map, for cancelling by id, and in
            // exposure.disposables.
            exposure.disposables.add(timer)
        }
    }

    // ScreenAutoTracker reads this name and the properties below for the screen's automatic page
    // tracking.
    override fun getScreenUrl(): String {
        return "home"
    }

    override fun getTrackProperties(): JSONObject {
      
        // The backslash escapes Kotlin's string template, so the key is the literal $title.
        return JSONObject().put("\$title", "home")

    }

}
