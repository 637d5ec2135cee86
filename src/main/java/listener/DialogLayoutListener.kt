package listener

import android.app.Dialog
import android.view.ViewTreeObserver

/**
 * Global-layout callbacks: [kind] 2 keeps a width-scaled dialog at 70% of the screen width after
 * each layout pass; kinds 0 and 1 run the [target]'s own layout callback (a Runnable or a
 * function).
 */
class DialogLayoutListener(val target: Any?, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            2 -> {
                val dialog = target as Dialog
                val screenWidth = dialog.context.resources.displayMetrics.widthPixels
                val window = dialog.window ?: return
                val width = (screenWidth * 0.7).toInt()
                if (screenWidth > 0 && window.attributes.width != width) {
                    window.attributes = window.attributes.apply { this.width = width }
                }
            }
            else -> when (val callback = target) {
                is Runnable -> callback.run()
                is Function0<*> -> callback.invoke()
            }
        }
    }

    /**
     * Kinds 0 and 1 wrap the same callback: one listener built to remove equals the one that was
     * added for that callback, so removeOnGlobalLayoutListener finds it.
     */
    override fun equals(other: Any?): Boolean =
        other is DialogLayoutListener && other.target === target &&
            (if (kind == 2) other.kind == 2 else other.kind != 2)

    override fun hashCode(): Int = System.identityHashCode(target)
}
