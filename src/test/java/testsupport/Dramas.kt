package testsupport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.AppDataProvider
import app.model.CollectEntry
import com.cylemex.app.ui.home.epoxy_models.ShortPlayGridItem
import com.cylemex.app.ui.player.DramaPlayActivity
import com.cylemex.app.ui.player.DramaPlayFragment
import extensions.withVip
import videoserver.VideoServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Dramas stored in the video service stand-in, and the app opened on them. */
object Dramas {
    /** Stores a drama of [total] episodes of [seconds] each in the video service; [status] 1 when all are out. */
    fun store(
        id: Long, title: String, total: Int, seconds: Int = 30, resolutions: List<String> = listOf("480p", "720p"),
        status: Int = 1, collects: Int = 0, countries: List<String> = emptyList(),
    ) {
        VideoHost.server.addDrama(VideoServer.Drama(id, title, listOf(VideoServer.Category(1, "Romance")), total,
            status == 1, collects = collects, episodeSeconds = seconds, resolutions = resolutions, countries = countries))
    }

    /** The player opened by a tap on drama [id] in the theater tab's feed, once it plays. */
    fun tap(main: Activity, id: Long): DramaPlayActivity {
        AppHost.waitUntil { find(main.window.decorView, id) != null }
        find(main.window.decorView, id)!!.performClick()
        return started()
    }

    /** The player started through its launcher as the app calls it from [from], once it plays. */
    fun play(from: Activity, id: Long, source: String = "other"): DramaPlayActivity {
        DramaPlayActivity.launcher.k(id, from, source)
        return started()
    }

    /** The player the app asked to start, once it plays. */
    fun started(): DramaPlayActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = shadowOf(app).nextStartedActivity!!
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        val player = AppHost.start(intent.setClassName(app, target)) as DramaPlayActivity
        AppHost.waitUntil { fragment(player).playerFragment != null }
        return player
    }

    private fun find(view: View, id: Long): View? {
        if (view is ShortPlayGridItem && view.shortPlay.id == id) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), id)?.let { return it }
        return null
    }

    /** The texts that [activity] shows. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first view of [type] that [activity] shows. */
    fun <T : View> view(activity: Activity, type: Class<T>): T = views(activity.window.decorView, type).first()

    fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), type) } else emptyList())

    /** The user's collected dramas (drama_collect). */
    fun collects(): List<CollectEntry> = AppDataProvider.createReadRepository().withVip().blockingGet()

    /** The user's watch records (drama_record). */
    fun records(): List<CollectEntry> = AppDataProvider.createReadRepository().loadDramaRecords(50).blockingFirst()

    fun fragment(player: Activity): DramaPlayFragment =
        (player as DramaPlayActivity).supportFragmentManager.fragments.filterIsInstance<DramaPlayFragment>().first()
}
