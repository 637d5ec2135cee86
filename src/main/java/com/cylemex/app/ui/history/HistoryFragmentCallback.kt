/*
 * Applies view model and adapter events to HistoryFragment, with type choosing the event: 0 is a
 * selected count, 1 a LoadState, 2 a delete outcome, 3 a select-all toggle, and any other value a
 * delete request. Load states switch the state helper between loading, content, empty and error,
 * and give the adapter either a full replacement or a DiffUtil diff. Selection lives in the
 * adapter's selectedIds and pendingIds; type 3 fills them and type 2 resets them after a
 * successful delete. A delete request opens deleteDialog only when selectedIds is not empty.
 */
package com.cylemex.app.ui.history

import androidx.recyclerview.widget.DiffUtil
import com.novelyouth.app.R
import app.drama.DramaDetail
import state.EmptyPopularDrama
import state.EmptyResult
import state.EmptyState
import state.ErrorDetail
import app.common.LoadState
import app.dispatch.TaskRunner
import app.common.AppUtils
import app.common.ShareHelper
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.collections.List

class HistoryFragmentCallback(
    val fragment: HistoryFragment,
    val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val count = p1 as Int?
                fragment.apply {
                    // Select-all is checked when every row is selected or the list is empty; for
                    // example, 3 of 3 rows checks it and 2 of 3 clears it.
                    binding.selectAll.isChecked =
                        (count != null && count == adapter.data.size) || adapter.data.size == 0
                    // A zero count shows the plain delete label; any other value, null included,
                    // is formatted into the count label.
                    binding.historyDeleteCb.text = if (count != null && count == 0) {
                        resources.getString(R.string.delete)
                    } else {
                        String.format(
                            resources.getString(R.string.library_select_delete_count),
                            count
                        )
                    }
                }
            }
            1 -> {
                p1 as LoadState
                fragment.apply {
                    when {
                        p1.state == EmptyState -> mStateHelper.showLoading()
                        p1.state == EmptyResult -> {
                            val list = p1.data as List<DramaDetail>?
                            if (list != null && list.isEmpty()) {
                                adapter.setNewData(list)
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                if (list != null) {
                                    // A diff with move detection is used only when rows already
                                    // exist; the first load replaces the data outright.
                                    if (adapter.data.isNotEmpty()) {
                                        adapter.setNewDiffData(
                                            DiffUtil.calculateDiff(
                                                HistoryDiffCallback().apply {
                                                    oldList =
                                                        adapter.data
                                                    newList =
                                                        list
                                                }, true
                                            ), list
                                        )
                                    } else {
                                        adapter.setNewData(list)
                                    }
                                    // Posted to the list's message queue, so TaskRunner with type
                                    // 20 runs after this update returns.
                                    binding.historyList.post(TaskRunner(this, 20))
                                }
                            }
                        }
                        p1.state is ErrorDetail -> {
                            val error = p1.state as ErrorDetail
                            // AppUtils turns the code and description into the text the error view
                            // shows.
                            val errorDesc =
                                AppUtils.getErrorHint(
                                    requireContext(),
                                    error.code,
                                    error.desc
                                )
                            mStateHelper.setErrorDesc(errorDesc)
                            mStateHelper.showError()
                        }
                        p1.state == EmptyPopularDrama -> {
                            // Null data clears the rows before the empty view is shown.
                            adapter.setNewData(null)
                            mStateHelper.showEmpty()
                        }
                    }
                    // Menu item 0 shows only while rows exist, and this check runs after every
                    // state, loading included.
                    binding.toolbar.menu.getItem(0).isVisible = adapter.data.size !=0

                }
            }
            2 -> {
                p1 as Pair<*, *>
                fragment.apply {
                    // first is true when the delete succeeded; otherwise second holds the error
                    // text for the toast.
                    if (p1.first as Boolean) {
                        adapter.resetSelection()
                        // Item 1 is hidden and item 0 follows the row count again as selection
                        // mode ends.
                        binding.toolbar.menu.getItem(1).isVisible = false
                        binding.toolbar.menu.getItem(0).isVisible = adapter.data.size != 0
                        setSelectionMode(false)
                    } else {
                        ShareHelper.showToast(
                            requireContext(),
                            p1.second as CharSequence
                        )
                    }
                }
            }
            3 -> {
                p1 as Unit
                fragment.apply {
                    // The toggle goes by the checkbox itself, not by the selected count.
                    if (binding.selectAll.isChecked) {
                        binding.selectAll.isChecked = false
                        adapter.resetSelection()
                    } else {
                        binding.selectAll.isChecked = true
                        val list=adapter.data
                        // Selects by ShortPlay id and marks every position as pending; for
                        // example, 4 rows add positions 0 to 3, and the count 4 is then emitted on
                        // selectionSubject.
                        val ids = list.map { it.shortPlay.id }
                        adapter.selectedIds.addAll(ids)
                        adapter.pendingIds.addAll(0 until adapter.data.size)
                        adapter.selectionSubject.onNext(adapter.data.size)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                p1 as Unit
                fragment.apply {
                    if (adapter.selectedIds.isNotEmpty()) {
                        // Dismisses first, because calling show on a fragment that is already
                        // added throws.
                        if (deleteDialog.isAdded) {
                            deleteDialog.dismiss()
                        }
                        // The hint string is passed as show's tag argument, which
                        // DeleteHistoryDialog uses as its title.
                        deleteDialog.show(
                            childFragmentManager,
                            getString(R.string.drama_delete_history_dialog_hint)
                        )
                    }
                }
            }
        }
        return Unit
    }

}
