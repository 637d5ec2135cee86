/*
 * Bundles unrelated behaviours behind one type: n, set by whichever constructor runs, picks the
 * value zza returns, while the other overrides return fixed values, do nothing, throw, or create
 * and recycle Bitmaps directly. The companion turns an "items" JSON array into a code-to-subcodes
 * map, builds a default q_2 from two fixed code lists, and sends an ad overlay either to an
 * activity Intent or to OverlayLauncher. o and q each create one instance on first call, store it
 * in a static field of another class and return that stored instance afterwards, synchronized on
 * the receiving object.
 */
package androidx.work.impl.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.work.impl.WorkDatabase_Impl
import adclient.ClientSettings
import adoverlay.OverlayLauncher
import adruntime.AdRuntime
import adsutil.ActivityLauncher
import adsutil.HomeViewModel
import animation.KeyframeValue
import broadcast.LocalBroadcaster
import com.airbnb.epoxy.t0_2
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.zzbbm
import com.google.android.gms.internal.ads.zzdqf
import com.google.android.gms.internal.measurement.zznf
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznx
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.measurement.internal.c0_2
import java.io.Serializable
import java.util.HashMap
import java.util.HashSet
import kotlin.Pair
import kotlin.collections.e0_2
import org.json.JSONObject
import shared.TokenCacheHandler
import sqlitehelper.OpenHelper
import sqlitehelper.OpenHelperFactory
import support.KeyframeSource

open class f_2 : KeyframeSource, androidx.profileinstaller.c_2, OpenHelperFactory, t0_2, com.bumptech.glide.load.engine.bitmap_recycle.b_2, com.facebook.e, c0_2 {
    /**
     * Selector read only by zza; the WorkDatabase_Impl constructor fixes it at 0, which falls to
     * the else branch there.
     */
    @JvmField
    val n: Int

    constructor(kind: Int) {
        this.n = kind
    }

    /**
     * The database argument is not stored; only n is set.
     */
    constructor(database: WorkDatabase_Impl) {
        this.n = 0
    }

    companion object {
        @JvmField
        var u: f_2? = null

        // Reads the error codes and their subcodes from the "items" array
        @JvmStatic
        fun r(obj: JSONObject): HashMap<Int?, HashSet<Int?>?>? {
            // A missing or empty array yields null rather than an empty map, so callers must tell
            // null apart from a map with no entries.
            val optJSONArray = obj.optJSONArray("items")
            if (optJSONArray == null || optJSONArray.length() == 0) {
                return null
            }
            val map = HashMap<Int?, HashSet<Int?>?>()
            val length = optJSONArray.length()
            // Walks indexes 0 to length-1: i2 is the next index and the loop breaks once it
            // reaches length, so a length of 3 visits 0, 1 and 2.
            if (length > 0) {
                var i = 0
                while (true) {
                    val i2 = i + 1
                    val optJSONObject = optJSONArray.optJSONObject(i)
                    // Elements that are not objects are skipped; optInt gives 0 for a missing or
                    // non-numeric code, so a code of 0 is never stored.
                    if (optJSONObject != null) {
                        val optInt = optJSONObject.optInt("code")
                        if (optInt != 0) {
                            val optJSONArray2 = optJSONObject.optJSONArray("subcodes")
                            // Stays null when subcodes is absent or empty, so the code maps to
                            // null rather than an empty set; {code:5} gives 5→null while
                            // {code:5,subcodes:[0,7]} gives 5→{7}, because zero subcodes are
                            // dropped.
                            var hashSet: HashSet<Int?>? = null
                            if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                                hashSet = HashSet()
                                val length2 = optJSONArray2.length()
                                var i3 = 0
                                while (i3 < length2) {
                                    val i4 = i3 + 1
                                    val optInt2 = optJSONArray2.optInt(i3)
                                    if (optInt2 != 0) {
                                        hashSet.add(Integer.valueOf(optInt2))
                                    }
                                    i3 = i4
                                }
                            }
                            // A repeated code overwrites the earlier entry, so only its last
                            // occurrence's subcodes remain.
                            map[Integer.valueOf(optInt)] = hashSet
                        }
                    }
                    if (i2 >= length) {
                        break
                    }
                    i = i2
                }
            }
            return map
        }

        @JvmStatic
        fun p(): com.facebook.internal.q_2 {
            // Two fixed code lists, each code paired with null, go through e0_2.d and become the
            // second and third q_2 constructor arguments; every other argument is null.
            val mapOf = e0_2.d(
                Pair(2, null),
                Pair(4, null),
                Pair(9, null),
                Pair(17, null),
                Pair(341, null)
            )
            val mapOf2 = e0_2.d(
                Pair(102, null),
                Pair(190, null),
                Pair(412, null)
            )
            return com.facebook.internal.q_2(null, mapOf, mapOf2, null, null, null)
        }

        @JvmStatic
        fun s(
            context: Context,
            adOverlayInfoParcel: AdOverlayInfoParcel,
            shouldCallOnOverlayOpened: Boolean,
            tracker: zzdqf
        ) {
            // Only D equal to 4 together with a null v reaches the overlay branch below; every
            // other combination starts an activity through an Intent.
            if (adOverlayInfoParcel.D != 4 || adOverlayInfoParcel.v != null) {
                val intent = Intent()
                intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
                intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.F.w)
                intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
                // The same key string names both the Bundle entry holding the parcel and the
                // Intent extra holding that Bundle.
                val bundle = Bundle(1)
                bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel)
                intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
                if (context !is Activity) {
                    intent.addFlags(268435456)
                }
                // A flag from ClientSettings chooses between a tracked start, which also receives
                // tracker and J, and a plain start; both paths return here.
                if (ClientSettings.current.flags.zzb(zzbbm.zzmV) as Boolean) {
                    val launcher = AdRuntime.current.activityLauncher
                    ActivityLauncher.startTracked(context, intent, tracker, adOverlayInfoParcel.J)
                    return
                }
                val launcher2 = AdRuntime.current.activityLauncher
                ActivityLauncher.start(context, intent)
                return
            }
            // Overlay path: the click listener u and the notifier N are each called before launch,
            // and only when non-null.
            val clickListener = adOverlayInfoParcel.u
            if (clickListener != null) {
                clickListener.onAdClicked()
            }
            val clickNotifier = adOverlayInfoParcel.N
            clickNotifier?.zzdd()
            val activity = adOverlayInfoParcel.w.zzi()
            val launcherInfo = adOverlayInfoParcel.n
            // The activity from w is used only when n exists, its C flag is set and zzi returned
            // non-null; otherwise the caller's context is used.
            val context2 = if (launcherInfo != null && launcherInfo.C && activity != null) {
                activity
            } else {
                context
            }
            val overlayLauncher = AdRuntime.current.overlayLauncher
            // When n is null, both launcherInfo and overlayTarget are passed on as null.
            val overlayTarget = launcherInfo?.B
            val label = adOverlayInfoParcel.J
            OverlayLauncher.launch(context2, launcherInfo, adOverlayInfoParcel.B, overlayTarget, tracker, label)
        }
    }

    /**
     * Values 13 to 28 each pick one source; any other n, including the 0 set by the database
     * constructor, falls to zzng.zzax. Cases 15, 20, 27 and 28 convert their results with toInt
     * before returning.
     */
    override fun zza(): Any? {
        return when (n) {
            13 -> zzng.zza()
            14 -> zzpn.zzf()
            15 -> zzng.zzae().toInt()
            16 -> zznx.zzc()
            17 -> zzod.zzb()
            18 -> zznf.zza()
            19 -> zzpn.zzg()
            20 -> zzng.zzk().toInt()
            21 -> zzng.zzab()
            22 -> zzng.zzs()
            23 -> zzng.zzv()
            24 -> zzng.zzg()
            25 -> zzng.zzw()
            26 -> zzng.zzd()
            27 -> zzng.zzn().toInt()
            28 -> zzng.zzi().toInt()
            else -> zzng.zzax()
        }
    }

    override fun j(i: Int) {
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun a(i: Int, serializable: Serializable?) {
    }

    /**
     * Always allocates a new bitmap of the requested size and config; nothing is reused, and c
     * recycles a bitmap as soon as it is handed back.
     */
    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun c(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Both casts run before the helper is built, so a null or non-String name, or a callback of
     * another type, throws here.
     */
    override fun d(configuration: HomeViewModel): OpenHelper {
        val name = configuration.name as String
        val callback = configuration.callback as androidx.recyclerview.widget.f_2

        return androidx.sqlite.db.framework.g_2(
            configuration.context,
            name,
            callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    override fun e(f1: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun f(): KeyframeValue {
        throw IllegalStateException("not implemented")
    }

    override fun g(f1: Float): Boolean {
        return false
    }

    override fun h(): String {
        return "ig_refresh_token"
    }

    override fun i(): Float {
        return 0.0f
    }

    override fun k() {
    }

    override fun l(): String {
        return "refresh_access_token"
    }

    override fun m(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun n(): Float {
        return 1.0f
    }

    /**
     * The first call builds the value through p and stores it in q_2.e; later calls return the
     * stored value, and a null e at the read raises NullPointerException.
     */
    @Synchronized
    fun o(): com.facebook.internal.q_2 {
        if (com.facebook.internal.q_2.e == null) {
            com.facebook.internal.q_2.e = p()
        }
        val classification = com.facebook.internal.q_2.e ?: throw NullPointerException("null cannot be cast to non-null type com.facebook.internal.FacebookRequestErrorClassification")
        return classification
    }

    /**
     * The first call builds an i_2 from a LocalBroadcaster for the result of r_2.a() and a
     * TokenCacheHandler(8), stores it in i_2.g, and later calls return that stored instance.
     */
    @Synchronized
    fun q(): com.facebook.i_2 {
        if (com.facebook.i_2.g == null) {
            val broadcaster: LocalBroadcaster = LocalBroadcaster.getInstance(com.facebook.r_2.a())
            com.facebook.i_2.g = com.facebook.i_2(broadcaster, TokenCacheHandler(8))
        }
        return com.facebook.i_2.g ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }
}
