// Parked, not compiled: code moved verbatim out of pending/app/callbacks/PostedTask.kt (first-commit lines as numbered below).
// Why: library runnables R8 merged into the class (RecyclerView AutoScrollHelper, ViewDataBinding, LiveData, Room InvalidationTracker, ViewPager, Glide, Facebook MediaView/ads, GMS, Guava, ByteDance AppLog, IAB OMID); only task 0 is created by app code

// --- first-commit lines 3-11 ---
import android.database.sqlite.SQLiteException
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.webkit.WebView

// --- first-commit lines 13-37 ---
import androidx.lifecycle.n0
import androidx.viewpager.widget.ViewPager
import com.bytedance.applog.IOaidObserver
import com.bytedance.applog.log.LoggerImpl
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.zzayk
import com.google.android.gms.internal.ads.zzbdd
import com.google.android.gms.internal.ads.zzbvp
import d6.u2_2
import d6.w2_2
import d6.x2_2
import app.analytics.c1_2
import app.analytics.h2_2
import app.analytics.o3
import app.analytics.y1
import f6.m0_2
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.UUID
import java.util.logging.Level

// --- first-commit lines 53-60 ---
    /**
     * Task 16 destroys a WebView, so `publisher.g` must be one.
     */
    constructor(publisher: com.iab.omid.library.mmadbridge.publisher.c_2) {
        target = publisher.g
        taskId = 16
    }


// --- first-commit lines 64-106 ---
    }

    /**
     * Task 27. Runs under lock `wakeLock.a`. After `d()` it rechecks `b()`, and if still true sets
     * `c` to 1 and calls `e()`.
     */
    private fun releaseOnTimeout() {
        val wakeLock = target as e8.a_2
        synchronized(wakeLock.a) {
            if (wakeLock.b()) {
                "${wakeLock.j} ** IS FORCE-RELEASED ON TIMEOUT **"
                wakeLock.d()
                if (wakeLock.b()) {
                    wakeLock.c = 1
                    wakeLock.e()
                }
            }
        }
    }

    /**
     * Collects the ids in column 0 of rows flagged invalidated = 1. Statement `tracker.h` runs
     * only when at least one row was found. Case 5 calls this inside its transaction.
     */
    fun getInvalidatedTableIds(): Set<Int> {
        val tracker = target as androidx.room.p_2
        val invalidatedTableIds = buildSet {
            tracker.a
                .m(f5.b_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null)
                .use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getInt(0))
                    }
                }
        }
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull(tracker.h)
            val statement = tracker.h
            requireNotNull(statement)
            statement.I()
        }

        return invalidatedTableIds

// --- first-commit lines 116-503 ---
            1 -> {
                val helper = target as androidx.core.widget.d
                if (helper.H) {
                    val scroller = helper.n
                    // On the first frame the start time and `f` are set to now, so the first delta
                    // is measured from this call.
                    if (helper.F) {
                        helper.F = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = now
                        scroller.g = -1L
                        scroller.f = now
                        scroller.h = 0.5f
                    }
                    // Stops once the end time `g + i` has passed (when `g` is positive) or
                    // `helper.e()` is false. Otherwise it scrolls and reposts itself each
                    // animation frame.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e()) {
                        helper.H = false
                    } else {
                        val view = helper.v
                        // Sends one ACTION_CANCEL to the view, only on the first scrolling frame.
                        if (helper.G) {
                            helper.G = false
                            val eventTime = SystemClock.uptimeMillis()
                            val event = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            view.onTouchEvent(event)
                            event.recycle()
                        }
                        // `f` is zero only if the start block above never ran, so no delta can be
                        // computed.
                        if (scroller.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.a(currentTime)
                        val elapsed = currentTime - scroller.f
                        scroller.f = currentTime
                        // `4v(1-v)` is 0 at v=0 and v=1 and peaks at 1.0 when v=0.5. For example,
                        // 16 ms elapsed, v=0.5 and `d_3`=2 give a delta of 32.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d_3).toInt()
                        helper.J.scrollListBy(delta)
                        view.postOnAnimation(this)
                    }
                }
            }
            2 -> {
                synchronized(this) {
                    (target as androidx.databinding.v_2).u = false
                }
                // Drains the shared reference queue and calls `a()` on each `y_2` before checking
                // the root view.
                while (true) {
                    val reference = androidx.databinding.v_2.G.poll() ?: break
                    if (reference is androidx.databinding.y_2) {
                        reference.a()
                    }
                }
                val binding = target as androidx.databinding.v_2
                // Remove-then-add keeps at most one attach listener while the root is detached.
                if (!binding.w.isAttachedToWindow) {
                    val root = binding.w
                    val listener = androidx.databinding.v_2.H
                    root.removeOnAttachStateChangeListener(listener)
                    binding.w.addOnAttachStateChangeListener(listener)
                } else {
                    // `x` is true only while `c()` runs. A re-entrant call goes to `w()` instead
                    // of re-entering `c()`.
                    if (binding.x) {
                        binding.w()
                    } else if (binding.e()) {
                        binding.x = true
                        binding.c()
                        binding.x = false
                    }
                }
            }
            // The pending value is swapped for the sentinel `n0.k` under the lock, so the next
            // post starts fresh. It is delivered outside the lock.
            3 -> {
                val liveData = target as n0
                val pendingValue = synchronized(liveData.a) {
                    val value = liveData.f
                    liveData.f = n0.k
                    value
                }
                liveData.k(pendingValue)
            }
            4 -> {
                (target as androidx.lifecycle.v_2).b(null)
                throw NullPointerException()
            }
            // Refresh runs only if `b()` holds, `f` flips from true to false (so one refresh per
            // request), and `u0()` is false. The early return still unlocks via finally.
            5 -> {
                val tracker = target as androidx.room.p_2
                val lock = tracker.a.i.readLock()
                lock.lock()
                val invalidatedTableIds: Set<Int> = try {
                    if (!(tracker.b() && tracker.f.compareAndSet(true, false)
                                && !tracker.a.g().writableDatabase.u0())) {
                        return
                    }
                    val writableDatabase = tracker.a.g().writableDatabase
                    writableDatabase.N()
                    try {
                        // `L()` runs only if the read succeeds; `S()` runs in every case.
                        getInvalidatedTableIds().also { writableDatabase.L() }
                    } finally {
                        writableDatabase.S()
                    }
                } catch (e: IllegalStateException) {
                    emptySet()
                } catch (e: SQLiteException) {
                    emptySet()
                } finally {
                    lock.unlock()
                }
                // Observers are notified after the read lock is released, holding only the lock on
                // `tracker.k`.
                if (invalidatedTableIds.isNotEmpty()) {
                    synchronized(tracker.k) {
                        for (entry in tracker.k) {
                            ((entry as Map.Entry<*, *>).value as androidx.room.n_2).a(invalidatedTableIds)
                        }
                    }
                }
            }
            6 -> {
                val viewPager = target as ViewPager
                // Scroll state is reset to 0 before the pages are repopulated.
                viewPager.setScrollState(0)
                viewPager.populate()
            }
            7 -> {
                val e = IOException("TIMEOUT")
                (target as f8.i_2).c(e)
            }
            8 -> {
                val manager = target as com.bumptech.glide.k_2
                manager.v.e(manager)
            }
            // Blocks on the reference queue and passes each dequeued item to `resources.c`. This
            // branch never returns, so it needs a thread of its own.
            9 -> {
                val resources = target as je.x_2
                while (true) {
                    try {
                        while (true) {
                            resources.c((resources.c as ReferenceQueue<*>).remove() as com.bumptech.glide.load.engine.b_2)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            10 -> {
                val mediaView = target as MediaView
                // The old views and component are cleared before the new media view API is
                // attached and initialised.
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context)
                    .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }
            11 -> {
                (target as com.google.android.gms.ads.internal.overlay.j_2).zzc()
            }
            12 -> {
                (target as com.google.android.gms.common.api.internal.e0_2).e()
            }
            13 -> {
                val client = ((target as g2.b_2).u as com.google.android.gms.common.api.internal.e0_2).u
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }
            14 -> {
                (target as com.google.android.gms.common.api.internal.n0).z.f(ConnectionResult(4))
            }
            15 -> {
                // A successful close returns early. IOException and RuntimeException are logged at
                // WARNING and not rethrown.
                val e: Exception = try {
                    (target as Closeable).close()
                    return
                } catch (e1: IOException) {
                    e1
                } catch (e1: RuntimeException) {
                    e1
                }
                com.google.common.util.concurrent.w_2.a.log(Level.WARNING, "thrown by close()", e)
            }
            16 -> {
                (target as WebView).destroy()
            }
            17 -> {
                val callback = (target as u2_2).n.n
                // A null callback is skipped, and RemoteException is ignored.
                if (callback != null) {
                    try {
                        callback.zze(1)
                    } catch (e: RemoteException) {
                        // ignored
                    }
                }
            }
            18 -> {
                val callback = (target as w2_2).n
                if (callback != null) {
                    try {
                        callback.zze(1)
                    } catch (e: RemoteException) {
                        // ignored
                    }
                }
            }
            19 -> {
                val callback = (target as x2_2).n
                if (callback != null) {
                    try {
                        callback.zzb(Collections.emptyList())
                    } catch (e: RemoteException) {
                        // ignored
                    }
                }
            }
            20 -> {
                val ad = target as zzbvp?
                if (ad != null) {
                    try {
                        ad.zze(1)
                    } catch (e: RemoteException) {
                        g6.j_2.f("#007 Could not call remote method.", e)
                    }
                }
            }
            21 -> {
                val exposure = target as e4.b_2
                val currActivity = exposure.c.currActivity
                if (currActivity != null) {
                    exposure.c.`checkViewExposureFromActivity$agent_liteGlobalRelease`(currActivity)
                }
            }
            22 -> {
                val appLog = target as e4.a0
                val config: h2_2? = if (!appLog.c("getConfig")) appLog.q.x else null
                // Flush is skipped when the config is missing, `r` is true, or
                // "enter_background_not_send" is true (default false).
                if (config != null && !config.r && !config.f.getBoolean("enter_background_not_send", false)) {
                    appLog.flush()
                }
            }
            23 -> {
                val oaid = target as c1_2
                val cache = oaid.d
                val lock = oaid.a
                LoggerImpl.global().debug(1, "Oaid#initOaid")
                try {
                    lock.lock()
                    LoggerImpl.global().debug(1, "Oaid#initOaid exec")
                    val cached = cache.a()
                    LoggerImpl.global().debug(1, "Oaid#initOaid fetch={}", cached)
                    // Cached values are published first, so `k` and `l` are set even when no
                    // provider is present.
                    if (cached != null) {
                        c1_2.k = cached.u as String?
                        c1_2.l = cached.a()
                    }
                    val startTime = SystemClock.elapsedRealtime()
                    val context = oaid.e
                    val provider = oaid.b
                    val oaidId: String?
                    val limitTracking: Boolean?
                    if (provider != null) {
                        val result = provider.b(context)
                        oaidId = result.a
                        limitTracking = result.b
                        oaid.g = result.c
                    } else {
                        oaidId = null
                        limitTracking = null
                    }
                    val pair = Pair(oaidId, limitTracking)
                    // Measures only the provider call, in elapsed-realtime milliseconds.
                    val duration = SystemClock.elapsedRealtime() - startTime
                    var model: x9.c_2? = null
                    if (pair.first != null) {
                        var requestId: String? = null
                        val count: Int
                        if (cached != null) {
                            requestId = cached.v as String?
                            count = (cached.z as Int) + 1
                        } else {
                            count = -1
                        }
                        // The cached request id is reused when non-empty; otherwise a new UUID is
                        // used.
                        val id: Any? = if (TextUtils.isEmpty(requestId)) UUID.randomUUID().toString() else requestId
                        // `count` is -1 without a cache, so `queryTimes` is at least 1. For
                        // example, no cache gives 1 and a cached `z` of 2 gives 3.
                        val queryTimes = if (count <= 0) 1 else count
                        model = x9.c_2(
                            pair.first, id, pair.second, duration,
                            System.currentTimeMillis(), queryTimes, oaid.g, 2
                        )
                        cache.a.edit().putString("oaid", model.b().toString()).apply()
                    }
                    if (model != null) {
                        c1_2.k = model.u as String?
                        c1_2.l = model.a()
                    }
                    LoggerImpl.global().debug(1, "Oaid#initOaid oaidModel={}", model)
                } finally {
                    // Unlocks and notifies observers even when the body throws, using whatever `k`
                    // and `l` hold.
                    lock.unlock()
                    c1_2.b(IOaidObserver.Oaid(c1_2.k), c1_2.e())
                    val observer = c1_2.j
                    if (observer != null) {
                        observer.d(c1_2.l)
                    }
                }
            }
            24 -> {
                val cleaner = target as com.facebook.y_2
                try {
                    // For each non-empty directory, deletes `<dir>/<name>.dat` for every listed
                    // name. One file failing is logged and does not stop the rest.
                    for (i in 0 until cleaner.a.size) {
                        val names = arrayOf(
                            "openudid", "clientudid", "serial_number", "sim_serial_number", "udid",
                            "device_id"
                        )
                        for (name in names) {
                            try {
                                val dir = cleaner.a[i] as String?
                                if (!TextUtils.isEmpty(dir)) {
                                    val path = l1.i_2.b(dir).append(File.separator).append(name).append(".dat")
                                        .toString()
                                    val file = File(path)
                                    if (file.exists()) {
                                        file.delete()
                                    }
                                }
                            } catch (e: Exception) {
                                LoggerImpl.global().error("DeprecatedFileCleaner execute failed", e)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            25 -> {
                (target as y1).w.onSuccess()
            }
            26 -> {
                val task = target as o3
                task.w.run()
                // `v` is set only after `w.run()` returns; if `run` throws, `v` stays false.
                task.v = true
            }
            27 -> {
                releaseOnTimeout()
            }
            28 -> {
                val thread = Thread.currentThread()
                val task = target as f6.p_2
                // The current thread is handed to `zzc` before `zza()` runs.
                f6.p_2.zzc(task, thread)
                task.zza()
            }
            else -> {
                val loader = target as m0_2
                // Fetching starts only when `b` is set, `i()` or `j()` is false, and the flag is
                // true. `e` is created lazily under lock `a`.
                if (loader.b && (!loader.i() || !loader.j()) && (zzbdd.zzb.zze() as Boolean)) {
                    synchronized(loader.a) {
                        if (Looper.getMainLooper() != null) {
                            if (loader.e == null) {
                                loader.e = zzayk()
                            }
                            loader.e.zzd()
                            g6.j_2.d("start fetching content...")
                        }
                    }
                }
            }

