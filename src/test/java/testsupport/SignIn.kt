package testsupport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.work.WorkManager
import apiserver.ApiServer
import app.data.AppDataProvider
import com.elritix.data.network.model.AuthModel
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import mapper.toAuthEntity
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/** The device's sign-in side: Play services, Facebook Login's screen, a stored sign-in. */
object SignIn {
    /**
     * Play services and the Play Store on the device, Play services at a version Google sign-in
     * accepts, both with Google's signature; Credential Manager reaches the Google account through
     * them (the provider in the manifest), not through the platform's credential service, which the
     * host does not run.
     */
    fun installPlayServices() {
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
            .apply { isAccessible = true }.get(null) as Array<*>
        val cert = known[0]!!
        var type: Class<*> = cert.javaClass
        while (type.declaredMethods.none { it.name == "zzf" }) type = type.superclass
        val bytes = type.getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(cert) as ByteArray
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            val info = PackageInfo().apply {
                packageName = name
                @Suppress("DEPRECATION")
                versionCode = 240_000_000
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature(bytes))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            }
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
        }
        // Their services (advertising id, install referrer) don't answer here.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
    }

    /** Answers the Facebook Login screen that [activity] started: signed in with [token], or cancelled (null). */
    fun answerFacebook(activity: Activity, token: String?) {
        val started = shadowOf(activity).nextStartedActivityForResult!!
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<LoginClient.Request>("request")!!
        val data = token?.let {
            val accessToken = AccessToken(it, FacebookSdk.getApplicationId(), "fb-$it", request.permissions, null, null,
                AccessTokenSource.WEB_VIEW, null, null, null)
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, accessToken))
        }
        shadowOf(activity).receiveResult(started.intent, if (token == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        AppHost.idle()
    }

    /**
     * Waits for the guest registrations the start queued: one finishing later signs the guest in again.
     * Then lets a second pass: the current user is the newest login by the second, so a sign-in in
     * the registration's own second could leave the guest current.
     */
    fun awaitGuest() {
        AppHost.waitUntil {
            AppDataProvider.currentUserId() > 0 && WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("UuidLoginWorker").get().all { it.state.isFinished }
        }
        Thread.sleep(1_000)
    }

    /** [user] signed in on this device as the app stores a sign-in of [loginType] (3 Google). */
    fun storeSignIn(api: ApiServer, user: ApiServer.User, loginType: Int = 3) {
        awaitGuest()
        val auth = AuthModel().apply {
            token = api.issueToken(user)
            this.user.id = user.id
            this.user.nickname = user.nickname
            this.user.email = user.email
        }
        Completable.fromAction { AppDataProvider.store.database.saveAuth(auth.toAuthEntity(loginType)) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        AppHost.waitUntil { AppDataProvider.currentUserId() == user.id }
    }
}
