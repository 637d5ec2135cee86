package androidx.work.impl.model

import android.view.View
import com.cylemex.app.ui.player.DramaPlayFragment
import com.novelyouth.app.R

/**
 * The app's click handler under the name the tree calls it by; kind picks what target and data are. Kind 5:
 * the player overlay of DramaPlayFragment (data is the drama) — the episode entry opens the index sheet, the
 * more icon the speed/resolution menu.
 */
class l_2(private val target: Any, private val kind: Int, private val data: Any?, private val flag: Boolean) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                val fragment = target as DramaPlayFragment
                when (view.id) {
                    R.id.ll_choose_index -> fragment.showIndexDialog()
                    R.id.iv_more -> fragment.showMenuDialog()
                }
            }
        }
    }
}
