package com.cylemex.app.ui.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cylemex.app.BaseActivity

/**
 * The drama player screen: hosts DramaPlayFragment for the drama, episode and progress in its intent.
 */
class DramaPlayActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = DramaPlayFragment()
            fragment.arguments = intent.extras ?: routeArguments()
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    /** The drama and episode of an in-app route (UrlRouter): novelyouth://navigator/darma/play/<id>[/<episode>]. */
    private fun routeArguments(): Bundle? {
        val segments = intent.data?.pathSegments ?: return null
        val id = segments.getOrNull(2)?.toLongOrNull() ?: return null
        return Bundle().apply {
            putLong(EXTRA_DRAMA_ID, id)
            putInt(EXTRA_EPISODE, segments.getOrNull(3)?.toIntOrNull() ?: 1)
        }
    }

    companion object {
        const val EXTRA_DRAMA_ID = "drama_id"
        const val EXTRA_EPISODE = "episode"
        const val EXTRA_PROGRESS = "progress"
        const val EXTRA_SOURCE = "source"

        /** The launcher the feeds call: DramaPlayActivity.launcher.k(id, context, source). */
        val launcher: Companion
            get() = this

        /** Plays drama id from its first episode; source names the page it was opened from. */
        fun k(id: Long, context: Context, source: String) {
            context.startActivity(createIntent(context, id, 1, 0, source))
        }

        fun play(id: Long, context: Context, source: String) = k(id, context, source)

        /** Plays drama id from episode (1-based), progress seconds into it. */
        fun createIntent(context: Context, id: Long, episode: Int, progress: Int, source: String = "other"): Intent =
            Intent(context, DramaPlayActivity::class.java)
                .putExtra(EXTRA_DRAMA_ID, id)
                .putExtra(EXTRA_EPISODE, episode)
                .putExtra(EXTRA_PROGRESS, progress)
                .putExtra(EXTRA_SOURCE, source)
    }
}
