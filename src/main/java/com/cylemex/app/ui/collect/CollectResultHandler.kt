/*
 * Receives view-model results for the collect screen and applies them to the fragment's views,
 * chosen by kind. The recommendation path sets up the grid once, then fills it with two header
 * rows followed by drama cards and enables paging. Later pages are appended and end paging when
 * hasMore turns false. The collect-list result switches the state layout between content, empty
 * and error views.
 */
package com.cylemex.app.ui.collect

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.novelyouth.app.R
import com.cylemex.app.ui.history.HistoryActivity
import app.common.AppUtils
import app.binding.CollectListBinding
import app.callbacks.ItemSpacingDecoration
import domain.CollectHotData
import app.drama.DramaDetail
import group.deny.app.widgets.StatusLayout
import state.CollectLoadResult
import state.EmptyResult
import state.ErrorDetail

/**
 * [CollectFragment] 的回调，按 [kind] 分派：
 *   0 → 收藏为空时展示的热门推荐首页数据
 *   1 → 热门推荐的分页追加数据
 *   2 → 收藏列表的加载结果
 *   else → 打开观看历史页
 */
class CollectResultHandler(val fragment: CollectFragment, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        with(fragment) {
            when (kind) {
                0 -> {
                    val list = p1 as List<ShortPlay>
                    if (list.isNotEmpty()) {
                        // An empty collect list shows the recommendation grid in place of the
                        // plain empty view.
                        mStateHelper.statusLayout?.showState(StatusLayout.State.EMPTY_RECOMMEND, false)
                        val stateHelper = mStateHelper
                        val layoutManager = GridLayoutManager(requireContext(), 3)
                        val adapter = recommendAdapter
                        val recommendListener = CollectItemClickHandler(fragment, 0)
                        val itemDecoration = ItemSpacingDecoration(1)
                        stateHelper.statusLayout?.let {
                            val rv = it.getStateView(StatusLayout.State.EMPTY_RECOMMEND, R.id.state_empty_recommend) as RecyclerView
                            // Compared by identity, so a repeat callback does not add the
                            // decoration or the touch listener a second time; the layout manager
                            // is still replaced on every call.
                            val firstSetup = rv.adapter !== adapter
                            rv.isNestedScrollingEnabled = false
                            rv.layoutManager = layoutManager
                            rv.adapter = adapter
                            // Header rows span the grid, drama cards take one column.
                            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                // With 3 columns, each header row fills the width, and a type-2
                                // card takes a third, so cards sit three per row.
                                override fun getSpanSize(position: Int): Int =
                                    if (adapter.getItemViewType(position) == 2) 1 else 3
                            }
                            if (firstSetup) {
                                rv.addItemDecoration(itemDecoration)
                                rv.addOnItemTouchListener(recommendListener)
                            }
                        }
                        // Index 0 is an entry with both fields null, and index 1 carries the
                        // empty-collect title; 12 dramas give 14 items.
                        val newList = ArrayList<CollectHotData>()
                        newList.add(CollectHotData(null, null))
                        newList.add(1, CollectHotData(null, getString(R.string.drama_collect_empty_title)))
                        val dramaList = list.map { CollectHotData(it, null) }
                        newList.addAll(dramaList)
                        recommendAdapter.setNewData(newList)
                        val recyclerView = mStateHelper.statusLayout?.getStateView(
                            StatusLayout.State.EMPTY_RECOMMEND,
                            R.id.state_empty_recommend
                        ) as RecyclerView?
                        if (recyclerView != null) {
                            // Paging is attached only when the grid's view exists, since the
                            // load-more listener needs the RecyclerView.
                            recommendAdapter.setLoadMoreView(CollectLoadMoreView())
                            recommendAdapter.setEnableLoadMore(true)
                            recommendAdapter.setOnLoadMoreListener(CollectItemListener(fragment), recyclerView)
                        }
                        // Routes item-child clicks, such as the empty-state link, to the retry
                        // handling in CollectItemListener.
                        recommendAdapter.setOnItemChildClickListener(CollectItemListener(fragment))
                    } else {
                        mStateHelper.showEmpty()
                    }
                }

                1 -> {
                    val list = p1 as List<ShortPlay>
                    if (list.isNotEmpty()) {
                        // The load-more state is settled before appending: more pages stay open,
                        // while the last page closes paging.
                        if (viewModel.hasMore) recommendAdapter.loadMoreComplete()
                        else recommendAdapter.loadMoreEnd()
                        recommendAdapter.addData(list.map { CollectHotData(it, null) })
                    } else {
                        // An empty page always ends paging, whatever hasMore says.
                        recommendAdapter.loadMoreEnd()
                    }
                }

                2 -> {
                    val result = p1 as CollectLoadResult<*>
                    // A state equal to EmptyResult is the success path here, and its data holds
                    // the dramas.
                    if (result.state == EmptyResult) {
                        val list = result.data as List<DramaDetail>?
                        if (list?.isEmpty() == true) {
                            // Only a non-null empty list shows the empty view; a null list shows
                            // content but leaves the adapter data unchanged.
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                            (binding!! as CollectListBinding).collectList.post(ScrollToTopTask(fragment))
                            if (list != null) {
                                collectAdapter.setNewData(list)
                            }
                        }
                    } else if (result.state is ErrorDetail) {
                        val exception = result.state as ErrorDetail
                        mStateHelper.setErrorDesc(AppUtils.getErrorHint(requireContext(), exception.code, exception.desc))
                        mStateHelper.showError()
                    }
                }

                else -> {
                    // The cast only checks that the argument is Unit and throws for anything else.
                    p1 as Unit
                    val context = requireContext()
                    context.startActivity(Intent(context, HistoryActivity::class.java))
                }
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
