// Parked, not compiled: code moved verbatim out of pending/app/common/AppUtils.kt (first-commit lines as numbered below).
// Why: gms ads (SCAR request type, ad-load info, flag-gated logging) internals, unserved; no app code calls them

// --- first-commit lines 13-22 ---
import androidx.core.view.h1_2
import androidx.tracing.a_2
import com.google.android.gms.ads.internal.client.zzc
import com.google.android.gms.ads.internal.client.zzm
import com.google.android.gms.internal.ads.zzbbd
import com.google.android.gms.internal.ads.zzbbm
import com.google.android.gms.internal.ads.zzbyp
import com.google.android.gms.internal.ads.zzdqk
import com.google.android.gms.internal.ads.zzfap
import com.google.android.gms.internal.ads.zzffs

// --- first-commit lines 43-81 ---

    /**
     * The AdMob adapter bundle is read in preference to the top-level one. Missing, empty or
     * unknown values map to SCAR_REQUEST_TYPE_UNSPECIFIED.
     */
    @JvmStatic
    fun getRequestType(bundle: Bundle): zzffs {
        val adapterBundle = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter")
        val queryInfoTypeString = (adapterBundle ?: bundle).getString("query_info_type")

        if (TextUtils.isEmpty(queryInfoTypeString)) {
            return zzffs.SCAR_REQUEST_TYPE_UNSPECIFIED
        }

        return when (queryInfoTypeString) {
            "requester_type_0" -> zzffs.SCAR_REQUEST_TYPE_ADMOB
            "requester_type_1" -> zzffs.SCAR_REQUEST_TYPE_INBOUND_MEDIATION
            "requester_type_2" -> zzffs.SCAR_REQUEST_TYPE_GBID
            "requester_type_3" -> zzffs.SCAR_REQUEST_TYPE_GOLDENEYE
            "requester_type_4" -> zzffs.SCAR_REQUEST_TYPE_YAVIN
            "requester_type_5" -> zzffs.SCAR_REQUEST_TYPE_UNITY
            "requester_type_6" -> zzffs.SCAR_REQUEST_TYPE_PAW
            "requester_type_7" -> zzffs.SCAR_REQUEST_TYPE_GUILDER
            "requester_type_8" -> zzffs.SCAR_REQUEST_TYPE_GAM_S2S
            else -> zzffs.SCAR_REQUEST_TYPE_UNSPECIFIED
        }
    }

    /**
     * Does nothing unless the zzgN flag is on. The entry is handed to the zzbyp.zza executor.
     */
    @JvmStatic
    fun logIfEnabled(log: zzdqk, message: String?, vararg args: Pair<*, *>) {
        val flag: zzbbd = zzbbm.zzgN
        if (!(AdsClient.instance.flags.zzb(flag) as Boolean)) {
            return
        }
        zzbyp.zza.execute(h1_2(log, 7, message, args))
    }

// --- first-commit lines 105-138 ---
    }

    /**
     * Returns 2 when zzr is set. Otherwise it returns 1 with neither L nor Q, 5 with both, 3 with
     * only L and 4 with only Q.
     */
    @JvmStatic
    fun getAdSourceType(adLoadInfo: zzfap): Int {
        if (adLoadInfo.zzr) return 2

        val adRequest: zzm = adLoadInfo.zzd
        val requestAgent: zzc? = adRequest.L
        val customAsset: String? = adRequest.Q

        return when {
            requestAgent == null && customAsset == null -> 1
            requestAgent != null && customAsset != null -> 5
            requestAgent != null -> 3
            else -> 4
        }
    }

    /**
     * "unspecified" covers only a null request or null extras. Extras without the key give null.
     */
    @JvmStatic
    fun getQueryInfoType(adRequest: zzm?): String? {
        if (adRequest != null) {
            val extras: BaseBundle? = adRequest.v
            if (extras != null) {
                return extras.getString("query_info_type")
            }
        }
        return "unspecified"

// --- first-commit lines 3-3 ---
import adsclient.AdsClient

// --- first-commit lines 25-25 ---
import httputil.HttpUtil

