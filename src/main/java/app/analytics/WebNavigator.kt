package app.analytics

import android.content.Context
import android.content.Intent
import com.cylemex.app.ui.web.ExternalWebActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Small shared helpers: opening a page in the app's web screen, the launcher badge, and finished
 * or background tasks.
 */
object WebNavigator {

    /** Opens [url] in the app's web screen. */
    @JvmStatic
    fun openExternalWeb(context: Context, url: String) {
        val intent = Intent(context, ExternalWebActivity::class.java).putExtra("url", url)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** The same as [openExternalWeb], under the name the settings use. */
    @JvmStatic
    fun openUrl(context: Context, url: String) = openExternalWeb(context, url)

    /** The same as [openExternalWeb], under the name the web page's links use. */
    @JvmStatic
    fun openLink(context: Context, url: String) = openExternalWeb(context, url)

    /**
     * Shows [count] unread items on the app's launcher icon (0 clears it), through the launcher
     * badge broadcast that launchers with badges listen to.
     */
    @JvmStatic
    fun setBadgeCount(count: Int, context: Context) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", maxOf(count, 0))
            .putExtra("badge_count_package_name", launcher.packageName)
            .putExtra("badge_count_class_name", launcher.className)
        context.sendBroadcast(intent)
    }

    /** A task already finished with [result]. */
    @JvmStatic
    fun <T> completedTask(result: T): Task<T> = Tasks.forResult(result)

    /** The same as [completedTask], under the name the heartbeat code uses. */
    @JvmStatic
    fun <T> completed(result: T): Task<T> = Tasks.forResult(result)

    /** Runs [callable] on [executor]; the task finishes with its result or its exception. */
    @JvmStatic
    fun <T> submit(callable: Callable<T>, executor: Executor): Task<T> = Tasks.call(executor, callable)
}
