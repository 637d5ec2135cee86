/*
 * Hosts one channel page built from an Epoxy grid list, a pull-to-refresh layout and a status
 * overlay. onViewCreated wires everything. It sets up the overlay, a HomeController driving a
 * 12-span grid, and a load-more scroll listener. It also subscribes to three streams: a refresh
 * signal that ends the pull-to-refresh, each channel result, which shows content and schedules a
 * delayed model build, and the activity-wide refresh, debounced, which schedules a rebuild too.
 * The impression tracker is attached only between onResume and onPause. The screen name from the
 * arguments serves as both the tracked screen URL and the $title property.
 */
package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.binding.HomePageBinding
import app.callbacks.ClickDispatcher
import app.callbacks.CompositeDecoration
import app.callbacks.LoadMoreTask as EpoxyOnScrollListener
import app.callbacks.ResultDispatcher as ModelBuildListener
import app.data.AppDataProvider
import app.h5config.MultiRoleHandler
import app.ui.StatusLayoutController
import app.ui.discover.HomeDispatcher

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.home.HomeController
import com.cylemex.app.ui.main.MainViewModel
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

class HomeFragment : BaseFragment<HomePageBinding>(), ScreenAutoTracker {
    private lateinit var statusHelper: StatusLayoutController
    /**
     * Scoped to this fragment, so the ViewModel and its last result outlive view recreation; it is
     * first created when onViewCreated subscribes to it.
     */
    val channelViewModel by viewModels<ChannelViewModel>()
    private val impressionTracker by lazy {
        EpoxyVisibilityTracker()
    }
    private val screenName by lazy {
        // A missing arguments bundle or key gives an empty name, so getScreenUrl and the $title
        // property never return null.
        arguments?.getString(KEY_SCREEN_URL).orEmpty()
    }
    lateinit var exclusiveController: HomeController

    private val mainViewModel by lazy {
        // Scoped to the activity, so this instance is shared with every fragment of that activity;
        // its refreshSubject triggers rebuilds here.
        ViewModelProvider(requireActivity()).get<MainViewModel>(MainViewModel::class.java)
    }
    private lateinit var modelBuildListener: ModelBuildListener

    /** After a model build: checks the impressions once the list shows, and stops listening for builds. */
    val pendingScroll: Lazy<Runnable> = lazy {
        Runnable {
            // If the fragment is detached or hidden when this runs, nothing happens and the build
            // listener stays registered.
            if (!isDetached && isVisible) {
                impressionTracker.requestVisibilityCheck()
                // The listener kept in modelBuildListener is the only one this can remove, since
                // it is the same instance that was added.
                exclusiveController.removeModelBuildListener(modelBuildListener)
            }
        }
    }
    lateinit var loadMoreListener: EpoxyOnScrollListener

    /** The page's state overlay (loading, empty, error). */
    val mStateHelper: StatusLayoutController
        get() = statusHelper

    override fun getScreenUrl(): String = screenName

    override fun onDestroyView() {
        binding.listView.run {
            // Dropping the scroll listeners and adapter unbinds the old list from the controller
            // and from this fragment before the view is destroyed.
            clearOnScrollListeners()
            adapter = null
        }
        super.onDestroyView()
        // The click listener was built with this fragment, so clearing it stops the controller
        // from holding the fragment.
        exclusiveController.setOnEpoxyItemClickedListener(null)
    }

    override fun onPause() {
        super.onPause()
        // Detaching while paused stops impressions from being counted while the page is not in the
        // foreground.
        impressionTracker.detach(binding.listView)
    }

    override fun onResume() {
        super.onResume()
        impressionTracker.attach(binding.listView)
        val root = binding.root
        // The build waits for the next pre-draw, when the root has been laid out, and the listener
        // removes itself after that one call.
        OneShotPreDrawListener.add(root) {
            exclusiveController.requestModelBuild()
        }
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val map = JSONObject()
        // The backslash stops Kotlin string templating, so the key is the literal text $title.
        map.put("\$title", screenName)
        return map
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rewardsLayout.run {

            // This screen always hides the rewards area.
            visibility = View.GONE
        }

        statusHelper = StatusLayoutController(binding.stateLayout).apply {
            observe(viewLifecycleOwner)
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            showErrorState(
                getString(R.string.something_went_wrong),
                ClickDispatcher(this@HomeFragment, 23)
            )
        }
        binding.refreshLayout.setScollUpChild(binding.listView)
        // An item counts as partly seen once 75 percent of it is on screen.
        impressionTracker.partialImpressionThresholdPercentage = 75
        exclusiveController =
            HomeController(screenName, AppDataProvider.languageTag).apply {
                setOnEpoxyItemClickedListener(MultiRoleHandler(this@HomeFragment, 10))
            }
        // Held in a field so pendingScroll can later remove this exact instance.
        modelBuildListener = ModelBuildListener(this, 2)
        exclusiveController.addModelBuildListener(modelBuildListener)
        with(binding.listView) {
            // With no item animator, rebuilt models replace items without change animations.
            itemAnimator = null
            setDelayMsWhenRemovingAdapterOnDetach(1)
            // Twelve spans per row, with widths from the controller's lookup; an item of span size
            // 4 takes a third of a row, and one of size 6 takes half.
            layoutManager = GridLayoutManager(requireContext(), 12).apply {
                spanSizeLookup = exclusiveController.spanSizeLookup
            }
            adapter = exclusiveController.adapter
            addItemDecoration(CompositeDecoration(0))
            loadMoreListener =
                EpoxyOnScrollListener(
                    this@HomeFragment,
                    layoutManager ?: GridLayoutManager(requireContext(), 6),
                    3
                )
            addOnScrollListener(
                loadMoreListener
            )
        }

        binding.refreshLayout.apply {
            setOnRefreshListener(HomeDispatcher(this@HomeFragment, 4))
        }
        disposables.run {
            // hide() exposes the subject only as an Observable, so this side cannot push values
            // into it; callbacks run on the main thread because they touch views.
            channelViewModel.refreshSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    HomeDispatcher({ _: Any? ->
                        binding.refreshLayout.finishRefresh()
                    }, 1),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
                .also(this::add)

            channelViewModel.resultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .let {
                    it.doOnNext(
                        HomeDispatcher({ _: Any? ->
                            statusHelper.showContent()
                            // Content is shown first, then the build is delayed 100 ms, so results
                            // arriving close together share one build.
                            exclusiveController.requestDelayedModelBuild(100)
                        }, 2)
                    )
                }
                .subscribe()
                .also(this::add)

            // The delay constant is read as milliseconds, so 1000 means 1 s here.
            mainViewModel.refreshSubject.hide()
                .debounce(LOAD_DATA_DELAY_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .let {
                    // The debounce turns a burst of refresh signals into one rebuild, sent 1 s
                    // after the last signal in the burst.
                    it.doOnNext(
                        HomeDispatcher({ _: Any? ->
                            exclusiveController.requestDelayedModelBuild(100)
                        }, 3)
                    )
                }
                .subscribe()
                .also(this::add)
        }
    }

    companion object {
        private const val KEY_SCREEN_URL = "screen_url"
        private const val LOAD_DATA_DELAY_TIME = 1000L
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): HomePageBinding {
        // The view is inflated without attaching, because the fragment machinery adds the returned
        // view to the container itself.
        val view = inflater.inflate(R.layout.home_frag, parent, false)
        return HomePageBinding.bind(view)
    }

}
