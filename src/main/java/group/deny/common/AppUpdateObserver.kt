/*
 * Ties the Play in-app update manager to an activity's lifecycle. checkForUpdate asks for the
 * current update info, hands each successful result to MixedCallback together with the given mode,
 * and registers installStateListener, which calls the subclass's onUpdateDownloaded. onDestroy
 * unregisters that listener.
 */
package group.deny.common

import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.work.impl.o_2

import app.data.AppDataProvider

import app.callbacks.MixedCallback

import com.google.android.play.core.appupdate.AppUpdateManager as b_2
import com.google.android.play.core.appupdate.AppUpdateManager as e
import com.elritix.data.AppSettingsRepository


abstract class AppUpdateObserver(val activity: FragmentActivity) : LifecycleObserver {
    val dataManager: AppSettingsRepository = AppDataProvider.createChapterRepository()
    val appUpdateManagerLazy = lazy(o_2(this, 16))
    val installStateListener = InstallStateListener(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = (appUpdateManager as e).unregisterListener(installStateListener)

    abstract fun onUpdateDownloaded();

    fun completeUpdate2() {
        appUpdateManager.completeUpdate()
    }

    fun checkForUpdate(mode: Int) {
        val appUpdateInfoTask = (appUpdateManager as e).getAppUpdateInfo()
        appUpdateInfoTask.addOnSuccessListener { MixedCallback(mode, 2, this).invoke(it) }
        (appUpdateManager as e).registerListener(installStateListener)
    }

    /**
     * The first read creates the manager through appUpdateManagerLazy; onDestroy also reads it, so
     * destroying before any check still creates one.
     */
    val appUpdateManager: b_2
        get() = appUpdateManagerLazy.value as b_2
}
