/*
 * Routes a click to one of several handlers chosen by tag, casting owner and payload to the types
 * that tag expects. A mismatched pair fails with ClassCastException. Tags 1 to 3 forward owner,
 * payload and view to library callbacks, while 0, 4 and the default branch do their work here.
 */
package app.ui.click

import android.view.View
import com.anythink.debug.adapter.PlaceGroupPopAdapter
import com.anythink.debug.bean.DebugPopWindowData
import com.anythink.debug.view.DebuggerModeSwitchFoldItemView
import com.anythink.debug.view.FoldItemView
import com.anythink.debug.view.listener.FoldItemViewClickListener
import com.cylemex.app.ui.search.hint.SearchHintFragment
import com.cylemex.app.ui.search.hint.SearchHintRunnable
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers as SchedulerPool
import ui.language.LanguageAdapter
import ui.language.LanguageViewHolder

class SwitchingClickListener(
    @JvmField val tag: Int,
    @JvmField val owner: Any,
    @JvmField val payload: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                // The wrapped listener runs first, then the handler gets action 1.
                val handler: ActionHandler = owner as DefaultActionHandler
                (payload as View.OnClickListener).onClick(v)
                handler.onAction(1)
            }
            1 -> PlaceGroupPopAdapter.b(
                owner as PlaceGroupPopAdapter,
                payload as DebugPopWindowData.PlaceGroupData,
                v
            )
            2 -> DebuggerModeSwitchFoldItemView.e(
                owner as Function1<*, Unit>,
                payload as DebuggerModeSwitchFoldItemView,
                v
            )
            3 -> FoldItemView.c(
                owner as FoldItemViewClickListener,
                payload as FoldItemView,
                v
            )
            4 -> {
                val viewModel = (owner as SearchHintFragment).hintViewModel
                val keyword = payload as String
                // Runs the hint work for the keyword on an io thread, so the click returns at
                // once.
                val action = SearchHintRunnable(0, viewModel, keyword)
                Completable.fromRunnable(action).subscribeOn(SchedulerPool.io()).subscribe()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                val toViewHolder = payload as LanguageViewHolder
                val toIndex = toViewHolder.bindingAdapterPosition
                val adapter = owner as LanguageAdapter
                val fromIndex = adapter.selectedIndex
                // Both rows are redrawn so the old one loses its mark. With selection 2, a click
                // on row 5 sets selectedIndex to 5 and rebinds rows 5 and 2. A click on the
                // current row redraws nothing but still calls the listener.
                if (fromIndex != toIndex) {
                    adapter.selectedIndex = toIndex
                    adapter.notifyItemChanged(toIndex)
                    adapter.notifyItemChanged(fromIndex)
                }
                val selectedIndex = toViewHolder.bindingAdapterPosition
                adapter.listener.invoke(selectedIndex)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
