/*
 * Describes one full-width native-ad row for an Epoxy RecyclerView list. buildView creates a
 * NativeAdItem view, bind copies this model's NativeAdState onto it, and handlePostBind then calls
 * bindAd so the ad renders with that state. The chained nativeAdItem setter must be called before
 * the model is added to a controller: addTo checks the assignedFields bit it sets, and reset
 * clears that bit. equals and hashCode cover only the base fields and the ad state, and Epoxy
 * diffing and the partial bind depend on them.
 */
package app.epoxy.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.cylemex.app.ui.home.epoxy_models.NativeAdItem;

import group.deny.ad.topon.NativeAdState;

import java.util.BitSet;

public final class NativeAdItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Ad state handed to the view on bind. It is required, is set only through the setter that
     * rejects null, and reset nulls it.
     */
    public NativeAdState nativeAdItem;
    /**
     * Records which required values were set. Bit 1 marks nativeAdItem, and addTo rejects the
     * model while that bit is clear.
     */
    public final BitSet assignedFields = new BitSet(2);

    /**
     * Runs after bind, so bindAd sees the state bind just copied onto the view. The check before
     * it fails if the model was mutated during the bind.
     */
    @Override
    public final void handlePostBind(Object object, int position) {
        NativeAdItem nativeAdItem = (NativeAdItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        nativeAdItem.bindAd();
    }

    /**
     * Registers with the controller, then requires that nativeAdItem was provided. A model built
     * or reset without calling the setter throws IllegalStateException here.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFields.get(1)) {
            throw new IllegalStateException("A value is required for nativeAdItem");
        }
    }

    /**
     * Only checks that nothing changed between addTo and binding. It writes no view state.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        NativeAdItem nativeAdItem = (NativeAdItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void bind(Object object) {
        NativeAdItem nativeAdItem = (NativeAdItem) object;
        nativeAdItem.nativeAdItem = this.nativeAdItem;
    }

    /**
     * The view is built in code rather than inflated. -1 and -2 are MATCH_PARENT width and
     * WRAP_CONTENT height, so the ad fills the row and sizes to its content.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        NativeAdItem nativeAdItem = new NativeAdItem(parent.getContext());
        nativeAdItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return nativeAdItem;
    }

    public final NativeAdItemModel withId(String id) {
        super.id(id);
        return this;
    }

    public final NativeAdItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        super.spanSizeOverride(spanSize);
        return this;
    }

    /**
     * Rejects null and marks bit 1 so addTo passes. It calls onMutation before the write, so Epoxy
     * can check the change before the field is replaced.
     */
    public final NativeAdItemModel nativeAdItem(NativeAdState nativeAdItem) {
        if (nativeAdItem == null) {
            throw new IllegalArgumentException("nativeAdItem cannot be null");
        }
        assignedFields.set(1);
        onMutation();
        this.nativeAdItem = nativeAdItem;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NativeAdItemModel)) return false;
        if (!super.equals(o)) return false;
        NativeAdItemModel that = (NativeAdItemModel) o;
        that.getClass();
        NativeAdState nativeAdItem = this.nativeAdItem;
        // Ad states match when equal by NativeAdState.equals or when both are null. This result
        // decides whether Epoxy treats the model as changed.
        if (nativeAdItem != null ? !nativeAdItem.equals(that.nativeAdItem) : that.nativeAdItem != null) {
            return false;
        }
        return true;
    }

    /**
     * Both layout hooks throw because the view comes from buildView, not from a layout resource.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Spans the whole row: in a 2-column grid, totalSpanCount 2 gives a span of 2.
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
        // Kept consistent with equals: the base hash times a fixed multiplier, plus the ad state's
        // hash, or 0 for a null state.
        int hashCode = super.hashCode() * 887503681;
        NativeAdState nativeAdItem = this.nativeAdItem;
        return hashCode + (nativeAdItem != null ? nativeAdItem.hashCode() : 0);
    }

    @Override
    public final NativeAdItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final NativeAdItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        // Casts to NativeAdItem before forwarding, so a view of another type fails with
        // ClassCastException.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (NativeAdItem) object);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        super.onVisibilityStateChanged(visibilityState, (NativeAdItem) object);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits makes addTo demand nativeAdItem again before the model is reused.
        assignedFields.clear();
        this.nativeAdItem = null;
        super.reset();
        return this;
    }

    @Override
    public final NativeAdItemModel show() {
        super.show();
        return this;
    }

    @Override
    public final NativeAdItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public final String toString() {
        return "NativeAdItemModel_{realPos_Int=0, nativeAdItem_Native=" + nativeAdItem + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        NativeAdItem nativeAdItem = (NativeAdItem) object;
        super.unbind(nativeAdItem);
        nativeAdItem.getClass();
    }

    @Override
    public final NativeAdItemModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final NativeAdItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    // Only rebinds the ad when it differs from the previously bound model's.
    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        NativeAdItem nativeAdItem = (NativeAdItem) object;
        // A previous model of another type gives nothing to diff against, so the ad state is
        // copied unconditionally.
        if (!(previouslyBoundModel instanceof NativeAdItemModel)) {
            nativeAdItem.nativeAdItem = this.nativeAdItem;
            return;
        }
        NativeAdItemModel that = (NativeAdItemModel) previouslyBoundModel;
        NativeAdState nativeAdItem2 = this.nativeAdItem;
        // When the states are equal, the view keeps the state already copied from the previous
        // model, which equals this one.
        if (nativeAdItem2 != null ? !nativeAdItem2.equals(that.nativeAdItem) : that.nativeAdItem != null) {
            nativeAdItem.nativeAdItem = this.nativeAdItem;
        }
        that.getClass();
    }

    @Override
    public final NativeAdItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final NativeAdItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final NativeAdItemModel id(CharSequence key1, CharSequence[] otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public final NativeAdItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
