/*
 * Epoxy model for a LoadMoreFailedItem view created in code, with a night flag and an optional
 * callback run after each bind. Setters mark the change through onMutation and return the model
 * for chaining, and addTo registers it with a controller and records its state for the debug
 * checks. handlePreBind and handlePostBind test that this state still matches at bind time, and
 * bind copies night to the view. equals and hashCode use night and whether a callback is present.
 * withDefaultId gives a fixed string id.
 */
package app.epoxy.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.cylemex.app.ui.home.epoxy_models.LoadMoreFailedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LoadMoreFailedItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Invoked from handlePostBind with this model, the view and the adapter position. Only whether
     * it is null counts in equals and hashCode.
     */
    public Function3<? super LoadMoreFailedItemModel, ? super LoadMoreFailedItem, ? super Integer, Unit> analyticsTracker;
    /**
     * Default false, restored by reset; sent to the view through setNight.
     */
    public boolean night = false;

    /**
     * Order matters: the callback runs, then the state check, so a change the callback makes is
     * reported, and applyTheme runs last on the bound view.
     */
    @Override
    public final void handlePostBind(Object object, int position) {
        LoadMoreFailedItem loadMoreFailedItem = (LoadMoreFailedItem) object;
        if (this.analyticsTracker != null) {
            this.analyticsTracker.invoke(this, loadMoreFailedItem, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        loadMoreFailedItem.applyTheme();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Base registration comes first; addWithDebugValidation then stores the state that the
        // later validate calls compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        LoadMoreFailedItem loadMoreFailedItem = (LoadMoreFailedItem) object;
        // Throws if the model changed after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Used when there is no previous model to diff against, so night is set without comparison.
     */
    @Override
    public final void bind(Object obj) {
        ((LoadMoreFailedItem) obj).setNight(this.night);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // No inflation: the view is built directly, which is why both layout methods throw.
        LoadMoreFailedItem loadMoreFailedItem = new LoadMoreFailedItem(parent.getContext());
        // Width matches the parent (-1) and height wraps the content (-2).
        loadMoreFailedItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return loadMoreFailedItem;
    }

    /**
     * Fixed id string, so every model built through this method shares the same id.
     */
    public final LoadMoreFailedItemModel withDefaultId() {
        super.id("loadMoreFailedItem");
        return this;
    }


    /**
     * Delegates to spanSizeOverride; a callback set here is used in place of the full-row default
     * from getSpanSize.
     */
    public final LoadMoreFailedItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    public final LoadMoreFailedItemModel night(boolean night) {
        // onMutation precedes the assignment so Epoxy can reject writes to a model already added
        // to a controller.
        onMutation();
        this.night = night;
        return this;
    }

    /** Called after each bind with the model, the view and its position. */
    public final LoadMoreFailedItemModel onBind(Function3<? super LoadMoreFailedItemModel, ? super LoadMoreFailedItem, ? super Integer, Unit> listener) {
        // Marks the change before storing the listener; setting a non-null listener changes the
        // hash.
        onMutation();
        this.analyticsTracker = listener;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type, or a difference in base model state such as the id, makes the models
        // unequal.
        if (!(obj instanceof LoadMoreFailedItemModel) || !super.equals(obj)) {
            return false;
        }
        LoadMoreFailedItemModel loadMoreFailedItemModel = (LoadMoreFailedItemModel) obj;
        // Two non-null callbacks are treated as equal whatever they do.
        if ((this.analyticsTracker == null) != (loadMoreFailedItemModel.analyticsTracker == null)) {
            return false;
        }
        return this.night == loadMoreFailedItemModel.night;
    }

    /**
     * Programmatic view only; asking for a layout resource throws.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column, for example 4 in a 4-column grid, unless an override is set.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }


    @Override
    public final int hashCode() {
        // Multiplies by 31 and then by 923521 (31 to the fourth). With a base hash of 2, no
        // callback and night true: (2*31+0)*923521+1 = 57258303.
        return (super.hashCode() * 31 + (this.analyticsTracker != null ? 1 : 0)) * 923521 + (this.night ? 1 : 0);
    }


    @Override
    public final LoadMoreFailedItemModel hide() {
        super.hide();
        return this;
    }


    @Override
    public final LoadMoreFailedItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }


    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (LoadMoreFailedItem) view);
    }


    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (LoadMoreFailedItem) view);
    }


    /**
     * Fields go back to their defaults before the base reset runs.
     */
    @Override
    public final EpoxyModel reset() {
        this.analyticsTracker = null;
        this.night = false;
        super.reset();
        return this;
    }


    @Override
    public final LoadMoreFailedItemModel show() {
        super.show();
        return this;
    }


    @Override
    public final LoadMoreFailedItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "LoadMoreFailedItemModel_{night_Boolean=" + this.night + "}" + super.toString();
    }


    /**
     * Nothing on the view is cleared here; the next bind sets night again.
     */
    @Override
    public final void unbind(Object obj) {
        LoadMoreFailedItem loadMoreFailedItem = (LoadMoreFailedItem) obj;
        super.unbind(loadMoreFailedItem);
    }

    @Override
    public final LoadMoreFailedItemModel id(Number[] numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public final LoadMoreFailedItemModel show(boolean show) {
        super.show(show);
        return this;
    }


    /**
     * Diff bind. A previous model of another type leads to an unconditional setNight. For the same
     * type, setNight is called only when night changed, so rebinding with an equal value does no
     * view work.
     */
    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        LoadMoreFailedItem loadMoreFailedItem = (LoadMoreFailedItem) obj;
        if (!(epoxyModel instanceof LoadMoreFailedItemModel)) {
            loadMoreFailedItem.setNight(this.night);
            return;
        }
        LoadMoreFailedItemModel loadMoreFailedItemModel = (LoadMoreFailedItemModel) epoxyModel;
        boolean night = this.night;
        if (night != loadMoreFailedItemModel.night) {
            loadMoreFailedItem.setNight(night);
        }
    }

    @Override
    public final LoadMoreFailedItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final LoadMoreFailedItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final LoadMoreFailedItemModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final LoadMoreFailedItemModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }
}
