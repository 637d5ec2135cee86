// Parked, not compiled: code moved verbatim out of pending/app/h5config/MultiRoleHandler.kt (first-commit lines as numbered below).
// Why: library internals that no app code constructs or calls (a library thread-pool factory, Retrofit's package-private CompletableFuture adapter, a newer androidx.webkit's provider adapter, CoordinatorLayout's private insets listener, gms identity-credentials; the OM SDK's view-bounds JSON helper getViewBoundsJson, unserved)

// --- first-commit lines 7-7 ---
import android.webkit.WebView

// --- first-commit lines 18-21 ---
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.internal.identity_credentials.zza
import com.google.android.gms.internal.identity_credentials.zzc

// --- first-commit lines 35-41 ---
import app.concurrent.PoolThreadFactory
import app.coordinator.ChildLayoutParams
import app.core.WebViewProviderSource
import app.credentials.CredentialCallback
import app.credentials.CredentialService
import app.credentials.CredentialServiceProxy
import app.credentials.IdentityCredentialClient

// --- first-commit lines 45-46 ---
import app.rx.AppSchedulers
import app.tasks.ResultCallback

// --- first-commit lines 48-48 ---
import app.webview.BoundaryProxyUtil

// --- first-commit lines 51-51 ---
import java.lang.reflect.Type

// --- first-commit lines 54-61 ---
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.k_2
import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

// --- first-commit lines 63-64 ---
import retrofit2.h_2
import retrofit2.v_2

// --- first-commit lines 86-96 ---
    /**
     * Kind 7 wraps a pool with no core threads and no practical upper bound. The SynchronousQueue
     * holds no tasks, so each task goes straight to an idle thread or starts a new one. Idle
     * threads end after 60 seconds.
     */
    constructor(threadFactory: PoolThreadFactory) : this(
        ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory
        ), 7
    )


// --- first-commit lines 139-196 ---
     * Valid only when target holds a Type.
     */
    override fun a() = target as Type

    /**
     * The WebView provider methods all require target to be a
     * WebViewProviderFactoryBoundaryInterface; each result is cast to its boundary interface
     * through BoundaryProxyUtil.
     */
    override fun getSupportedFeatures(): Array<String> =
        (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()

    override fun c(call: v_2) = h_2(call).also { call.a(k_2(it)) }

    override fun createWebView(webView: WebView) =
        BoundaryProxyUtil.cast(WebViewProviderBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView)) as WebViewProviderBoundaryInterface

    override fun f(view: View, windowInsetsCompat: a2_2): a2_2 {
        val coordinatorLayout = target as CoordinatorLayout

        // Nothing happens when equal insets arrive again, so repeated dispatch causes no relayout.
        if (coordinatorLayout.F != windowInsetsCompat) {
            coordinatorLayout.F = windowInsetsCompat

            val hasTopInset = windowInsetsCompat.d() > 0
            coordinatorLayout.G = hasTopInset
            // Drawing is switched off only when d() is not positive and there is no background to
            // paint.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.background == null)

            // Hands the insets to each child that fits system windows and carries a behavior, until
            // one consumes them, then requests layout.
            var insets = windowInsetsCompat
            if (!insets.a.m()) {
                val count = coordinatorLayout.childCount
                for (j in 0 until count) {
                    val childAt = coordinatorLayout.getChildAt(j)
                    val behavior = (childAt.layoutParams as ChildLayoutParams).behavior
                    if (childAt.fitsSystemWindows && behavior != null) {
                        insets = behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets)
                        if (insets.a.m()) break
                    }
                }
            }

            // Layout is requested on every change so children are laid out again with the new
            // insets.
            coordinatorLayout.requestLayout()
        }

        // The insets are returned as received, so dispatch continues with the same object.
        return windowInsetsCompat
    }

    override fun getDropDataProvider() =
        BoundaryProxyUtil.cast(DropDataContentProviderBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).getDropDataProvider()) as DropDataContentProviderBoundaryInterface

    /**

// --- first-commit lines 369-371 ---
    override fun getStatics() =
        BoundaryProxyUtil.cast(StaticsBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).getStatics()) as StaticsBoundaryInterface


// --- first-commit lines 437-451 ---
    /**
     * The parcel carries the interface token, then the callback, then the request. The receiving
     * side reads them in that order, and transaction code 1 selects the call.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val credentialClient = client as IdentityCredentialClient
        val resultCallback = taskSource as ResultCallback
        val request = target as GetCredentialRequest
        val callback = CredentialCallback(resultCallback)
        val service: zza = (credentialClient.service as CredentialService) as CredentialServiceProxy
        val parcel = service.obtainAndWriteInterfaceToken()
        zzc.zzc(parcel, callback)
        zzc.zzb(parcel, request)
        service.transactAndReadExceptionReturnVoid(1, parcel)
    }

// --- first-commit lines 43-43 ---
import app.layout.ViewBoundsJson

// --- first-commit lines 121-136 ---
    /**
     * A null view yields all-zero bounds. Otherwise target must be the IntArray from the kind
     * constructor; on a kind-11 instance target is null and the cast throws.
     */
    fun getViewBoundsJson(view: View?): JSONObject {
        if (view == null) {
            return ViewBoundsJson.create(0, 0, 0, 0)
        }
        val width = view.width
        val height = view.height
        // Every call writes into the same array, so the values are read out before the next call.
        val location = target as IntArray
        // Fills slot 0 with the x position and slot 1 with the y position on screen.
        view.getLocationOnScreen(location)
        return ViewBoundsJson.create(location[0], location[1], width, height)
    }
