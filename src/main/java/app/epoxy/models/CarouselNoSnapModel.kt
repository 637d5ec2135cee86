/*
 * Describes one full-width horizontal carousel row for an Epoxy list. It keeps the carousel's
 * settings in fields, builds the CarouselNoSnap view in code and copies the settings onto it when
 * Epoxy binds. setFlags records which optional setters were used, and both bind paths read it to
 * choose among the padding forms and between numViewsToShow and initialPrefetchCount. Epoxy calls
 * addTo when the model joins a controller, then handlePreBind, one of the bind overloads and
 * handlePostBind, and unbind when the view is recycled. equals and hashCode cover the same
 * settings the diffing bind compares, plus whether a listener is set.
 */
package app.epoxy.models

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import com.cylemex.app.ui.home.epoxy_models.CarouselNoSnap
import carousel.CarouselNoSnapModelBuilder as CarouselModelMarker
import java.util.BitSet

class CarouselNoSnapModel : EpoxyModel<CarouselNoSnap>(),
    GeneratedModel<CarouselNoSnap>,
    CarouselModelMarker {
    /**
     * Called from handlePostBind with this model, the view and the adapter position; equals and
     * hashCode look only at whether it is set, not at which listener it is.
     */
    var boundListener: OnModelBoundListener<CarouselNoSnapModel, CarouselNoSnap>? = null
    /**
     * Records which optional setters were used; this class reads bits 2, 3, 5, 6, 7 and 8, and
     * reset clears them all.
     */
    val setFlags: BitSet = BitSet(9)
    var scrollTo0: Boolean = false
    var itemDecoration: RecyclerView.ItemDecoration? = null
    var numViewsToShow: Float = 0.0f
    var initialPrefetchCount: Int = 0
    var paddingRes: Int = 0
    /**
     * Passed to setPaddingDp whenever none of bits 3, 7 and 8 is set, so -1 is what an
     * unconfigured carousel receives.
     */
    var paddingDp: Int = -1
    var models: List<EpoxyModel<*>>? = null
    var hasFixedSize: Boolean = false

    /**
     * models is required: if bit 2 of setFlags is unset after the model is registered, this throws
     * IllegalStateException, which keeps the models!! calls in the bind paths from failing later.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!setFlags[2]) {
            throw IllegalStateException("A value is required for setModels")
        }
    }

    // Runs after binding: notifies the listener, replaces the item decorations and optionally scrolls back to the start.
    override fun handlePostBind(view: CarouselNoSnap, position: Int) {
        boundListener?.onModelBound(this, view, position)
        // Runs after the listener, so a listener that changes this model during the callback is
        // reported here.
        validateStateHasNotChangedSinceAdded(
            "The model was changed during the bind call.", position)

        for (i in 0 until view.itemDecorationCount) {
            view.removeItemDecoration(view.getItemDecorationAt(i))
        }

        // Re-adds the decoration that bindProperties or the diffing bind stored on the view, so
        // the view ends up with at most that one decoration from this model.
        view.itemDecoration?.let { view.addItemDecoration(it) }

        // snapEnabled mirrors scrollTo0 as set during bind; post defers the scroll to the view's
        // message queue, so it runs after the current bind and any layout already queued.
        if (view.snapEnabled) {
            view.post { view.scrollToPosition(0) }
        }
    }


    /**
     * Checks that the model was not changed between being added to the controller and being bound;
     * it adds no view work before bind.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, view: CarouselNoSnap, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.", position)

    }

    // The builder changes fields directly, so it must be able to run the mutation check too.
    fun notifyMutation() {
        onMutation()
    }

    override fun bind(view: CarouselNoSnap) {
        bindProperties(view)
    }

    /**
     * Each group is resolved by precedence. For padding, bit 3 clears the padding, otherwise bit 7
     * uses paddingRes, otherwise bit 8 uses paddingDp, otherwise the default paddingDp of -1 is
     * used. For sizing, bit 5 wins over bit 6, and with neither set numViewsToShow (default 0.0f)
     * is applied.
     */
    fun bindProperties(view: CarouselNoSnap) {
        if (setFlags[3]) {
            view.setPadding(null)
        } else if (setFlags[7]) {
            view.setPaddingRes(paddingRes)
        } else if (setFlags[8]) {
            view.setPaddingDp(paddingDp)
        } else {
            view.setPaddingDp(paddingDp)
        }
        view.setHasFixedSize(hasFixedSize)
        if (setFlags[5]) {
            view.setNumViewsToShowOnScreen(numViewsToShow)
        } else if (setFlags[6]) {
            view.setInitialPrefetchItemCount(initialPrefetchCount)
        } else {
            view.setNumViewsToShowOnScreen(numViewsToShow)
        }
        // Throws NullPointerException if models is null; addTo guards this through bit 2.
        view.setModels(models!!)
        // Only a true scrollTo0 removes the item animator; false leaves whatever animator the view
        // already has.
        if (scrollTo0) {
            view.itemAnimator = null
        }
        view.snapEnabled = scrollTo0
        view.itemDecoration = itemDecoration
    }

    // Applies only the properties that differ from the previously bound model.
    override fun bind(view: CarouselNoSnap, previouslyBoundModel: EpoxyModel<*>) {
        // A previous model of another class gives no baseline to compare against, so every
        // property is applied.
        if (previouslyBoundModel !is CarouselNoSnapModel) {
            bindProperties(view)
            return
        }
        val that = previouslyBoundModel
        // Each branch calls the view only when the value differs from the previous model. Example:
        // the previous model used paddingRes (bit 7) and this one sets no padding bit; the branch
        // at 116 then resets the view to the default paddingDp.
        if (setFlags[3]) {
            if (!that.setFlags[3]) {
                view.setPadding(null)
            }
        } else if (setFlags[7]) {
            if (paddingRes != that.paddingRes) {
                view.setPaddingRes(paddingRes)
            }
        } else if (setFlags[8]) {
            if (paddingDp != that.paddingDp) {
                view.setPaddingDp(paddingDp)
            }
        } else if (!that.setFlags[3]) {
            if (that.setFlags[7] || that.setFlags[8]) {
                view.setPaddingDp(paddingDp)
            }
        } else {
            view.setPaddingDp(paddingDp)
        }
        if (hasFixedSize != that.hasFixedSize) {
            view.setHasFixedSize(hasFixedSize)
        }
        // Float.compare is used, so two NaN values count as equal and 0.0f and -0.0f count as
        // different. If neither model set bit 5 or 6, nothing is called; if only the previous one
        // did, the default numViewsToShow is reapplied.
        if (setFlags[5]) {
            if (java.lang.Float.compare(that.numViewsToShow, numViewsToShow) != 0) {
                view.setNumViewsToShowOnScreen(numViewsToShow)
            }
        } else if (setFlags[6]) {
            if (initialPrefetchCount != that.initialPrefetchCount) {
                view.setInitialPrefetchItemCount(initialPrefetchCount)
            }
        } else if (that.setFlags[5] || that.setFlags[6]) {
            view.setNumViewsToShowOnScreen(numViewsToShow)
        }
        // This uses List.equals, so an equal list of models in a new instance does not trigger
        // setModels.
        if (models != that.models) {
            view.setModels(models!!)
        }
        // The animator is removed only when switching to true; switching back to false leaves it
        // removed.
        if (scrollTo0 != that.scrollTo0) {
            if (scrollTo0) {
                view.itemAnimator = null
            }
            view.snapEnabled = scrollTo0
        }
        // Only presence is compared, matching equals, so replacing one non-null decoration with
        // another does not reach this assignment.
        if ((itemDecoration == null) != (that.itemDecoration == null)) {
            view.itemDecoration = itemDecoration
        }
    }

    /**
     * The view comes from buildView, so no layout resource exists; layout(Int) throws for the same
     * reason.
     */
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views created " + "programmatically.")
    }

    /**
     * Width fills the parent and height wraps the content; the params are MarginLayoutParams, so a
     * parent can apply margins to the row.
     */
    override fun buildView(parent: ViewGroup): View {
        val carousel = CarouselNoSnap(parent.context, null, 0)
        carousel.isNestedScrollingEnabled = false
        carousel.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        return carousel
    }

    /**
     * Each id overload delegates to EpoxyModel and returns this, so chained calls keep the
     * carousel model type.
     */
    override fun id(id: Long): EpoxyModel<CarouselNoSnap> {
        super.id(id)
        return this
    }

    override fun id(vararg idPrefixAndDynamicValues: Number): EpoxyModel<CarouselNoSnap> {
        super.id(*idPrefixAndDynamicValues)
        return this
    }

    override fun id(id: Long, suffix: Long): EpoxyModel<CarouselNoSnap> {
        super.id(id, suffix)
        return this
    }

    override fun id(id: CharSequence?): EpoxyModel<CarouselNoSnap> {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?, suffix: Long): EpoxyModel<CarouselNoSnap> {
        super.id(id, suffix)
        return this
    }

    override fun id(id: CharSequence?, vararg idPrefixAndDynamicValues: CharSequence): EpoxyModel<CarouselNoSnap> {
        super.id(id, *idPrefixAndDynamicValues)
        return this
    }

    // Id and span setters that do not return the model.
    fun applyId(id: Long) {
        super.id(id)
    }

    fun applyId(id1: Long, id2: Long) {
        super.id(id1, id2)
    }

    fun applyId(key: CharSequence) {
        super.id(key)
    }

    fun applyId(key: CharSequence, id: Long) {
        super.id(key, id)
    }

    fun applyId(key: CharSequence, vararg otherKeys: CharSequence) {
        super.id(key, *otherKeys)
    }

    fun applyId(vararg ids: Number) {
        super.id(*ids)
    }

    fun applySpanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?) {
        super.spanSizeOverride(callback)
    }

    override fun layout(layoutRes: Int): EpoxyModel<CarouselNoSnap> {
        throw UnsupportedOperationException(
            "Layout resources are unsupported with programmatic views.")
    }

    override fun show(): EpoxyModel<CarouselNoSnap> {
        super.show()
        return this
    }

    override fun show(show: Boolean): EpoxyModel<CarouselNoSnap> {
        super.show(show)
        return this
    }

    override fun hide(): EpoxyModel<CarouselNoSnap> {
        super.hide()
        return this
    }


    override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<CarouselNoSnap> {
        super.spanSizeOverride(spanSizeOverride)
        return this
    }

    /**
     * Returns every field to its declared default, including paddingDp of -1, and clears setFlags,
     * so addTo demands models again before reuse.
     */
    override fun reset(): EpoxyModel<CarouselNoSnap> {
        boundListener = null
        setFlags.clear()
        scrollTo0 = false
        itemDecoration = null
        models = null
        hasFixedSize = false
        numViewsToShow = 0.0f
        initialPrefetchCount = 0
        paddingRes = 0
        paddingDp = -1
        super.reset()
        return this
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: CarouselNoSnap) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleTop: Int,
        visibleBottom: Int,
        view: CarouselNoSnap,
    ) {
        super.onVisibilityChanged(percentVisibleHeight,
            percentVisibleWidth,
            visibleTop,
            visibleBottom,
            view)
    }

    /**
     * Epoxy saves this view's state when it is recycled and restores it for a model with the same
     * id.
     */
    override fun shouldSaveViewState(): Boolean {
        return true
    }

    override fun unbind(view: CarouselNoSnap) {
        super.unbind(view)

        // Clearing the stored decoration means a later handlePostBind on this view adds nothing
        // unless a new bind sets one again.
        view.itemDecoration = null

        // Drop the controller and the adapter so model listeners and other stuff is cleaned up.
        // This also removes and recycles the existing child views along with the adapter.
        view.clear()
    }

    /**
     * Always takes every span, so in a grid the carousel fills a whole row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Compares the same fields the diffing bind reads. Listener and decoration are compared by
     * presence only, and numViewsToShow uses Float.compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselNoSnapModel)  return false
        if (!super.equals(other)) return false

        if ((boundListener == null) != (other.boundListener == null))  return false

        if (scrollTo0 != other.scrollTo0)return false
        if ((itemDecoration == null) != (other.itemDecoration == null))  return false

        if (models != other.models)  return false

        if (hasFixedSize != other.hasFixedSize)  return false
        if (java.lang.Float.compare(other.numViewsToShow, numViewsToShow) != 0)  return false

        if (initialPrefetchCount != other.initialPrefetchCount)  return false

        if (paddingRes != other.paddingRes)  return false

        return paddingDp == other.paddingDp
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + if (boundListener != null) 1 else 0
        // three listener slots that are never set
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result + if (scrollTo0) 1 else 0
        result = 31 * result + if (itemDecoration != null) 1 else 0
        result = 31 * result + (models?.hashCode() ?: 0)
        // padding is always null
        result = 31 * result
        result = 31 * result + if (hasFixedSize) 1 else 0
        result = 31 * result + (if (numViewsToShow != 0.0f) java.lang.Float.floatToIntBits(
            numViewsToShow) else 0)
        result = 31 * result + initialPrefetchCount
        result = 31 * result + paddingRes
        result = 31 * result + paddingDp
        return result
    }

    override fun toString(): String {
        return "CarouselNoSnapModel_{" +
                "scrollTo0_Boolean=" + scrollTo0 +
                ", itemDecoration_ItemDecoration=" + itemDecoration +
                ", models_List=" + models +
                ", padding_Padding=" + null +
                ", hasFixedSize_Boolean=" + hasFixedSize +
                ", numViewsToShowOnScreen_Float=" + numViewsToShow +
                ", initialPrefetchItemCount_Int=" + initialPrefetchCount +
                ", paddingRes_Int=" + paddingRes +
                ", paddingDp_Int=" + paddingDp +
                "}" + super.toString()
    }
}
