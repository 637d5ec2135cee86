package testsupport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import apiserver.ApiServer
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.mine.MineFragment
import com.cylemex.app.ui.splash.PrivacyAgreementDialog
import com.novelyouth.app.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/**
 * The host's part in tests: one API server stand-in on loopback for the whole run (the app builds
 * its base URL once), the launcher started from the manifest, the activities the app starts
 * started in turn, and the main looper idled while background work finishes.
 */
object AppHost {
    val api: ApiServer by lazy { ApiServer().start().useForApp() }

    /** Call before the app is created (a @BeforeClass): points the app at [api], emptied. */
    fun freshApi(): ApiServer = api.also { it.reset() }

    /** A device online on Wi-Fi, as the app expects it for its network work. */
    fun connectNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(manager)
        network.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED
            )
        )
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        network.setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The app of the test that last started one; WorkManager's queue outlives it in this JVM. */
    private var launched: Application? = null

    /** Starts the manifest's launcher activity as a device would, online. */
    fun launch(intent: Intent? = null): Activity {
        connectNetwork()
        val app = RuntimeEnvironment.getApplication()
        // Each test's app is a fresh install, so its first start finds no work queued by an earlier test's app.
        if (launched !== app) WorkManager.getInstance(app).cancelAllWork().result.get().also { launched = app }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launcher, 0) ?: error("no launcher activity")
        val start = (intent ?: launcher).setClassName(app, info.activityInfo.name)
        return start(start)
    }

    /** A fresh install started and its privacy agreement accepted: the main screen the splash opens. */
    fun openMain(): Activity {
        val splash = launch()
        dialog(splash, PrivacyAgreementDialog::class.java)!!.mBinding.privacyAgree.performClick()
        waitUntil { splash.isFinishing }
        return next()!!
    }

    /** Starts [intent]'s activity as the system would and idles the main looper. */
    fun start(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
        ).setup().get()
        idle()
        return activity
    }

    /** The next activity the app asked to start, started; null when it asked for none. */
    fun next(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        return intent.component?.let { start(intent) }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [ms] of the main looper's clock pass, running what falls due. */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper until [done] holds, while background threads (work, network) run. */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            pass(20)
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The main screen's third tab, selected: the mine page. */
    fun mineTab(main: MainActivity): MineFragment {
        val host = main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment
        host.binding.navigationView.selectedItemId = R.id.main_bottom_nav_mine
        idle()
        return host.childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /** A finger's tap on the row at [position] of [list], for lists that listen to touches. */
    fun tapRow(list: RecyclerView, position: Int) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        tap(list, (row.left + row.right) / 2f, (row.top + row.bottom) / 2f)
    }

    /** A finger's tap at ([x], [y]) of [view], handed down to whatever lies there. */
    fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** The dialog fragment of [type] that [activity] shows, if any. */
    fun <T : DialogFragment> dialog(activity: Activity, type: Class<T>): T? =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()
}
