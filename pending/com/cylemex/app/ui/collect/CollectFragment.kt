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
import com.facebook.appevents.k_2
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
import listener.PlacementAdListener
import renderer.NativeAdCustomRenderer
import scheduler.UiSchedulers
import widget.ItemOffsetDecoration
import app.ui.StatusLayoutController
import java.util.concurrent.TimeUnit

class CollectFragment : BaseFragment<CollectListBinding>() {
    private var statusController: StatusLayoutController? = null

    /**
     * The listener and renderer are detached and the banner is removed from its container before
     * destroy, so the banner stops using this fragment's listener once the view is gone.
     */
    override fun onDestroyView() {
        bannerView?.setBannerAdListener(null)
        bannerView?.setNativeAdCustomRender(null)
        binding.adContainer.removeAllViews()
        bannerView?.destroy()
        super.onDestroyView()
    }

    private val viewModel by viewModels<CollectViewModel> { CollectViewModel.Factory() }
    private var bannerView: ATBannerView? = null

    private val recommendAdapter: SearchEmptyRecommendAdapter by lazy {
        SearchEmptyRecommendAdapter()
    }
    private val mainViewModel by activityViewModels<MainViewModel> { MainViewModel.Factory() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CollectListBinding {
        // Inflated without a parent, so no container layout params are applied to the root.
        return CollectListBinding.inflate(inflater, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusController = StatusLayoutController(
            binding.collectListState
        ).apply {
            setLifecycleOwner(viewLifecycleOwner)
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            // Retry and empty visuals are set up before any data arrives.
            showErrorState(getString(R.string.something_went_wrong), RetryClickListener(this@CollectFragment))
        }

        val spacingConfig = GridSpacingConfig()
        spacingConfig.horizontalSpacing = g_2.d(2.5f).toInt()
        spacingConfig.spacing = g_2.d(10f).toInt()
        binding.collectList.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            h0(GridSpacingDecoration(spacingConfig))
            i(ItemOffsetDecoration().apply {
                horizontal = g_2.d(20f).toInt()
                vertical = g_2.d(6f).toInt()
            })
            adapter = collectAdapter
        }

        collectAdapter.setOnItemClickListener(CollectItemListener(this))
        viewModel.run {
            // Only an item with a matching drama_id is updated in place. The whole list is still
            // rebound even when no item matches.
            val feedDisposable = feedSubject.hide().observeOn(UiSchedulers.mainThread())
                .subscribe { (key, isPlus) ->
                    collectAdapter.data.find { it.drama_id == key }?.let {
                        it.isCollected = isPlus
                    }
                    collectAdapter.notifyDataSetChanged()
                }
            // Taps within one second of an accepted tap are dropped, so emit runs at most once per
            // second.
            val historyDisposable = k_2.e(binding.tvHistory).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe { event ->
                    lifecycleScope.launch {
                        mainViewModel.stateFlow.emit(0)
                    }
                }

            val firstPageDisposable = firstPageSubject.hide().observeOn(UiSchedulers.mainThread())
                .subscribe { result ->
                    when (result) {
                        is Loading -> statusController?.showLoadingState()
                        is Success -> {
                            // An empty first page shows the empty state and leaves the adapter's
                            // existing data untouched.
                            if (result.data.isNotEmpty()) {
                                statusController?.restoreState()
                                collectAdapter.setNewData(result.data)
                            } else {
                                statusController?.showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                            }
                        }
                        is Error -> statusController?.showErrorState()
                    }
                }

            // For later pages, Loading is ignored so the list stays visible, but an Error replaces
            // the whole list with the error state.
            addDisposables(
                feedDisposable,
                historyDisposable,
                firstPageDisposable,
                moreSubject.hide().observeOn(UiSchedulers.mainThread())
                    .subscribe { result ->
                        when (result) {
                            is Loading -> {}
                            is Success -> {
                                statusController?.restoreState()
                                // Appends after the state is restored; loadMoreComplete must
                                // follow so paging can request again.
                                collectAdapter.addData(result.data)
                                collectAdapter.loadMoreComplete()
                            }
                            is Error -> statusController?.showErrorState()
                        }
                    }
            )
        }

        RemoteConfig.getString("bookshelf_native")?.takeIf { it.isNotEmpty() }?.also { placementId ->
            ATBannerView(requireContext()).apply {
                // Kept so onDestroyView can detach and destroy this banner.
                bannerView = this
                // Clearing first keeps at most one banner in the container.
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(this)
                setPlacementId(placementId)
                setNativeAdCustomRender(NativeAdCustomRenderer(requireContext()))
                setBannerAdListener(PlacementAdListener(placementId, this@CollectFragment, 18))
                loadAd()
            }
        } ?: let {
            // With no placement id, the ad space is hidden and padding cleared so the list takes
            // the space.
            binding.adContainer.visibility = View.GONE
            binding.collectListState.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Created on first access, one per fragment instance, so it outlives view recreation.
     */
    private val collectAdapter: DramaCollectAdapter by lazy {
        DramaCollectAdapter()
    }

}
