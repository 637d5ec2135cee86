package lambdas

import android.view.View
import app.shape.HighlightState
import app.shape.ShapeConstraint

/**
 * Builds a highlight of the message more-menu for the highlight guide: kind 7 highlights [view] (the
 * row's "more" button) and hangs [anchor] (the menu) below it, its end lined up with the button's end.
 */
class ViewLambda(private val kind: Int, private val view: View, private val anchor: View) : () -> HighlightState {
    override fun invoke(): HighlightState = when (kind) {
        7 -> HighlightState().apply {
            highlightView = view
            anchorView = anchor
            shapeTypes.clear()
            shapeTypes.add(ShapeConstraint.ANCHOR_CONSTRAINT)
            shapeTypes.add(ShapeConstraint.LOCATION_GRAVITY)
        }
        else -> throw IllegalArgumentException("No such kind: $kind")
    }
}
