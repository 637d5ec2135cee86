/*
 * Shows the user's collected dramas in a three-column grid, with a status layout for the empty and
 * error states. The view model's three result subjects and throttled taps on the history link each
 * go to a CollectResultHandler, told apart by an integer kind. If remote config gives a
 * "bookshelf_native" placement, a banner ad is loaded into the ad container; otherwise the
 * container is hidden. onDestroyView detaches and destroys that banner. retrySetupHotDramaList
 * restarts the popular-drama request at page 1.
 */
package com.cylemex.app.ui.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.anythink.banner.api.ATBannerView
import com.facebook.appevents.g_2
import com.jakewharton.rxbinding3.view.clicks
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.main.MainViewModel
import com.cylemex.app.ui.mine.DramaCollectAdapter
import com.cylemex.app.ui.search.result.SearchEmptyRecommendAdapter
import config.RemoteConfig
import app.binding.CollectListBinding
import decoration.GridSpacingConfig
import decoration.GridSpacingDecoration
import kotlinx.coroutines.launch
import app.common.TaggedHolder as PlacementAdListener
import render.NativeAdRender as NativeAdCustomRenderer
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import com.bytedance.sdk.shortplay.api.PSSDK
import widget.ItemOffsetDecoration
import app.ui.StatusLayoutController
import java.util.concurrent.TimeUnit

class CollectFragment : BaseFragment<CollectListBinding>() {
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var mStateHelper: StatusLayoutController

    /**
     * The listener and renderer are detached before destroy, so the banner cannot call back into a
     * fragment whose view is gone. bannerView is null when no placement was configured, and the ?.
     * calls then do nothing.
     */
    override fun onDestroyView() {
        bannerView?.setBannerAdListener(null)
        bannerView?.setNativeAdCustomRender(null)
        binding.adContainer.removeAllViews()
        bannerView?.destroy()
        super.onDestroyView()
    }

    val viewModel by viewModels<CollectViewModel>()
    private var bannerView: ATBannerView? = null

    val recommendAdapter: SearchEmptyRecommendAdapter by lazy {
        SearchEmptyRecommendAdapter()
    }
    private val mainViewModel by activityViewModels<MainViewModel> { app.callbacks.ViewModelFactory(8) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CollectListBinding {
        // The container is ignored and the view is inflated without a parent; the fragment
        // attaches it itself.
        return CollectListBinding.inflate(inflater, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStateHelper = StatusLayoutController(
            binding.collectListState
        ).apply {
            // Observing with the view lifecycle ties the status updates to this view instance.
            observe(viewLifecycleOwner)
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            // The retry listener receives the fragment, so a retry can reach
            // retrySetupHotDramaList.
            showErrorState(getString(R.string.something_went_wrong), RetryClickListener(this@CollectFragment))
        }

        val spacingConfig = GridSpacingConfig()
        spacingConfig.horizontalSpacing = g_2.d(2.5f).toInt()
        spacingConfig.spacing = g_2.d(10f).toInt()
        binding.collectList.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(GridSpacingDecoration(spacingConfig))
            addItemDecoration(ItemOffsetDecoration().apply {
                horizontal = g_2.d(20f).toInt()
                vertical = g_2.d(6f).toInt()
            })
            // This first access creates the lazy collectAdapter, the same instance that receives
            // the click listener below.
            adapter = collectAdapter
        }

        collectAdapter.setOnItemClickListener(CollectItemListener(this))
        // Each subscription is handed to the view model's addDisposables. observeOn switches to
        // the main thread before any handler touches views.
        viewModel.run {
            // The collect list, the first page of popular dramas (shown when nothing is collected)
            // and further popular pages each go to their CollectResultHandler kind.
            addDisposables(
                feedSubject.hide().observeOn(UiSchedulers.mainThread())
                    .subscribe { CollectResultHandler(this@CollectFragment, 2).invoke(it) },
                firstPageSubject.hide().observeOn(UiSchedulers.mainThread())
                    .subscribe { CollectResultHandler(this@CollectFragment, 0).invoke(it) },
                moreSubject.hide().observeOn(UiSchedulers.mainThread())
                    .subscribe { CollectResultHandler(this@CollectFragment, 1).invoke(it) },
                // Taps within one second of an accepted tap are dropped, so the history page opens
                // at most once per second.
                binding.tvHistory.clicks().throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe { event -> CollectResultHandler(this@CollectFragment, 3).invoke(event) }
            )
        }

        // A null or empty config value skips the ad block and falls through to the branch below.
        RemoteConfig.getString("bookshelf_native")?.takeIf { it.isNotEmpty() }?.also { placementId ->
            ATBannerView(requireContext()).apply {
                // The banner is kept so that onDestroyView can release it.
                bannerView = this
                // The container is cleared first, so it holds only this banner.
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(this)
                setPlacementId(placementId)
                setNativeAdCustomRender(NativeAdCustomRenderer(requireContext()))
                // The listener is given the placement ID, this fragment and the number 18.
                setBannerAdListener(PlacementAdListener(placementId, this@CollectFragment, 18))
                loadAd()
            }
        } ?: let {
            binding.adContainer.visibility = View.GONE
            // The padding on the state layout is cleared once no banner takes space.
            binding.collectListState.setPadding(0, 0, 0, 0)
        }
    }

    val collectAdapter: DramaCollectAdapter by lazy {
        DramaCollectAdapter()
    }

    /** Requests the first page of popular dramas again (the empty state's link). */
    fun retrySetupHotDramaList() {
        // The page is set back to 1 to match the page-1 request below.
        viewModel.page = 1
        // Asks for page 1 with 12 items; CollectFeedOneListener gets the view model so it can
        // deliver the results there.
        PSSDK.requestPopularDrama(1, 12, CollectFeedOneListener(viewModel))
    }

}
