package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.a0
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.binding.HomePageBinding
import app.callbacks.ClickDispatcher
import app.callbacks.CompositeDecoration
import app.callbacks.EpoxyOnScrollListener
import app.callbacks.ModelBuildListener
import app.data.AppDataProvider
import app.h5config.MultiRoleHandler
import app.ui.StatusLayoutController
import app.ui.discover.HomeDispatcher

import com.airbnb.epoxy.l0_2
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.home.HomeController
import com.cylemex.app.ui.main.MainViewModel
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.observable.f_2
import io.reactivex.internal.operators.observable.p_2

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * Home page fragment. It shows the recommendation list built by HomeController and reports its
 * screen name for analytics.
 */
class HomeFragment : BaseFragment<HomePageBinding>(), ScreenAutoTracker {
    private lateinit var statusHelper: StatusLayoutController
    private val channelViewModel by viewModels<ChannelViewModel>()
    private val impressionTracker by lazy {
        l0_2()
    }
    private val screenName by lazy {
        // Taken from the screen_url argument, and empty when the fragment has no arguments or that
        // key.
        arguments?.getString(KEY_SCREEN_URL).orEmpty()
    }
    private lateinit var exclusiveController: HomeController

    /**
     * This model is scoped to the activity, so this fragment shares it with the activity and its
     * other fragments.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity()).get<MainViewModel>(MainViewModel::class.java)
    }
    private lateinit var modelBuildListener: ModelBuildListener
    private lateinit var scrollListener: EpoxyOnScrollListener

    override fun getScreenUrl(): String = screenName

    /**
     * The adapter is detached before super.onDestroyView, while the binding is still used here.
     * The click listener is cleared after it.
     */
    override fun onDestroyView() {
        binding.homePageList.run {
            C0?.clear()
            adapter = null
        }
        super.onDestroyView()
        exclusiveController.setOnEpoxyItemClickedListener(null)
    }

    /**
     * Paired with the call in onResume, and both are passed the same list.
     */
    override fun onPause() {
        super.onPause()
        impressionTracker.c(binding.homePageList)
    }

    override fun onResume() {
        super.onResume()
        impressionTracker.a(binding.homePageList)
        val root = binding.root
        a0.a(root) {
            exclusiveController.requestModelBuild()
        }
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val map = JSONObject()
        // The dollar sign is escaped, so the key is the literal "$title" and not a string
        // template.
        map.put("\$title", screenName)
        return map
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rewards entry is never shown on this page.
        binding.homePageRewards.run {

            visibility = View.GONE
        }

        // Bound to the view lifecycle, not the fragment's, because the fragment can outlive its
        // view.
        statusHelper = StatusLayoutController(binding.stateLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            showErrorState(
                getString(R.string.something_went_wrong),
                ClickDispatcher(this@HomeFragment, 23)
            )
        }
        binding.refreshLayout.setScollUpChild(binding.homePageList)
        impressionTracker.k = 75
        exclusiveController =
            HomeController(screenName, AppDataProvider.languageTag).apply {
                setOnEpoxyItemClickedListener(MultiRoleHandler(this@HomeFragment, 10))
            }
        modelBuildListener = ModelBuildListener(this, 2)
        exclusiveController.addModelBuildListener(modelBuildListener)
        with(binding.homePageList) {
            // With no item animator, model rebuilds replace items without change animations.
            itemAnimator = null
            setDelayMsWhenRemovingAdapterOnDetach(1)
            // The grid has 12 spans, and the controller's lookup sets each model's width. A span
            // size of 4 gives three items per row, and 6 gives two.
            layoutManager = GridLayoutManager(requireContext(), 12).apply {
                spanSizeLookup = exclusiveController.spanSizeLookup
            }
            adapter = exclusiveController.adapter
            i(CompositeDecoration(0))
            scrollListener =
                EpoxyOnScrollListener(
                    this@HomeFragment,
                    layoutManager ?: GridLayoutManager(requireContext(), 6),
                    3
                )
            j(
                scrollListener
            )
        }

        binding.refreshLayout.apply {
            setOnRefreshListener(HomeDispatcher(this@HomeFragment, 4))
        }
        disposables.run {
            p_2(channelViewModel.refreshSubject, 0)
                .a(lg.c_2.a())
                .c(
                    HomeDispatcher({ _: Any? ->
                        binding.refreshLayout.finishRefresh()
                    }, 1),
                    b_2.e,
                    b_2.d
                )
                .also(this::b)

            p_2(channelViewModel.resultSubject, 0)
                .a(lg.c_2.a())
                .let {
                    f_2(
                        it,
                        HomeDispatcher({ _: Any? ->
                            statusHelper.showContent()
                            // The content state is shown before the rebuild, which is requested
                            // 100 ms later.
                            exclusiveController.requestDelayedModelBuild(100)
                        }, 2),
                        b_2.c,
                        1
                    )
                }
                .b()
                .also(this::b)

            // The delay constant is read as microseconds, so 1000 means 1 ms here.
            p_2(mainViewModel.refreshSubject, 0)
                .f(LOAD_DATA_DELAY_TIME, TimeUnit.MICROSECONDS)
                .a(lg.c_2.a())
                .let {
                    f_2(
                        it,
                        HomeDispatcher({ _: Any? ->
                            exclusiveController.requestDelayedModelBuild(100)
                        }, 3),
                        b_2.c,
                        1
                    )
                }
                .b()
                .also(this::b)
        }
    }

    companion object {
        private const val KEY_SCREEN_URL = "screen_url"
        private const val LOAD_DATA_DELAY_TIME = 1000L
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): HomePageBinding {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.home_frag, parent, false)
        return HomePageBinding.bind(view)
    }

}
