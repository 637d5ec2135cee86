/*
 * Epoxy model that builds a LoadMoreEndedItem view in code and binds one boolean, night, plus an
 * optional per-bind callback. A controller configures it through chained setters, which call
 * onMutation before they write, and then adds it with addTo. When a view is needed Epoxy calls
 * buildView, and on each bind it calls handlePreBind, then bind, then handlePostBind. equals and
 * hashCode cover night and whether a callback is set, and Epoxy's diffing and state checks compare
 * those values. No layout resource is accepted, and by default the item spans the full grid row.
 */
package app.epoxy.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.cylemex.app.ui.home.epoxy_models.LoadMoreEndedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LoadMoreEndedItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Optional callback run from handlePostBind. Only whether it is set counts in equals and
     * hashCode, so swapping one non-null listener for another does not make two models differ.
     */
    public Function3<? super LoadMoreEndedItemModel, ? super LoadMoreEndedItem, ? super Integer, Unit> analyticsTracker;

    /**
     * Pushed to the view by both bind methods; reset returns it to false.
     */
    public boolean night = false;

    /**
     * Runs after bind: the callback first, then the state check, then applyTheme. The check comes
     * after the callback, so a change the callback makes to the model is caught at this position.
     */
    @Override
    public final void handlePostBind(Object object, int position) {
        LoadMoreEndedItem loadMoreEndedItem = (LoadMoreEndedItem) object;
        if (this.analyticsTracker != null) {
            this.analyticsTracker.invoke(this, loadMoreEndedItem, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        loadMoreEndedItem.applyTheme();
    }


    @Override
    public final void addTo(EpoxyController controller) {
        // Registers with the controller, then records the model's state at add time so Epoxy's
        // debug checks can detect later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        LoadMoreEndedItem loadMoreEndedItem = (LoadMoreEndedItem) object;
        // Fails if night or the callback changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    /**
     * Full bind with no previous model, so night is set on the view unconditionally.
     */
    @Override
    public final void bind(Object obj) {
        ((LoadMoreEndedItem) obj).setNight(this.night);
    }


    @Override
    public final View buildView(ViewGroup parent) {
        // Built from the parent's context in code, so getDefaultLayout and layout are never
        // needed.
        LoadMoreEndedItem loadMoreEndedItem = new LoadMoreEndedItem(parent.getContext());
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        loadMoreEndedItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return loadMoreEndedItem;
    }

    /**
     * Sets a string id; Epoxy matches models across rebuilds by id when it diffs the list.
     */
    public final LoadMoreEndedItemModel withId(String id) {
        super.id(id);
        return this;
    }

    /**
     * Same as spanSizeOverride; a callback set here takes the place of the full-row width from
     * getSpanSize.
     */
    public final LoadMoreEndedItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    public final LoadMoreEndedItemModel night(boolean night) {
        // onMutation runs before the write so Epoxy can reject a change to a model that is already
        // added to a controller.
        onMutation();
        this.night = night;
        return this;
    }

    /** Called after each bind with the model, the view and its position. */
    public final LoadMoreEndedItemModel onBind(Function3<? super LoadMoreEndedItemModel, ? super LoadMoreEndedItem, ? super Integer, Unit> listener) {
        // Checked before the assignment, as in night. A non-null listener also sets the callback
        // bit in hashCode.
        onMutation();
        this.analyticsTracker = listener;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals compares the base model state, such as the id, before the fields of this
        // class are checked.
        if (!(obj instanceof LoadMoreEndedItemModel) || !super.equals(obj)) {
            return false;
        }
        LoadMoreEndedItemModel loadMoreEndedItemModel = (LoadMoreEndedItemModel) obj;
        // Compares nullness only, so two models holding different non-null callbacks still count
        // as equal.
        if ((this.analyticsTracker == null) != (loadMoreEndedItemModel.analyticsTracker == null)) {
            return false;
        }
        return this.night == loadMoreEndedItemModel.night;
    }


    /**
     * Views come only from buildView, so both layout hooks throw.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    /**
     * Takes the whole row; in a 3-column grid this returns 3, so the item sits on its own line.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }


    @Override
    public final int getViewType() {
        return 0;
    }


    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth. Example: base hash 0, callback set and night true give
        // (0*31+1)*923521+1 = 923522; with night false the result is 923521.
        return (super.hashCode() * 31 + (this.analyticsTracker != null ? 1 : 0)) * 923521 + (this.night ? 1 : 0);
    }


    @Override
    public final LoadMoreEndedItemModel hide() {
        super.hide();
        return this;
    }


    @Override
    public final LoadMoreEndedItemModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }


    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (LoadMoreEndedItem) view);
    }


    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (LoadMoreEndedItem) view);
    }


    /**
     * Clears both fields to their defaults before the base reset, leaving the model as if newly
     * constructed.
     */
    @Override
    public final EpoxyModel reset() {
        this.analyticsTracker = null;
        this.night = false;
        super.reset();
        return this;
    }


    @Override
    public final LoadMoreEndedItemModel show() {
        super.show();
        return this;
    }


    @Override
    public final LoadMoreEndedItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "LoadMoreEndedItemModel_{night_Boolean=" + this.night + "}" + super.toString();
    }


    /**
     * Only the base unbind has an effect; the view keeps its night setting until it is bound
     * again.
     */
    @Override
    public final void unbind(Object obj) {
        LoadMoreEndedItem loadMoreEndedItem = (LoadMoreEndedItem) obj;
        super.unbind(loadMoreEndedItem);
        loadMoreEndedItem.getClass();
    }

    @Override
    public final LoadMoreEndedItemModel id(Number[] numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public final LoadMoreEndedItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final LoadMoreEndedItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final LoadMoreEndedItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final LoadMoreEndedItemModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final LoadMoreEndedItemModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }


    /**
     * Diff bind against the model that last filled this view. A previous model of another type
     * forces setNight. A previous model of this type triggers setNight only when night differs:
     * previous false and this true calls setNight(true), while both true skips the call.
     */
    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        LoadMoreEndedItem loadMoreEndedItem = (LoadMoreEndedItem) obj;
        if (!(epoxyModel instanceof LoadMoreEndedItemModel)) {
            loadMoreEndedItem.setNight(this.night);
            return;
        }
        LoadMoreEndedItemModel loadMoreEndedItemModel = (LoadMoreEndedItemModel) epoxyModel;
        boolean night = this.night;
        if (night != loadMoreEndedItemModel.night) {
            loadMoreEndedItem.setNight(night);
        }
    }
}
