package group.deny.highlight

import androidx.fragment.app.FragmentActivity

/**
 * The highlight guide of one activity: it owns the mask that steps through the highlighted views.
 */
class HighlightGuide(host: FragmentActivity) {
    internal val impl = HighlightImpl(host)

    /** Removes the guide's mask at once. */
    fun dismiss() = impl.dismiss()
}
