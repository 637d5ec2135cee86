// Parked, not compiled: code moved verbatim out of pending/androidx/work/impl/model/e.kt (first-commit lines as numbered below).
// Why: gms measurement/ads internals, Firebase Crashlytics event receiver and messaging RPC, Glide decode callbacks and disk-cache write locker (package-private), WorkManager PreferenceDao_Impl copy and RxJava SingleMap observer; the app builds only the interstitial-listener and install-referrer kinds

// --- first-commit lines 17-23 ---
import com.google.android.gms.internal.ads.zzaot
import com.google.android.gms.internal.ads.zzaoy
import com.google.android.gms.internal.measurement.zzdp
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.l1_2
import com.google.android.gms.measurement.internal.n0
import com.google.android.gms.measurement.internal.z1_2

// --- first-commit lines 25-29 ---
import adlogging.AdLogger
import adsutil.AdLogConfig
import adsutil.UrlLoadListener
import analytics.EventReceiver
import breadcrumbs.MultiCallback

// --- first-commit lines 43-56 ---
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

// --- first-commit lines 83-88 ---
    constructor(service: AppMeasurementDynamiteService, interceptor: zzdp) {
        this.n = 4
        this.v = service
        this.u = interceptor
    }


// --- first-commit lines 96-108 ---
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

// --- first-commit lines 120-320 ---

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

// --- first-commit lines 8-8 ---
import androidx.room.x_2

// --- first-commit lines 31-31 ---
import functions.Mapper

// --- first-commit lines 63-63 ---
    z1_2, ActionListener, zzaot, ATInterstitialListener, ResultObserver, InstallReferrerStateListener {

