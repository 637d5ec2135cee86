package app.callbacks

import com.airbnb.epoxy.EpoxyModel

// One implementation of several callback interfaces; kind selects what each call does.
class DispatchAction(val kind: Int) : EpoxyModel.SpanSizeOverrideCallback {

    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        // Kind 0 uses section span sizes (a whole row). Every other kind uses feed span sizes (one
        // column).
        return when (kind) {
            0 -> spanCount
            else -> 1
        }
    }
}
