package app.listener

import android.view.View

/**
 * A long-click listener that always reports the long click as handled, so the view shows no
 * default long-press behaviour (selection, context menu). [kind] 0 is the only kind in use.
 */
class ConstantLongClickListener(val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
