package com.cylemex.app.ui.player

import android.view.View

/** The player's clicks: kind 1 retries loading after an error. */
class FragmentClickListener(private val fragment: DramaPlayFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> fragment.retry()
        }
    }
}
