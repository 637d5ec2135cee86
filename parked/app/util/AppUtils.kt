// Parked, not compiled: code moved verbatim out of pending/app/util/AppUtils.kt (first-commit lines as numbered below).
// Why: Firebase Messaging proxy-notification initializer, Facebook AppEventStore persistence internals (internal Kotlin objects) and a copy of spongycastle Nat128.square calling an AnyThink-merged helper; no app code calls them

// --- first-commit lines 17-26 ---
import com.bumptech.glide.load.resource.bitmap.w_2
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.k_2
import com.facebook.appevents.n_2
import app.fensatix.FensaTixHelper
import imageheader.HeaderParser
import mapper.ModelMapper
import runner.ContextRunnable
import sqlite.BindableStatement
import tasks.TaskResults

// --- first-commit lines 288-331 ---
        fun initNotificationDelegation(context: Context) {
            val prefs = k_2.j(context)
            // Once this flag is true, the whole setup is skipped.
            if (prefs.getBoolean(/* key = */ "proxy_notification_initialized", /* defValue = */ false)) {
                return
            }
            var shouldCallDelegate = true // Default value if metadata is missing
            try {
                val applicationContext = context.getApplicationContext()
                val packageManager = applicationContext.getPackageManager()
                if (packageManager != null) {
                    val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(
                        applicationContext.getPackageName(),
                        PackageManager.GET_META_DATA
                    )
                    // Only an explicit meta-data entry overrides the default of true.
                    if (applicationInfo != null && applicationInfo.metaData != null) {
                        if (applicationInfo.metaData.containsKey(  /* key = */
                                "firebase_messaging_notification_delegation_enabled"
                            )
                        ) {
                            shouldCallDelegate = applicationInfo.metaData.getBoolean(
                                  /* key = */ "firebase_messaging_notification_delegation_enabled"
                            )
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Keep the default when the package info can't be found.
            }
            // From API 29 the task runs synchronously on the calling thread. Earlier versions call
            // TaskResults.resolve(null) instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val latch = ResultCallback()
                val task =
                    ContextRunnable(
                        context, 2, latch, shouldCallDelegate
                    )
                task.run()
            } else {
                TaskResults.resolve(null)
            }

        }

// --- first-commit lines 334-434 ---


        fun persistEvent(accessTokenAppIdPair: AccessTokenAppIdPair, appEvents: n_2) {
            // The class lock serialises loading, adding to and saving the persisted events, so
            // concurrent calls don't drop each other's events.
            synchronized(AppUtils::class.java) {
                // When FensaTixHelper reports this class as crashed, the call returns without
                // saving.
                if (FensaTixHelper.isCrashed(AppUtils::class.java)) {
                    return
                }
                try {
                    val persistedEvents = com.facebook.appevents.g_2.i()
                    persistedEvents.addEvents(accessTokenAppIdPair, appEvents.b())
                    com.facebook.appevents.g_2.j(persistedEvents)
                } catch (throwable: Throwable) {
                    // Failures go to FensaTixHelper instead of reaching the caller.
                    FensaTixHelper.handleCrash(AppUtils::class.java, throwable)
                }
            }
        }

        /**
         * Adds the events of every app ID in [eventsToPersist] to the persisted events and saves them.
         */
        fun persistEvents(eventsToPersist: f_2) {
            synchronized(AppUtils::class.java) {
                if (FensaTixHelper.isCrashed(AppUtils::class.java)) {
                    return
                }
                try {
                    val persistedEvents = com.facebook.appevents.g_2.i()
                    for (accessTokenAppId in eventsToPersist.e()) {
                        // A missing entry throws here and is caught below, so nothing from this
                        // batch is saved.
                        val appEvents = checkNotNull(eventsToPersist.b(accessTokenAppId))
                        persistedEvents.addEvents(accessTokenAppId, appEvents.b())
                    }
                    com.facebook.appevents.g_2.j(persistedEvents)
                } catch (throwable: Throwable) {
                    FensaTixHelper.handleCrash(AppUtils::class.java, throwable)
                }
            }
        }

        // Squares the 128-bit value x into the 256-bit result zz.
        fun square(x: IntArray, zz: IntArray) {
            // Words are little-endian, with x[0] least significant, and each word is read as
            // unsigned through the 0xffffffff mask.
            val x0 = x[0].toLong() and 0xffffffffL
            var k = 8
            var w = 0
            var i = 3
            // The squares of x[3] down to x[1] are stored in zz[7] to zz[2] shifted right one bit.
            // The cross products below are then added once, and the final left shift by one both
            // doubles them and restores the squares.
            while (true) {
                val next = i - 1
                val xVal = x[i].toLong() and 0xffffffffL
                val square = xVal * xVal
                zz[k - 1] = (w shl 31) or (square ushr 33).toInt()
                k -= 2
                zz[k] = (square ushr 1).toInt()
                w = square.toInt()
                if (next <= 0) {
                    break
                }
                i = next
            }
            val square0 = x0 * x0
            zz[0] = square0.toInt()
            val x1 = x[1].toLong() and 0xffffffffL
            val zz2 = zz[2].toLong() and 0xffffffffL
            val c1 = ((square0 ushr 33) or ((w shl 31).toLong() and 0xffffffffL)) + x1 * x0
            val w1 = c1.toInt()
            zz[1] = (w1 shl 1) or ((square0 ushr 32).toInt() and 1)
            val x2 = x[2].toLong() and 0xffffffffL
            val zz3 = zz[3]
            val zz4 = zz[4].toLong() and 0xffffffffL
            val c2 = zz2 + (c1 ushr 32) + x2 * x0
            val w2 = c2.toInt()
            zz[2] = (w2 shl 1) or (w1 ushr 31)
            val c3 = com.anythink.basead.f.b.a.f_2.e(x2, x1, c2 ushr 32, zz3.toLong() and 0xffffffffL)
            val c4 = zz4 + (c3 ushr 32)
            val x3 = x[3].toLong() and 0xffffffffL
            val c5 = (zz[5].toLong() and 0xffffffffL) + (c4 ushr 32)
            val c6 = (zz[6].toLong() and 0xffffffffL) + (c5 ushr 32)
            val c7 = x0 * x3 + (c3 and 0xffffffffL)
            val w3 = c7.toInt()
            zz[3] = (w3 shl 1) or (w2 ushr 31)
            val c8 = com.anythink.basead.f.b.a.f_2.e(x3, x1, c7 ushr 32, c4 and 0xffffffffL)
            val c9 = com.anythink.basead.f.b.a.f_2.e(x3, x2, c8 ushr 32, c5 and 0xffffffffL)
            val c10 = c6 + (c9 ushr 32)
            val w4 = c8.toInt()
            zz[4] = (w4 shl 1) or (w3 ushr 31)
            val w5 = (0xffffffffL and c9).toInt()
            zz[5] = (w4 ushr 31) or (w5 shl 1)
            val w6 = c10.toInt()
            zz[6] = (w5 ushr 31) or (w6 shl 1)
            zz[7] = ((zz[7] + (c10 ushr 32).toInt()) shl 1) or (w6 ushr 31)
        }

// --- first-commit lines 11-11 ---
import androidx.core.view.k1_2

// --- first-commit lines 12-12 ---
import androidx.core.widget.g_2

// --- first-commit lines 14-14 ---
import callback.ResultCallback

// --- first-commit lines 15-15 ---
import com.bumptech.glide.f_2

