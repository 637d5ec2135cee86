// Parked, not compiled: code moved verbatim out of pending/app/callbacks/DispatchAction.kt (first-commit lines as numbered below).
// Why: Firebase component registrars, Guava table and work-spec internals, Facebook SDK feature-manager toggles merged into the class; no app code creates DispatchAction

// --- first-commit lines 3-24 ---
import background.BackgroundTask
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import com.facebook.internal.p0
import com.google.common.base.Function
import com.google.common.collect.TreeBasedTable
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.cylemex.app.ui.home.HomeController
import fensatix.FensaTix
import deps.DependencyContainer
import factory.DependencyFactory
import filtering.FilterProcessor
import gating.GatedProcessor
import group.deny.app.analytics.CallbackDispatcher
import mapping.Mapper
import oneshot.OneShotStarter
import org.json.JSONException
import sdklog.SdkLogger
import startup.StartupRunner
import java.util.concurrent.ScheduledExecutorService

// --- first-commit lines 37-276 ---
            5 -> TransportRegistrar.c(container)
            6 -> TransportRegistrar.b(container)
            7 -> TransportRegistrar.a(container)
            else -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        // Kind 4 maps a list element by element and keeps its order. Any other kind treats the
        // input as a Map, and a non-Map input throws ClassCastException.
        when (kind) {
            4 -> {
                val pendingCount = input as List<androidx.work.impl.model.p_2>?
                val availableVersion: ArrayList<Any?>?
                if (pendingCount != null) {
                    availableVersion = ArrayList(kotlin.collections.s_2.i(pendingCount))
                    for (priority in pendingCount) {
                        availableVersion.add(priority.a())
                    }
                } else {
                    // A null input list gives null, not an empty list.
                    availableVersion = null
                }
                return availableVersion
            }

            else -> return TreeBasedTable.a(input as Map<*, *>)
        }
    }

    override fun b(spanCount: Int, position: Int, itemCount: Int): Int {
        // Kind 0 uses section span sizes. Every other kind uses feed span sizes.
        return when (kind) {
            0 -> HomeController.sectionSpanSize(spanCount, position, itemCount)
            else -> HomeController.feedSpanSize(spanCount, position, itemCount)
        }
    }

    override fun f(enabled: Boolean) {
        // Each kind acts only when enabled is true, so false does nothing for every kind. Guarded
        // kinds skip the work once FensaTix.isCrashed reports their class, and they pass any
        // Throwable to handleCrash for that same class.
        when (kind) {
            10 -> {
                // Kind 10 registers the three report features only if f0_2.c() also returns true.
                if (enabled && com.facebook.f0_2.c()) {
                    com.facebook.internal.y_2.a(CallbackDispatcher(25), FeatureManager.Feature.CrashReport)
                    com.facebook.internal.y_2.a(CallbackDispatcher(26), FeatureManager.Feature.ErrorReport)
                    com.facebook.internal.y_2.a(CallbackDispatcher(27), FeatureManager.Feature.AnrReport)
                }
            }

            11 -> {
                if (enabled && !FensaTix.isCrashed(com.facebook.appevents.k_2::class.java)) {
                    try {
                        val source = com.facebook.appevents.j_2()
                        com.facebook.internal.e0_2.e.add(source)
                        com.facebook.internal.e0_2.d()
                    } catch (throwable: Throwable) {
                        FensaTix.handleCrash(com.facebook.appevents.k_2::class.java, throwable)
                    }
                }
            }

            12 -> {
                if (enabled) {
                    com.facebook.r_2.l = true
                }
            }

            13 -> {
                if (enabled) {
                    com.facebook.r_2.m = true
                }
            }

            14 -> {
                if (enabled) {
                    com.facebook.r_2.n = true
                }
            }

            15 -> {
                if (enabled && !FensaTix.isCrashed(StartupRunner::class.java)) {
                    try {
                        // The inner catch swallows any Exception from getting the executor or from
                        // execute. Only a Throwable that is not an Exception reaches handleCrash.
                        try {
                            com.facebook.r_2.c().execute(com.appsflyer.internal.k_2(6))
                        } catch (channel: Exception) {
                            // A failure to schedule the task is ignored.
                        }
                    } catch (throwable: Throwable) {
                        FensaTix.handleCrash(StartupRunner::class.java, throwable)
                    }
                }
            }

            16 -> {
                if (enabled) {
                    if (!FensaTix.isCrashed(GatedProcessor::class.java)) {
                        try {
                            // The flag is set before start(), so if start() throws, enabled stays
                            // true.
                            GatedProcessor.enabled = true
                            GatedProcessor.start()
                        } catch (throwable: Throwable) {
                            FensaTix.handleCrash(GatedProcessor::class.java, throwable)
                        }
                    }
                }
            }

            17 -> {
                if (enabled) {
                    if (!FensaTix.isCrashed(BackgroundTask::class.java)) {
                        try {
                            p0.M(com.appsflyer.internal.k_2(12))
                        } catch (throwable: Throwable) {
                            FensaTix.handleCrash(BackgroundTask::class.java, throwable)
                        }
                    }
                }
            }

            18 -> {
                if (enabled) {
                    if (!FensaTix.isCrashed(FilterProcessor::class.java)) {
                        try {
                            FilterProcessor.enabled = true
                            FilterProcessor.start()
                        } catch (throwable: Throwable) {
                            FensaTix.handleCrash(FilterProcessor::class.java, throwable)
                        }
                    }
                }
            }

            19 -> {
                if (enabled) {
                    if (!FensaTix.isCrashed(OneShotStarter::class.java)) {
                        try {
                            OneShotStarter.enabled.set(true)
                            OneShotStarter.start()
                        } catch (throwable: Throwable) {
                            FensaTix.handleCrash(OneShotStarter::class.java, throwable)
                        }
                    }
                }
            }

            20 -> {
                if (enabled) {
                    if (!FensaTix.isCrashed(com.facebook.appevents.integrity.c_2::class.java)) {
                        try {
                            com.facebook.appevents.integrity.c_2.b = true
                            com.facebook.appevents.integrity.c_2.a.a()
                        } catch (throwable: Throwable) {
                            FensaTix.handleCrash(com.facebook.appevents.integrity.c_2::class.java, throwable)
                        }
                    }
                }
            }

            21 -> {
                if (enabled && !FensaTix.isCrashed(com.facebook.appevents.integrity.b_2::class.java)) {
                    try {
                        val a = com.facebook.appevents.integrity.b_2.a
                        // A failure in the settings lookup is reported against a and does not skip
                        // the check below.
                        if (!FensaTix.isCrashed(a)) {
                            try {
                                val settings = com.facebook.internal.e0_2.h(com.facebook.r_2.b(), false)
                                if (settings != null) {
                                    com.facebook.appevents.integrity.b_2.c = settings.o
                                }
                            } catch (throwable: Throwable) {
                                FensaTix.handleCrash(a, throwable)
                            }
                        }
                        // When the lookup gives null settings, c keeps whatever it held before.
                        // That earlier value can still set b to true.
                        if (com.facebook.appevents.integrity.b_2.c != null) {
                            com.facebook.appevents.integrity.b_2.b = true
                        }
                    } catch (throwable: Throwable) {
                        FensaTix.handleCrash(com.facebook.appevents.integrity.b_2::class.java, throwable)
                    }
                }
            }

            else -> {
                if (enabled) {
                    // Only JSONException is caught here. Any other exception thrown while building
                    // or running the request reaches the caller.
                    try {
                        val callback = com.facebook.w_2(1)
                        // The value of r_2.b() is appended directly after "/cloudbridge_settings".
                        val request = com.facebook.z_2(
                            null,
                            "/cloudbridge_settings" + com.facebook.r_2.b(),
                            null,
                            HttpMethod.GET,
                            callback
                        )
                        // The request is logged before d() runs, so it is recorded even if running
                        // it fails.
                        SdkLogger.log(
                            LoggingBehavior.APP_EVENTS,
                            "com.facebook.appevents.cloudbridge.c",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            request
                        )
                        request.d()
                    } catch (exception: JSONException) {
                        SdkLogger.log(
                            LoggingBehavior.APP_EVENTS,
                            "com.facebook.appevents.cloudbridge.c",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            kotlin.a_2.b(exception)
                        )
                    }
                }
            }
        }
    }

    companion object {
        // Walks the text in 1984-character chunks; the chunks themselves are not used.
        @JvmStatic
        fun installCapability(notifications: String) {
            var remaining = notifications
            // The loop runs while more than 1984 characters remain. For example, 5000 characters
            // go to 3016, then to 1032, and the loop stops. An input of 1984 characters or fewer
            // never enters the loop.
            while (remaining.length > 1984) {
                remaining.substring(0, 1984)
                remaining = remaining.substring(1984)
            }

