/*
 * Acts as a callback for two listener interfaces, with n recording the kind chosen by the
 * constructor and u and v holding its collaborators. As an install-referrer listener, with u the
 * InstallReferrerClient and v the ClipboardNdlManager, it reads the referrer once setup finishes
 * and either parses it or falls back to the clipboard check. As an interstitial listener, with u
 * the InterstitialAdState and v the ATInterstitial, it moves the state to FAILED or LOADED.
 * toString gives a custom text only for kinds 1 and 5.
 */
package androidx.work.impl.model

import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import androidx.work.impl.WorkDatabase_Impl
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.cylemex.app.ui.message.MessageViewModel
import app.ndl.ClipboardNdlManager
import group.deny.ad.topon.InterstitialAdState
import group.deny.ad.topon.LoadingState
import app.ads2.UserActionHelper
import androidx.core.graphics.Insets as EdgeInsets
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.ObjectHelper
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class e : ATInterstitialListener, InstallReferrerStateListener {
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

    /**
     * Kind 5 starts with u at 0, which toString reports as the ObservableProperty value; the view
     * model is kept only in v.
     */
    constructor(viewModel: MessageViewModel) {
        this.n = 5
        this.v = viewModel
        this.u = 0
    }

    /**
     * Kind 7; placementId and scenario are not stored.
     */
    constructor(placementId: String, scenario: String, state: InterstitialAdState, interstitial: ATInterstitial) {
        this.n = 7
        this.u = state
        this.v = interstitial
    }


    /**
     * Any non-zero response code skips the referrer and goes straight to the clipboard check; the
     * connection is not ended on that path.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val ndlManager = v as ClipboardNdlManager
        if (responseCode != 0) {
            ndlManager.checkClipboard()
            return
        }

        val referrerClient = u as InstallReferrerClient
        // A RemoteException while fetching details ends the connection and falls back to the
        // clipboard check.
        val details: ReferrerDetails = try {
            referrerClient.getInstallReferrer()
        } catch (ex: RemoteException) {
            referrerClient.endConnection()
            ndlManager.checkClipboard()
            return
        }
        val referrerUrl: String = details.getInstallReferrer()
        details.getReferrerClickTimestampSeconds()

        // A blank referrer is treated as carrying no campaign data.
        if (referrerUrl.isBlank()) {
            referrerClient.endConnection()
            ndlManager.checkClipboard()
            return
        }

        // The referrer is read as a URI query so utm parameters can be looked up, with missing
        // ones as empty strings; "utm_source=google-play&utm_medium=cpc" falls back to the
        // clipboard, while "utm_source=x&utm_medium=cpc" goes to parseClipboardPayload.
        val uri = Uri.Builder().encodedQuery(referrerUrl).build()
        val medium = uri.getQueryParameter("utm_medium") ?: ""
        val source = uri.getQueryParameter("utm_source") ?: ""

        // Google Play and organic installs fall back to the clipboard check
        if (source == "google-play" || medium == "organic") {
            ndlManager.checkClipboard()

        } else {
            ndlManager.parseClipboardPayload(referrerUrl)
        }

        // Reached after either branch, so the connection is ended whether the referrer was parsed
        // or not.
        referrerClient.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInterstitialAdClicked(info: ATAdInfo?) {}

    override fun onInterstitialAdClose(info: ATAdInfo?) {}

    /**
     * Any load failure marks the state FAILED; the error details are read but not kept.
     */
    override fun onInterstitialAdLoadFail(error: AdError?) {
        error?.fullErrorInfo
        (u as InterstitialAdState).updateLoadingState(LoadingState.FAILED)
    }

    override fun onInterstitialAdLoaded() {
        // The interstitial is stored on the state before the state changes to LOADED.
        val state = u as InterstitialAdState
        state.interstitialAd = v as ATInterstitial
        state.updateLoadingState(LoadingState.LOADED)
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {}

    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {}

    override fun onInterstitialAdVideoError(error: AdError?) {}

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {}

    /**
     * Casts u and v according to the kind: kind 1 expects both to be Insets and kind 5 expects u
     * to be an Int, so a mismatch throws ClassCastException.
     */
    override fun toString(): String {
        return when (n) {
            1 -> "Bounds{lower=" + (u as EdgeInsets) + " upper=" + (v as EdgeInsets) + "}"
            5 -> "ObservableProperty(value=" + (u as Int) + ")"
            else -> super.toString()
        }
    }
}
