// Parked, not compiled: code moved verbatim out of pending/app/dispatch/TaskRunner.kt (first-commit lines as numbered below).
// Why: R8-merged library runnables that no app code creates (only kinds 1, 3, 13, 14, 20 and 29 are created or kept): Material side-sheet and text-field internals absent from Material 1.4, coroutines/Lottie/AppsFlyer/Facebook obfuscated internals, Epoxy private fields, the unserved video engine's monitors, Firebase messaging's SharedPreferencesQueue.syncState (kind 18) and a Carousel static read

// --- first-commit lines 13-16 ---
import app.common.ViewModelLazyProperty
import app.fensatix.FensaTixHelper
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.lottie.a0

// --- first-commit lines 18-27 ---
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

// --- first-commit lines 30-37 ---
import com.ss.ttvideoengine.TTVideoEngineMonitor
import com.ss.ttvideoengine.TTVideoEnginePool
import com.ss.ttvideoengine.log.ContentDataReporter
import com.ss.ttvideoengine.log.VideoEventLoggerV2
import com.ss.ttvideoengine.preRender.PreRenderController
import com.ss.ttvideoengine.preRender.TimerDefault
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil
import com.ss.ttvideoengine.utils.DisplayMode

// --- first-commit lines 39-42 ---
import kotlinx.coroutines.e1_2
import streamutil.StreamHelper
import java.io.ByteArrayInputStream
import java.util.ArrayDeque

// --- first-commit lines 53-70 ---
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


// --- first-commit lines 87-116 ---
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


// --- first-commit lines 118-147 ---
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


// --- first-commit lines 164-204 ---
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


// --- first-commit lines 206-247 ---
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

