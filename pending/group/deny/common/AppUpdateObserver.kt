package group.deny.common

import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.work.impl.o_2

import app.data.AppDataProvider

import app.callbacks.MixedCallback

import com.google.android.play.core.appupdate.b_2
import com.google.android.play.core.appupdate.e
import com.google.android.play.core.appupdate.g_2
import com.google.android.play.core.appupdate.k_2
import com.google.android.play.core.install.InstallException
import com.google.firebase.crashlytics.internal.common.w_2
import com.elritix.data.AppSettingsRepository

import lambdas.CallbackAdapter

import taskutil.TaskHelpers

import tasks.TaskSource

abstract class AppUpdateObserver(val activity: FragmentActivity) : LifecycleObserver {
    val dataManager: AppSettingsRepository = AppDataProvider.createChapterRepository()
    /**
     * The update manager is built on first access to appUpdateManager, not when the observer is
     * constructed.
     */
    val appUpdateManagerLazy = lazy(o_2(this, 16))
    val installStateListener = InstallStateListener(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    /**
     * Pairs with registerListener in checkForUpdate. Accessing appUpdateManager here builds it if
     * it was never used.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = (appUpdateManager as e).unregisterListener(installStateListener)

    abstract fun onUpdateDownloaded();

    fun completeUpdate2() {
        val manager = appUpdateManager as e
        val packageName = manager.c.packageName
        val service = manager.a
        val connector = service.a
        if (connector == null) {
            // Level 6 is Log.ERROR, so the -9 error is logged only when the PlayCore tag allows
            // error output.
            val loggable = Log.isLoggable("PlayCore", 6)
            val logger = k_2.e
            if (loggable) {
                w_2.d(logger.b, "onError(%d)", -9)
            }
            TaskHelpers.failedTask(InstallException(-9))
        } else {
            k_2.e.c("completeUpdate(%s)", packageName)
            val source = TaskSource()
            val request = g_2(service, source, source, packageName, 1)
            // The request is posted to the connector's handler rather than run on the calling
            // thread.
            connector.getHandler().post(g_2(connector, source, source, request, 2))
        }
    }

    fun checkForUpdate(mode: Int) {
        val appUpdateInfoTask = (appUpdateManager as e).getAppUpdateInfo()
        // Every call registers installStateListener again, and it stays registered until
        // ON_DESTROY.
        appUpdateInfoTask.addSuccessListener(CallbackAdapter(MixedCallback(mode, 2, this), 22))
        (appUpdateManager as e).registerListener(installStateListener)
    }

    val appUpdateManager: b_2
        get() = appUpdateManagerLazy.value as b_2
}
