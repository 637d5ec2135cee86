/*
 * Provides one object that can serve as several unrelated callbacks: a Glide cache-key updater, an
 * RxJava Single source, a Play services task listener, a banner-ad listener, a text-binder
 * registry and a JSON cache reader. The constructor sets `kind` for good and fills `value` with
 * the object the chosen behaviour works on. Each callback casts `value` to the type it expects, so
 * a holder must only be used in the role its constructor prepared it for. A wrong pairing fails
 * with a ClassCastException. Banner callbacks pick between two fragment types by `kind`.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.room.EmptyResultSetException
import androidx.room.Room
import fennolor.TextResourceBinder
import io.reactivex.SingleOnSubscribe as Emitter
import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Option.CacheKeyUpdater as zzfmr
import com.google.common.util.concurrent.ListenableFuture
import com.cylemex.app.CyleMexApp
import com.cylemex.app.ui.collect.CollectFragment
import com.cylemex.app.ui.mine.MineFragment
import com.elritix.data.database.AppDatabase
import app.binding.CollectListBinding as FragmentCollectBinding
import app.binding.MineFragmentBinding as FragmentMineBinding
import db.DbMigration
import com.google.android.gms.tasks.OnCompleteListener as Listener
import io.reactivex.SingleEmitter as ResultEmitter
import com.google.android.gms.tasks.Task
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

/**
 * Multi-purpose callback and holder: [kind] selects the behaviour and [value] holds its target.
 */
open class TaggedHolder : zzfmr<Any>, Emitter<Any>, Listener<Any?>, ATBannerListener {
    /**
     * Fixed when the holder is built, and read by `onBannerFailed`, `onBannerLoaded` and
     * `toString` to choose a branch; for example, 18 selects the `CollectFragment` path.
     */
    @JvmField
    val kind: Int

    /**
     * The target of the current role, such as a `ByteBuffer`, `Callable`, `CountDownLatch`,
     * `SharedPreferences`, fragment or map; every method casts it without checking.
     */
    @JvmField
    var value: Any? = null

    /**
     * Leaves `value` null, so any method that casts it to a non-null type fails until `value` is
     * assigned.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Only the fragment is kept, and `name` is discarded.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(name: String?, settings: Fragment, kind: Int) {
        this.kind = kind
        this.value = settings
    }

    /**
     * Sets kind 27 and stores a Room database in `value`, stored in a file named after the app's
     * package plus ".db".
     */
    constructor(context: CyleMexApp) {
        kind = 27
        // Each migration covers one schema step from 30 to 34. A version with no path through
        // these steps makes Room drop and rebuild the tables instead of failing.
        value = Room.databaseBuilder(context, AppDatabase::class.java, "${context.packageName}.db")
            .addMigrations(DbMigration(30, 31, 0))
            .addMigrations(DbMigration(31, 32, 1))
            .addMigrations(DbMigration(32, 33, 2))
            .addMigrations(DbMigration(33, 34, 3))
            .fallbackToDestructiveMigration()
            .build()
    }

    /** The database this holder keeps (the TaggedHolder(CyleMexApp) holder of AppDatabase). */
    val database: Any?
        get() = value

    /**
     * Returns the holder itself, not the database it keeps.
     */
    val databaseHolder: TaggedHolder
        get() = this

    /**
     * Kinds 4, 8, 9 and 23 get a dedicated value; any other kind gets an empty insertion-ordered
     * map, which `register` and `updateTexts` need.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                // Asynchronous main-thread handler; before API 28 the hidden async constructor is reached by reflection.
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 on, `HandlerCompat.createAsync` gives an async handler, whose
                // messages are not held back by sync barriers.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = androidx.core.os.HandlerCompat.createAsync(mainLooper)
                } else {
                    // If the hidden constructor is missing or not accessible, this falls back to
                    // an ordinary synchronous main-thread handler.
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // Errors thrown inside the reflected constructor are rethrown unwrapped
                        // when possible, so callers see the original exception type.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                value = handler
            }
            8 -> {
                value = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            // Four bytes hold exactly one Int, which is the scratch buffer that `update` needs;
            // only a kind-9 holder works there.
            9 -> value = ByteBuffer.allocate(4)
            23 -> {
                value = ConcurrentHashMap<Any?, Any?>()
                AtomicInteger(0)
            }
            else -> value = LinkedHashMap<Any?, Any?>()
        }
    }

    constructor(fragment: Fragment) {
        kind = 11
        value = fragment
    }

    constructor(map: Map<*, *>) {
        kind = 17
        value = map
    }

    /**
     * Adds the key bytes and then the 4-byte form of the Int option to the digest. When the option
     * is null, nothing at all is added, not even the key bytes.
     */
    override fun update(profile2: ByteArray, profile: Any, digest: MessageDigest) {
        val frame = profile as Int?
        if (frame != null) {
            digest.update(profile2)
            // The one buffer is shared across calls, so it is locked and rewound to position 0
            // before `putInt`. Without the rewind, the second call would overflow the 4-byte
            // buffer.
            synchronized(value as ByteBuffer) {
                ((value as ByteBuffer) as Buffer).position(0)
                digest.update((value as ByteBuffer).putInt(frame).array())
            }
        }
    }

    /**
     * Runs the stored `Callable` when the Single is subscribed and emits its result. An
     * `EmptyResultSetException` from Room goes to `tryOnError`, which does nothing if the
     * subscriber has already gone.
     */
    override fun subscribe(emitter: ResultEmitter<Any>) {
        try {
            emitter.onSuccess((value as Callable<*>).call())
        } catch (e: EmptyResultSetException) {
            emitter.tryOnError(e)
        }
    }

    /** Returns the cached entry for [obj], or null when it is missing or expired; expired entries are removed. */
    fun readObject(obj: String?): String? {
        // A holder whose `value` is null returns null for every key.
        val prefs = value as SharedPreferences?
        var result: String? = null
        if (prefs != null) {
            try {
                val stored = prefs.getString(obj, null)
                if (stored != null) {
                    val json = JSONObject(stored)
                    val expireTs = json.optLong("expire_ts")
                    // An `expire_ts` of -1 never expires. A missing field reads as 0 and counts as
                    // expired, as does any time already passed. For example, a stored value of
                    // 1000 with the clock at 2000 removes the entry and returns null.
                    if (expireTs != -1L && (expireTs <= 0L || System.currentTimeMillis() >= expireTs)) {
                        prefs.edit()?.remove(obj)?.apply()
                    } else {
                        result = json.optString("data")
                    }
                }
            } catch (e: Throwable) {
                // Unreadable entries count as missing.
            }
        }
        return result
    }

    /**
     * Counts down whether the task succeeded or failed, so a thread waiting on the latch is
     * released either way.
     */
    override fun onComplete(task: Task<Any?>) {
        (value as CountDownLatch).countDown()
    }

    /**
     * A second binder registered under the same name replaces the first.
     */
    @Suppress("UNCHECKED_CAST")
    fun register(name: String, applier: TextResourceBinder) {
        (value as LinkedHashMap<String, TextResourceBinder>).put(name, applier)
    }

    /** Applies the registered binder to every leaf view below [rootView], matched by simple class name. */
    @Suppress("UNCHECKED_CAST")
    fun updateTexts(context: Context, rootView: View?) {
        // Recurses depth-first through the view tree.
        if (rootView == null) return
        val appliers = value as LinkedHashMap<String, TextResourceBinder>
        if (rootView is ViewGroup) {
            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                val child = rootView.getChildAt(i)
                // A nested `ViewGroup` is only descended into, never matched itself; only leaf
                // children are looked up by class name.
                if (child is ViewGroup) {
                    updateTexts(context, child)
                } else {
                    // Matching uses the exact simple class name, so a subclass of a registered
                    // view type gets no binder.
                    val binder = appliers[child.javaClass.simpleName]
                    binder?.applyText(context, child)
                }
            }
        } else {
            val binder = appliers[rootView.javaClass.simpleName]
            binder?.applyText(context, rootView)
        }
    }

    override fun onBannerAutoRefreshFail(response: AdError?) {
    }

    override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
    }

    override fun onBannerClicked(banner: ATAdInfo?) {
    }

    override fun onBannerClose(config: ATAdInfo?) {
    }

    /**
     * Both branches skip view changes once the fragment is detached or its binding is null, so a
     * late callback cannot touch released views.
     */
    override fun onBannerFailed(result: AdError?) {
        when (kind) {
            18 -> {
                result?.fullErrorInfo
                Objects.toString(result)
                val fragment = value as CollectFragment
                // When the ad fails, the container is hidden and the top padding that
                // `onBannerLoaded` set is cleared, so the content moves back up.
                if (!fragment.isDetached && !fragment.isBindingNull()) {
                    val adContainer = (fragment.binding!! as FragmentCollectBinding).adContainer
                    adContainer.visibility = View.GONE
                    (fragment.binding!! as FragmentCollectBinding).contentLayout.setPadding(0, 0, 0, 0)
                }
            }
            else -> {
                result?.fullErrorInfo
                Objects.toString(result)
                val fragment = value as MineFragment
                if (!fragment.isDetached && !fragment.isBindingNull()) {
                    val adContainer = (fragment.binding!! as FragmentMineBinding).adContainer
                    adContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reverses `onBannerFailed`: the ad container is shown again, and for kind 18 the list is also
     * pushed down and scrolled back to the top.
     */
    override fun onBannerLoaded() {
        when (kind) {
            18 -> {
                val fragment = value as CollectFragment
                if (!fragment.isDetached && !fragment.isBindingNull()) {
                    val binding = fragment.binding!! as FragmentCollectBinding
                    // The top padding keeps the list content from sitting under the visible ad
                    // container.
                    val topPadding = com.facebook.appevents.g_2.d(70).toInt()
                    binding.contentLayout.setPadding(0, topPadding, 0, 0)
                    (fragment.binding!! as FragmentCollectBinding).recyclerView.scrollToPosition(0)
                    val adContainer = (fragment.binding!! as FragmentCollectBinding).adContainer
                    adContainer.visibility = View.VISIBLE
                }
            }
            else -> {
                val fragment = value as MineFragment
                if (!fragment.isDetached && !fragment.isBindingNull()) {
                    val adContainer = (fragment.binding!! as FragmentMineBinding).adContainer
                    adContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBannerShow(result: ATAdInfo?) {
    }

    /**
     * A kind-17 holder prints its wrapped map; every other kind uses the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> (value as Map<*, *>).toString()
            else -> super.toString()
        }
    }
}
