package app.dispatch

import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.HistoryBinding
import app.binding.HomePageBinding
import app.binding.IndexFragmentBinding
import app.callbacks.HomeFragment
import app.common.ViewModelLazyProperty
import app.fensatix.FensaTixHelper
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.lottie.a0
import com.anythink.debug.contract.onlineplc.presenter.OnlineAdPlcDebugPresenter
import com.appsflyer.AFLogger
import com.facebook.appevents.FlushReason
import com.facebook.appevents.k_2
import com.facebook.internal.s_2
import com.facebook.internal.x_2
import com.facebook.internal.y_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.i_2
import com.google.firebase.messaging.c0_2
import com.cylemex.app.ui.history.HistoryFragment
import com.cylemex.app.ui.home.epoxy_models.CarouselNoSnap
import com.ss.ttvideoengine.TTVideoEngineMonitor
import com.ss.ttvideoengine.TTVideoEnginePool
import com.ss.ttvideoengine.log.ContentDataReporter
import com.ss.ttvideoengine.log.VideoEventLoggerV2
import com.ss.ttvideoengine.preRender.PreRenderController
import com.ss.ttvideoengine.preRender.TimerDefault
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil
import com.ss.ttvideoengine.utils.DisplayMode
import cytadex.IndexDialog
import kotlinx.coroutines.e1_2
import streamutil.StreamHelper
import java.io.ByteArrayInputStream
import java.util.ArrayDeque

/** Runs one of several deferred tasks on [target], selected by [taskId]. */
class TaskRunner(val target: Any?, val taskId: Int) : Runnable {

    /**
     * taskId picks the branch, and target must be the type that branch casts to, or a
     * ClassCastException is thrown. Any taskId above 28 is treated as an IndexDialog.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val tracker = target as SettleTracker
                // pending is cleared first, so it is false whichever branch runs below.
                tracker.pending = false
                val sideSheetBehavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.i
                // When there is no drag helper or f() returns false, x is called with targetState
                // only while h equals 2. Otherwise the tracker keeps settling toward the same
                // targetState.
                if (dragHelper == null || !dragHelper.f()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(tracker.targetState)
                    }
                } else {
                    tracker.continueSettling(tracker.targetState)
                }
            }

            1 -> {
                ((target as HomeFragment).binding!! as HomePageBinding).tabList.m0(0)
            }

            2 -> {
                (target as e1_2?)?.a(null)
            }

            3 -> {
                val DEFAULT_FLAG = CarouselNoSnap.DEFAULT_FLAG
                val carouselNoSnap = target as CarouselNoSnap
                carouselNoSnap.m0(0)
                carouselNoSnap.isFocusableInTouchMode = false
                carouselNoSnap.requestFocus()
            }

            4 -> {
                val companion = EpoxyRecyclerView.l2
                val epoxyRecyclerView = target as EpoxyRecyclerView
                // h2 is cleared on entry, so this block runs once each time the flag is set.
                if (epoxyRecyclerView.h2) {
                    epoxyRecyclerView.h2 = false
                    val adapter = epoxyRecyclerView.adapter
                    if (adapter != null) {
                        // The adapter is detached and kept in e2 only when one is attached; with
                        // no adapter, e2 is left unchanged.
                        epoxyRecyclerView.x0(null, true)
                        epoxyRecyclerView.e2 = adapter
                    }
                    // The recycled view pool is cleared only when k_2.l returns true for this
                    // context.
                    if (k_2.l(epoxyRecyclerView.context)) {
                        epoxyRecyclerView.getRecycledViewPool().a()
                    }
                }
            }

            5 -> {
                StreamHelper.process(target as ByteArrayInputStream)
            }

            6 -> {
                val animator = target as a0
                animator.c()
            }

            7 -> OnlineAdPlcDebugPresenter.g(target as OnlineAdPlcDebugPresenter)
            8 -> {
                @Suppress("UNCHECKED_CAST")
                AFLogger.a(target as Function1<Any?, Unit>)
            }
            9 -> {
                val appEventsLoggerImpl = target as com.facebook.f_2
                appEventsLoggerImpl.a()
            }

            10 -> {
                val flushReason = target as FlushReason
                // Once FensaTixHelper marks h_2 as crashed, the flush is skipped entirely. Any
                // throwable is handed to FensaTixHelper and not rethrown.
                if (!FensaTixHelper.isCrashed(com.facebook.appevents.h_2::class.java)) {
                    try {
                        com.facebook.appevents.h_2.d(flushReason)
                    } catch (t: Throwable) {
                        FensaTixHelper.handleCrash(com.facebook.appevents.h_2::class.java, t)
                    }
                }
            }

            11 -> s_2.g(target as s_2)
            12 -> {
                val task = target as x_2
                val instance = y_2.a
                val result = y_2.b(task.b)
                task.a.f(result)
            }

            13 -> {
                val editText = target as EditText
                editText.requestFocus()
                // The keyboard request is posted rather than run inline, so it runs on a later
                // pass of the view's queue, after requestFocus.
                editText.post(TaskRunner(editText, 14))
            }

            14 -> {
                val view = target as View
                // The !! throws if no InputMethodManager is available. The flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!
                    .showSoftInput(view, 1)
            }

            15 -> (target as com.google.android.material.textfield.c_2).t(true)
            16 -> {
                val delegate = target as i_2
                val isPopupShowing = delegate.h.isPopupShowing
                // m records the popup state that was passed to t.
                delegate.t(isPopupShowing)
                delegate.m = isPopupShowing
            }

            17 -> {
                val textInputLayout = target as TextInputLayout
                textInputLayout.w.requestLayout()
            }

            18 -> {
                val viewModelLazyProperty = target as ViewModelLazyProperty
                // The lock is on the deque itself, so the joined string reflects one consistent
                // snapshot for code that locks the same deque.
                synchronized(viewModelLazyProperty.items as ArrayDeque<*>) {
                    val editor = (viewModelLazyProperty.prefs as SharedPreferences).edit()
                    val key = viewModelLazyProperty.key as String
                    val sb = StringBuilder()

                    // Every item is followed by the separator, including the last. For example,
                    // ["a", "b"] with "," is stored as "a,b,". An empty deque stores "".
                    for (s in viewModelLazyProperty.items as ArrayDeque<*>) {
                        sb.append(s as String)
                        sb.append(viewModelLazyProperty.separator as String)
                    }

                    // commit() writes synchronously on the calling thread.
                    editor.putString(key, sb.toString()).commit()
                }
            }

            19 -> {
                val target = target as c0_2
                val action = target.a.action
                target.b.d(null)
            }

            20 -> {
                ((target as HistoryFragment).binding!! as HistoryBinding).historyList.m0(0)
            }

            21 -> {
                val target = target as TTVideoEngineMonitor
                TTVideoEngineMonitor.a(target)
            }

            22 -> {
                val target = target as TTVideoEnginePool
                target.doReleaseCoreEnginesAndCodecAsync()
            }

            23 -> {
                val target = target as ContentDataReporter
                ContentDataReporter.a(target)
            }

            24 -> {
                val target = target as VideoEventLoggerV2
                VideoEventLoggerV2.a(target)
            }

            25 -> {
                val target = target as PreRenderController
                PreRenderController.b(target)
            }

            26 -> {
                val target = target as TimerDefault
                TimerDefault.a(target)
            }


            27 -> {
                val target = target as BufferCheckUtil
                BufferCheckUtil.a(target)
            }

            28 -> {
                val target = target as DisplayMode
                DisplayMode.a(target)
            }

            else -> {
                val indexDialog = target as IndexDialog
                val vBinding = indexDialog.binding!! as IndexFragmentBinding
                val recyclerView = vBinding.indexList
                val layoutManager =
                    ((indexDialog.binding!! as IndexFragmentBinding).indexList.layoutManager as GridLayoutManager)
                // initialIndex is reduced by one to get the adapter position; for example, 5 gives
                // position 4.
                val targetPos = indexDialog.initialIndex - 1
                val first = layoutManager.V0()
                val last = layoutManager.X0()

                if (targetPos <= first) {
                    // Target item is at or before the first visible item
                    recyclerView.m0(targetPos)
                } else if (targetPos <= last) {
                    // Target item lies within the visible range: scroll by its top offset
                    val targetView = layoutManager.s(targetPos)
                    // If the item has no laid-out view, the scroll distance is 0.
                    val scrollDistance = targetView?.top ?: 0
                    recyclerView.scrollBy(0, scrollDistance)
                } else {
                    // Target item is beyond the last visible item
                    layoutManager.m1(targetPos, 0)
                }
            }
        }
    }
}
