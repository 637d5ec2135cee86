/*
 * Epoxy model that builds a DialogSixItem in code and pushes a book, a title, an in-library flag
 * and a click listener into it. Setters record the required fields in assignedAttributes, and
 * addTo throws when book or title is missing. A full bind copies every field and nulls the view's
 * other inputs. The bind that receives the previous model writes only the fields that differ, and
 * equals and hashCode cover the same fields, so Epoxy's diffing and that partial bind agree.
 * Visibility callbacks forward to the listeners held on the view.
 */
package app.ui.dialog

import android.view.View
import android.view.ViewGroup
import app.model.Book
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.cylemex.app.view.actiondialog.DialogSixItem
import app.func.Invoker4
import com.airbnb.epoxy.EpoxyViewHolder
import java.util.BitSet

class DialogSixItemModel : EpoxyModel<DialogSixItem>(), GeneratedModel<DialogSixItem> {

    /**
     * Bit 1 records that title was set and bit 3 that book was set; only those two bits are
     * checked in addTo, and reset clears them all.
     */
    val assignedAttributes = BitSet(8)

    var inLib: Boolean = false

    var title: String? = null

    var book: Book? = null

    var listener: Invoker4? = null

    fun title(title: String): DialogSixItemModel {
        assignedAttributes.set(1)
        // onMutation runs before the field changes so Epoxy can check that the model may still be
        // changed.
        onMutation()
        this.title = title
        return this
    }

    fun book(book: Book): DialogSixItemModel {
        assignedAttributes.set(3)
        onMutation()
        this.book = book
        return this
    }

    /**
     * inLib and listener set no bit, so they stay optional, with defaults false and null.
     */
    fun inLib(inLib: Boolean): DialogSixItemModel {
        onMutation()
        this.inLib = inLib
        return this
    }

    fun listener(listener: Invoker4?): DialogSixItemModel {
        onMutation()
        this.listener = listener
        return this
    }

    // Runs once the bind call has finished.
    override fun handlePostBind(view: DialogSixItem, position: Int) {
        // Fails if the model changed while binding; only after that check is the view asked to
        // bind itself, with all attributes already applied.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.bind()
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // A missing book is reported before a missing title, so a model lacking both fails with
        // the book message.
        if (!assignedAttributes.get(3)) {
            throw IllegalStateException("A value is required for book")
        }
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for title")
        }
    }

    // Runs before the view gets bound.
    override fun handlePreBind(holder: EpoxyViewHolder, view: DialogSixItem, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun bind(view: DialogSixItem) {
        bindAttributes(view)
    }

    public override fun buildView(parent: ViewGroup): View {
        // The view is created in code, full width with wrapped height, which is why
        // getDefaultLayout and layout throw.
        val view: View = DialogSixItem(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return view
    }

    fun bindAttributes(view: DialogSixItem) {
        // A full bind resets the visibility listeners, sensor data and recommendation to null so
        // nothing carries over from an earlier model; book!! and title!! throw if either was never
        // set.
        view.visibleChangeListener = null
        view.fullVisibleChangeListener = null
        view.book = book!!
        view.inLib = inLib
        view.sensorData = null
        view.listener = listener
        view.title = title!!
        view.recommend = null
    }

    fun id(key: String): DialogSixItemModel {
        super.id(key)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is DialogSixItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (inLib != other.inLib) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (book != other.book) {
            return false
        }
        // The listener counts only by presence: two models with different non-null listeners are
        // equal, so swapping one for another is not seen as a change.
        return (listener == null) == (other.listener == null)
    }

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Always takes the whole row, whatever the span count.
        return totalSpanCount
    }

    public override fun getViewType(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // Mixes the same fields that equals compares, with the listener counted only as 1 or 0 for
        // presence, so equal models give equal hashes.
        val inLibHash = (super.hashCode() * 28629151 + (if (inLib) 1 else 0)) * 31
        val titleHash = (inLibHash + (title?.hashCode() ?: 0)) * 961
        return ((titleHash + (book?.hashCode() ?: 0)) * 961 + (if (listener != null) 1 else 0)) * 961
    }

    override fun hide(): EpoxyModel<DialogSixItem> {
        super.hide()
        return this
    }

    override fun id(id: Long): EpoxyModel<DialogSixItem> {
        super.id(id)
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<DialogSixItem> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: DialogSixItem) {
        // States 3 and 4 report full visibility lost or gained, with the book id and the
        // recommendation id; with no recommendation the id string is "null". States 5 and 6 report
        // visible true or false with the sensor data. Any other state fires nothing, and each call
        // uses ?.invoke, so a null listener is skipped.
        when (visibilityState) {
            0 -> {
                view.book.name
            }

            1 -> {
                view.book.name
            }

            2 -> {
                view.book.name
            }

            3 -> {
                view.fullVisibleChangeListener?.invoke(
                    false,
                    view.book.bookId.toString(),
                    view.recommend?.id.toString()
                )
                view.book.name
            }

            4 -> {
                view.fullVisibleChangeListener?.invoke(
                    true,
                    view.book.bookId.toString(),
                    view.recommend?.id.toString()
                )
                view.book.name
            }

            5 -> {
                view.visibleChangeListener?.invoke(
                    true,
                    view.sensorData
                )
                view.book.name
                view.book.bookId
            }

            6 -> {
                view.visibleChangeListener?.invoke(false, view.sensorData)
                view.book.name
            }

            else -> {
            }
        }
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: DialogSixItem
    ) {
        view.book.name
        System.identityHashCode(view)
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            visibleHeight,
            visibleWidth,
            view
        )
    }

    override fun reset(): EpoxyModel<DialogSixItem> {
        // Clearing the bits means a reused model must get book and title again before addTo
        // accepts it.
        assignedAttributes.clear()
        inLib = false
        title = null
        book = null
        listener = null
        super.reset()
        return this
    }

    override fun show(): EpoxyModel<DialogSixItem> {
        super.show()
        return this
    }

    override fun spanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): EpoxyModel<DialogSixItem> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun toString(): String {
        return "DialogSixItemModel_{inLib_Boolean=" + inLib + ", title_String=" + title +
            ", recommend_Recommend=null, book_Book=" + book + ", sensorData_ItemSensorData=null}" + super.toString()
    }

    override fun unbind(view: DialogSixItem) {
        super.unbind(view)
        // Drops the click and visibility listeners so a recycled view holds none of them.
        view.listener = null
        view.visibleChangeListener = null
        view.fullVisibleChangeListener = null
    }

    override fun bind(view: DialogSixItem, previouslyBoundModel: EpoxyModel<*>) {
        // With a different model type everything is bound; otherwise only changed fields are
        // written. For example, if only book differs from the previous model, just view.book is
        // set and title, inLib and listener stay as they are.
        if (previouslyBoundModel !is DialogSixItemModel) {
            bindAttributes(view)
        } else {
            if (book != previouslyBoundModel.book) {
                view.book = book!!
            }
            if (inLib != previouslyBoundModel.inLib) {
                view.inLib = inLib
            }
            // Matches equals: the listener is reassigned only when it goes from null to set or
            // back.
            if ((listener == null) != (previouslyBoundModel.listener == null)) {
                view.listener = listener
            }
            if (title != previouslyBoundModel.title) {
                view.title = title!!
            }
        }
    }

    override fun id(vararg ids: Number?): EpoxyModel<DialogSixItem> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<DialogSixItem> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<DialogSixItem> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<DialogSixItem> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<DialogSixItem> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<DialogSixItem> {
        super.id(key, id)
        return this
    }
}
