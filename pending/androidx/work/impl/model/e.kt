package androidx.work.impl.model

import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import androidx.room.x_2
import androidx.work.impl.WorkDatabase_Impl
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.google.android.gms.internal.ads.zzaot
import com.google.android.gms.internal.ads.zzaoy
import com.google.android.gms.internal.measurement.zzdp
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.l1_2
import com.google.android.gms.measurement.internal.n0
import com.google.android.gms.measurement.internal.z1_2
import com.cylemex.app.ui.message.MessageViewModel
import adlogging.AdLogger
import adsutil.AdLogConfig
import adsutil.UrlLoadListener
import analytics.EventReceiver
import breadcrumbs.MultiCallback
import app.ndl.ClipboardNdlManager
import functions.Mapper
import group.deny.ad.topon.InterstitialAdState
import group.deny.ad.topon.LoadingState
import app.ads2.UserActionHelper
import insets.EdgeInsets
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.ObjectHelper
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.text.v_2
import listeners.ActionListener
import locks.LockEntry
import messaging.MessengerClient
import messaging.RpcContinuations
import messaging.RpcExecutors
import observers.ResultObserver
import receivers.SearchKeywordDao
import roomhelpers.DbUtil
import support.StringBuilders
import tasks.PendingTask
import tasks.TaskContinuation
import util.Checks
import util.ExceptionHolder

/**
 * Which role an instance plays is fixed by n at construction. u and v hold that role's two
 * collaborators, and each method casts them to the types its own constructor stored.
 */
class e : TaskContinuation, com.bumptech.glide.load.resource.bitmap.n_2,
    z1_2, ActionListener, zzaot, ATInterstitialListener, ResultObserver, InstallReferrerStateListener {
    @JvmField
    val n: Int

    @JvmField
    var u: Any? = null

    @JvmField
    var v: Any? = null

    constructor(kind: Int) {
        this.n = kind
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.n = kind
        this.u = first
        this.v = second
    }

    constructor(service: AppMeasurementDynamiteService, interceptor: zzdp) {
        this.n = 4
        this.v = service
        this.u = interceptor
    }

    /**
     * u starts at 0, which toString prints as the property value.
     */
    constructor(viewModel: MessageViewModel) {
        this.n = 5
        this.v = viewModel
        this.u = 0
    }

    constructor() {
        this.n = 13
        this.u = HashMap<String, LockEntry>()
        this.v = UserActionHelper(9)
    }

    constructor(workDatabase: WorkDatabase_Impl) {
        this.n = 0
        this.u = workDatabase
        // The b_2 built over the same database performs the writes for d.
        this.v = b_2(workDatabase, 1)
    }

    /**
     * placementId and scenario are not stored.
     */
    constructor(placementId: String, scenario: String, state: InterstitialAdState, interstitial: ATInterstitial) {
        this.n = 7
        this.u = state
        this.v = interstitial
    }


    /**
     * Returns null both when no row matches and when long_value is null. The cursor is closed and
     * the statement released even if reading throws.
     */
    fun c(key: String): Long? {
        val acquire = x_2.b(1, "SELECT long_value FROM Preference where `key`=?")
        acquire.u(1, key)
        val workDatabase = u as WorkDatabase_Impl
        workDatabase.b()
        val query: Cursor = DbUtil.query(workDatabase, acquire, false)
        try {
            val result = if (query.moveToFirst() && !query.isNull(0)) {
                query.getLong(0)
            } else {
                null
            }
            return result
        } finally {
            query.close()
            acquire.h()
        }
    }


    /**
     * The write runs between c and k. k sits in finally, so it runs even when e throws, and p is
     * reached only when e returns normally.
     */
    fun d(preference: d) {
        val workDatabase = u as WorkDatabase_Impl
        workDatabase.b()
        workDatabase.c()
        try {
            (v as b_2).e(preference)
            workDatabase.p()
        } finally {
            workDatabase.k()
        }
    }

    /**
     * A RemoteException from the interceptor is logged, not rethrown. If service.n is null, it is
     * dropped silently.
     */
    fun e(origin: String, name: String, bundle: Bundle, timestamp: Long) {
        try {
            (u as zzdp).zza(origin, name, bundle, timestamp)
        } catch (e: RemoteException) {
            val service = (v as AppMeasurementDynamiteService).n
            if (service != null) {
                val logger: n0 = service.B
                l1_2.d(logger)
                logger.C.d("Event interceptor threw exception", e)
            }
        }
    }

    fun f(i: Int, bundle: Bundle) {
        val locale = Locale.US
        bundle.toString()
        // A bundle without "name" is ignored.
        val string = bundle.getString("name")
        if (string != null) {
            // A missing "params" becomes an empty Bundle. Its "_o" is then null, so the event goes
            // to the second receiver.
            val extras = bundle.getBundle("params") ?: Bundle()
            // Events with the "clx" origin go to the first receiver, all others to the second
            val receiver: EventReceiver? = if ("clx" == extras.getString("_o")) {
                u as SearchKeywordDao?
            } else {
                this.v as MultiCallback?
            }
            receiver?.onEvent(string, extras)
        }
    }

    // Releases one hold on the key's lock; a lock nobody waits for goes back to the pool
    fun g(id: String) {
        val entry: LockEntry
        synchronized(this) {
            val lock = (u as HashMap<String, LockEntry>)[id]
            Checks.checkNotNull(lock, "Argument must not be null")
            entry = lock as LockEntry
            val b = entry.interestedThreads
            // Releasing more times than acquired throws before the count is changed, so the entry
            // stays consistent.
            if (b < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + id + ", interestedThreads: " + entry.interestedThreads
                )
            }
            entry.interestedThreads = b - 1
            if (entry.interestedThreads == 0) {
                val removed = (u as HashMap<String, LockEntry>).remove(id) as LockEntry
                if (removed != entry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + id
                    )
                }
                val pool = v as UserActionHelper
                synchronized(pool.target as ArrayDeque<LockEntry>) {
                    // The pool keeps at most 10 spare entries. Once it is full, the removed entry
                    // is simply dropped.
                    if ((pool.target as ArrayDeque<LockEntry>).size < 10) {
                        (pool.target as ArrayDeque<LockEntry>).offer(removed)
                    }
                }
            }
        }
        // The entry was captured inside the synchronized block, and its lock is released only
        // after this object's monitor is left. By then the entry may already be back in the pool.
        entry.lock.unlock()
    }

    override fun b() {
        val stream = u as com.bumptech.glide.load.resource.bitmap.w_2
        synchronized(stream) {
            stream.v = stream.n.size
        }
    }

    /**
     * If an exception was captured, the bitmap is handed to the pool before the rethrow. Without
     * one, this does nothing.
     */
    override fun a(bitmap: Bitmap?, pool: com.bumptech.glide.load.engine.bitmap_recycle.b_2) {
        val exception = (v as ExceptionHolder).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.c(bitmap)
            }
            throw exception
        }
    }

    /**
     * A failed task, or a result lacking "google.messenger", is returned unchanged. Otherwise the
     * bundle in v is sent again and that new task is returned.
     */
    override fun then(task: PendingTask): Any? {
        val client = u as MessengerClient
        var result: PendingTask = task
        if (result.isSuccessful()) {
            val bundle = result.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = client.sendMessage(v as Bundle)
                    .continueWith(RpcExecutors.defaultExecutor, RpcContinuations.defaultContinuation)
            }
        }
        return result
    }

    /**
     * Mode 8 keeps the disposable in the AtomicReference held in u. Every other mode forwards it
     * to the observer in u.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (n) {
            8 -> DisposableHelper.replace(u as AtomicReference<Disposable>, disposable)
            else -> (u as ResultObserver).onSubscribe(disposable)
        }
    }

    /**
     * When mapper mode fails or returns null, the error goes to onError. The return stops
     * onSuccess from also being sent downstream.
     */
    override fun onSuccess(obj: Any?) {
        when (n) {
            8 -> (v as ResultObserver).onSuccess(obj)
            else -> {
                val mapped = try {
                    val result = (v as Mapper).apply(obj)
                    ObjectHelper.requireNonNull(result, "The mapper function returned a null value.")
                    result
                } catch (th: Throwable) {
                    com.facebook.appevents.cloudbridge.c_2.C(th)
                    onError(th)
                    return
                }
                (u as ResultObserver).onSuccess(mapped)
            }
        }
    }

    override fun onError(th: Throwable) {
        when (n) {
            8 -> (v as ResultObserver).onError(th)
            else -> (u as ResultObserver).onError(th)
        }
    }

    override fun zza(error: zzaoy) {
        val obj = error.toString()
        // Logs the URL held in u together with the error, then reports completion with null.
        val message = StringBuilders.appendAll(java.lang.StringBuilder("Failed to load URL: "), this.u as String, "\n", obj)
        val level: Int = AdLogConfig.level
        AdLogger.error(message)
        (this.v as UrlLoadListener).zzc(null)
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val ndlManager = v as ClipboardNdlManager
        // Any response other than 0 (OK) falls back to the clipboard check.
        if (responseCode != 0) {
            ndlManager.checkClipboard()
            return
        }

        val referrerClient = u as InstallReferrerClient
        val details: ReferrerDetails = referrerClient.getInstallReferrer()
        val referrerUrl: String = details.getInstallReferrer()
        details.getReferrerClickTimestampSeconds()

        if (v_2.v(referrerUrl)) {
            ndlManager.checkClipboard()
            return
        }

        // The referrer is a query string such as "utm_source=google-play&utm_medium=organic", so
        // it is parsed as an encoded query. Missing parameters read as "".
        val uri = Uri.Builder().encodedQuery(referrerUrl).build()
        val medium = uri.getQueryParameter("utm_medium") ?: ""
        val source = uri.getQueryParameter("utm_source") ?: ""

        // Google Play and organic installs fall back to the clipboard check
        if (source == "google-play" || medium == "organic") {
            ndlManager.checkClipboard()

        } else {
            ndlManager.parseClipboardPayload(referrerUrl)
        }

        referrerClient.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInterstitialAdClicked(info: ATAdInfo?) {}

    override fun onInterstitialAdClose(info: ATAdInfo?) {}

    override fun onInterstitialAdLoadFail(error: AdError?) {
        error?.fullErrorInfo
        (u as InterstitialAdState).updateLoadingState(LoadingState.FAILED)
    }

    override fun onInterstitialAdLoaded() {
        val state = u as InterstitialAdState
        // The ad is stored before the state turns LOADED, so anything reacting to LOADED finds it
        // set.
        state.interstitialAd = v as ATInterstitial
        state.updateLoadingState(LoadingState.LOADED)
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {}

    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {}

    override fun onInterstitialAdVideoError(error: AdError?) {}

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {}

    override fun toString(): String {
        return when (n) {
            1 -> "Bounds{lower=" + (u as EdgeInsets) + " upper=" + (v as EdgeInsets) + "}"
            5 -> "ObservableProperty(value=" + (u as Int) + ")"
            else -> super.toString()
        }
    }
}
