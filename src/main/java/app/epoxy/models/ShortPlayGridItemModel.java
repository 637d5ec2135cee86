/*
 * Describes one full-width short-play cell for an Epoxy RecyclerView list. buildView creates a
 * ShortPlayGridItem, bind copies the play, sensor data and three optional callbacks onto it, and
 * handlePostBind then calls bindView so the cell renders from those values. shortPlay and
 * sensorData must be set through their chained setters before addTo, which checks the
 * assignedFields bits those setters mark; reset clears every field and bit for reuse.
 * Visibility-state events are turned into calls on the callbacks stored on the view, passing the
 * view's sensor data. unbind clears the callbacks.
 */
package app.epoxy.models;

import app.callbacks.ItemSensorData;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.cylemex.app.ui.home.epoxy_models.ShortPlayGridItem;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShortPlayGridItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 1 marks shortPlay and bit 2 marks sensorData. Only these two bits are checked, by addTo.
     * realPosition and the listeners are optional and set no bit.
     */
    public final BitSet assignedFields = new BitSet(6);
    public int realPosition = 0;
    public ShortPlay shortPlay;
    public ItemSensorData sensorData;
    /**
     * visibleChangeListener and fullVisibleChangeListener receive a visibility flag plus the bound
     * sensor data. listener receives the ShortPlay. All three may stay null.
     */
    public Function2<Boolean, ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<Boolean, ItemSensorData, Unit> fullVisibleChangeListener = null;
    public Function1<ShortPlay, Unit> listener = null;

    @Override
    public final void handlePostBind(Object object, int position) {
        ShortPlayGridItem shortPlayGridItem = (ShortPlayGridItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind, so bindView reads the play, sensor data and callbacks bind just set on
        // the cell.
        shortPlayGridItem.bindView();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // sensorData is checked first, so when both required values are missing the message names
        // sensorData.
        if (!assignedFields.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!assignedFields.get(1)) {
            throw new IllegalStateException("A value is required for shortPlay");
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        ShortPlayGridItem shortPlayGridItem = (ShortPlayGridItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void bind(Object object) {
        ShortPlayGridItem shortPlayGridItem = (ShortPlayGridItem) object;
        // Full bind: every value is copied, with no comparison to earlier state.
        shortPlayGridItem.setVisibleChangeListener(visibleChangeListener);
        shortPlayGridItem.setFullVisibleChangeListener(fullVisibleChangeListener);
        shortPlayGridItem.sensorData = sensorData;
        shortPlayGridItem.setListener(listener);
        shortPlayGridItem.shortPlay = shortPlay;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        ShortPlayGridItem shortPlayGridItem = new ShortPlayGridItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the cell fills its span and
        // sizes to its content.
        shortPlayGridItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return shortPlayGridItem;
    }

    public final ShortPlayGridItemModel withId(String id) {
        super.id(id);
        return this;
    }

    public final ShortPlayGridItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        super.spanSizeOverride(spanSize);
        return this;
    }

    /**
     * Optional: it sets no bit, and realPosition keeps its default of 0 unless this is called. It
     * still counts in equals and hashCode.
     */
    public final ShortPlayGridItemModel realPosition(int realPosition) {
        onMutation();
        this.realPosition = realPosition;
        return this;
    }

    /**
     * Rejects null and marks bit 1 for addTo. onMutation runs before the write so Epoxy can check
     * the change first.
     */
    public final ShortPlayGridItemModel shortPlay(ShortPlay shortPlay) {
        if (shortPlay == null) {
            throw new IllegalArgumentException("shortPlay cannot be null");
        }
        assignedFields.set(1);
        onMutation();
        this.shortPlay = shortPlay;
        return this;
    }

    /**
     * Rejects null and marks bit 2 for addTo. onMutation runs before the write.
     */
    public final ShortPlayGridItemModel sensorData(ItemSensorData sensorData) {
        if (sensorData == null) {
            throw new IllegalArgumentException("sensorData cannot be null");
        }
        assignedFields.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    /**
     * The three listener setters accept null and set no bit. Only whether the value is null
     * affects equals, hashCode and the partial bind.
     */
    public final ShortPlayGridItemModel listener(Function1<ShortPlay, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final ShortPlayGridItemModel visibleChangeListener(Function2<Boolean, ItemSensorData, Unit> listener) {
        onMutation();
        this.visibleChangeListener = listener;
        return this;
    }

    public final ShortPlayGridItemModel fullVisibleChangeListener(Function2<Boolean, ItemSensorData, Unit> listener) {
        onMutation();
        this.fullVisibleChangeListener = listener;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShortPlayGridItemModel)) return false;
        if (!super.equals(o)) return false;
        ShortPlayGridItemModel that = (ShortPlayGridItemModel) o;
        that.getClass();
        if (realPosition != that.realPosition) {
            return false;
        }
        if (shortPlay != null ? !shortPlay.equals(that.shortPlay) : that.shortPlay != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        // Callbacks are compared only by whether they are null. Two models that differ only in
        // which non-null callback they hold compare equal, so diffing sees no change between them.
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans the whole row: with totalSpanCount 3 the cell takes all 3 spans.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals. Each callback adds 1 when set and 0 when null, so only its
        // presence affects the hash, never its identity.
        int hashCode = (super.hashCode() * 28629151 + realPosition) * 31;
        ShortPlay shortPlay = this.shortPlay;
        hashCode = (hashCode + (shortPlay != null ? shortPlay.hashCode() : 0)) * 31;
        ItemSensorData sensorData = this.sensorData;
        hashCode = (hashCode + (sensorData != null ? sensorData.hashCode() : 0)) * 31;
        hashCode = (hashCode + (visibleChangeListener != null ? 1 : 0)) * 31;
        hashCode = (hashCode + (fullVisibleChangeListener != null ? 1 : 0)) * 31;
        return hashCode + (listener != null ? 1 : 0);
    }

    @Override
    public final ShortPlayGridItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final ShortPlayGridItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // Both layout hooks throw because the view comes from buildView, not from a layout
        // resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ShortPlayGridItem) object);
    }

    // States 3/4 report full-impression visibility, 5/6 partial-impression visibility.
    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        // Callbacks are read from the view, not from this model. What runs is whatever bind last
        // set, and after unbind has nulled them no callback fires.
        ShortPlayGridItem shortPlayGridItem = (ShortPlayGridItem) object;
        if (visibilityState == 3) {
            Function2 fullVisibleChangeListener = shortPlayGridItem.getFullVisibleChangeListener();
            if (fullVisibleChangeListener != null) {
                // Full-visibility callback: state 3 passes false and state 4 passes true, each
                // with the view's sensor data.
                fullVisibleChangeListener.invoke(Boolean.FALSE, shortPlayGridItem.getSensorData());
            }
        } else if (visibilityState == 4) {
            Function2 fullVisibleChangeListener2 = shortPlayGridItem.getFullVisibleChangeListener();
            if (fullVisibleChangeListener2 != null) {
                fullVisibleChangeListener2.invoke(Boolean.TRUE, shortPlayGridItem.getSensorData());
            }
        } else if (visibilityState == 5) {
            Function2 visibleChangeListener = shortPlayGridItem.getVisibleChangeListener();
            if (visibleChangeListener != null) {
                // Partial-visibility callback: state 5 passes true and state 6 passes false.
                visibleChangeListener.invoke(Boolean.TRUE, shortPlayGridItem.getSensorData());
            }
        } else if (visibilityState == 6) {
            Function2 visibleChangeListener2 = shortPlayGridItem.getVisibleChangeListener();
            if (visibleChangeListener2 != null) {
                visibleChangeListener2.invoke(Boolean.FALSE, shortPlayGridItem.getSensorData());
            }
        } else {
            // Any other state triggers no callback and only reaches the base handler below.
            shortPlayGridItem.getClass();
        }
        // The base handler runs after the callbacks for every state.
        super.onVisibilityStateChanged(visibilityState, shortPlayGridItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits makes addTo demand shortPlay and sensorData again before the model is
        // reused.
        assignedFields.clear();
        this.realPosition = 0;
        this.shortPlay = null;
        this.sensorData = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final ShortPlayGridItemModel show() {
        super.show();
        return this;
    }

    @Override
    public final ShortPlayGridItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public final String toString() {
        return "ShortPlayGridItemModel_{realPos_Int=" + realPosition + ", shortPlay_ShortPlay=" + shortPlay + ", sensorData_ItemSensorData=" + sensorData + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        ShortPlayGridItem shortPlayGridItem = (ShortPlayGridItem) object;
        super.unbind(shortPlayGridItem);
        // Callbacks are nulled so a recycled cell cannot report events for this model. The play
        // and sensor data stay on the view until the next bind replaces them.
        shortPlayGridItem.setVisibleChangeListener(null);
        shortPlayGridItem.setFullVisibleChangeListener(null);
        shortPlayGridItem.setListener(null);
    }

    @Override
    public final ShortPlayGridItemModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final ShortPlayGridItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final ShortPlayGridItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final ShortPlayGridItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final ShortPlayGridItemModel id(CharSequence key1, CharSequence[] otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public final ShortPlayGridItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    // Only rebinds values that differ from the previously bound model.
    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        ShortPlayGridItem shortPlayGridItem = (ShortPlayGridItem) object;
        // A previous model of another type gives nothing to diff against, so every value is
        // copied, as in the single-argument bind.
        if (!(previouslyBoundModel instanceof ShortPlayGridItemModel)) {
            shortPlayGridItem.setVisibleChangeListener(this.visibleChangeListener);
            shortPlayGridItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
            shortPlayGridItem.sensorData = this.sensorData;
            shortPlayGridItem.setListener(this.listener);
            shortPlayGridItem.shortPlay = this.shortPlay;
            return;
        }
        ShortPlayGridItemModel that = (ShortPlayGridItemModel) previouslyBoundModel;
        // A callback is replaced only when it goes from null to set or back. A swap between two
        // non-null callbacks leaves the previous model's callback on the view.
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            shortPlayGridItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            shortPlayGridItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        }
        // sensorData and shortPlay are rewritten only when they differ by equals, or when exactly
        // one side is null. Equal values already on the view are kept.
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            shortPlayGridItem.sensorData = this.sensorData;
        }
        if ((listener == null) != (that.listener == null)) {
            shortPlayGridItem.setListener(this.listener);
        }
        if (shortPlay != null ? !shortPlay.equals(that.shortPlay) : that.shortPlay != null) {
            shortPlayGridItem.shortPlay = this.shortPlay;
        }
        if (realPosition != that.realPosition) {
            shortPlayGridItem.getClass();
        }
    }
}
