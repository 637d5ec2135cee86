/*
 * A popup window tied to a fragment that, on dismissal, cancels and detaches its frame view's
 * animation before the base class finishes dismissing.
 */
package cytadex

import androidx.fragment.app.Fragment
import app.binding.TipTextBinding
import razerdp.basepopup.BasePopupWindow as o_2

class AnimatedPopup(
    fragment: Fragment,
    val title: String
) : o_2(fragment) {

    lateinit var mBinding: TipTextBinding

    override fun onDismiss() {
        val frame = mBinding.frame
        frame.animation.cancel()
        frame.clearAnimation()
        frame.animation = null
        super.onDismiss()
    }
}
