/*
 * Epoxy model that creates a SearchResultItem in code and binds a short play, sensor data, a
 * position and two callbacks to it. The five setters call onMutation before writing, and shortPlay
 * and sensorData also mark a bit in assignedFlags that addTo requires. Binding copies every
 * property, or, when the previous model is of this class, only those that changed. Callbacks count
 * as changed only when their nullness differs, as in equals and hashCode. unbind drops the
 * callbacks and clears the view's cache, while reset restores every default.
 */
package searchui;

import android.view.View;
import android.view.ViewGroup;

import app.callbacks.ItemSensorData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.cylemex.app.ui.search.result.SearchResultItem;

import java.util.BitSet;

public final class SearchResultItemModel extends EpoxyModel implements GeneratedModel {
    public ShortPlay shortPlay;
    public ItemSensorData sensorData;
    /**
     * Bit 1 records that shortPlay was set and bit 2 that sensorData was set; no other bit is
     * used.
     */
    public final BitSet assignedFlags = new BitSet(6);
    public int realPos = 0;
    public kotlin.jvm.functions.Function2<? super ShortPlay, ? super Integer, kotlin.Unit> listener = null;
    public kotlin.jvm.functions.Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibilityChangeListener = null;

    @Override
    public final void handlePostBind(Object obj, int position) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        searchResultItem.bindShortPlay();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The base add runs before the checks, and sensorData is checked first, so a model lacking
        // both reports sensorData.
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet flags = this.assignedFlags;
        if (!flags.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!flags.get(1)) {
            throw new IllegalStateException("A value is required for shortPlay");
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final void bind(Object obj) {
        com.cylemex.app.ui.search.result.SearchResultItem searchResultItem = (com.cylemex.app.ui.search.result.SearchResultItem) obj;
        searchResultItem.setVisibleChangeListener(this.visibilityChangeListener);
        searchResultItem.setFlItemClick(null);
        searchResultItem.setSensorData(this.sensorData);
        searchResultItem.setListener(this.listener);
        searchResultItem.setShortPlay(this.shortPlay);
        searchResultItem.realPos = this.realPos;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        com.cylemex.app.ui.search.result.SearchResultItem searchResultItem = new com.cylemex.app.ui.search.result.SearchResultItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the item takes the full parent width and a
        // height from its content.
        searchResultItem.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(-1, -2));
        return searchResultItem;
    }

    public final SearchResultItemModel shortPlay(ShortPlay shortPlay) {
        // The flag is set even for a null argument, so addTo accepts an explicit null shortPlay.
        assignedFlags.set(1);
        onMutation();
        this.shortPlay = shortPlay;
        return this;
    }

    public final SearchResultItemModel sensorData(ItemSensorData sensorData) {
        // As with shortPlay, an explicit null still satisfies the addTo check.
        assignedFlags.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public final SearchResultItemModel realPos(int realPos) {
        // realPos and both callbacks set no flag; if never called they keep 0 and null.
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public final SearchResultItemModel listener(kotlin.jvm.functions.Function2<? super ShortPlay, ? super Integer, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final SearchResultItemModel visibleChangeListener(kotlin.jvm.functions.Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> listener) {
        onMutation();
        this.visibilityChangeListener = listener;
        return this;
    }

    public final SearchResultItemModel withId(String s) {
        super.id(s);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        // Callbacks are compared only by whether they are null, so two models differing only in
        // callback instances are equal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchResultItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SearchResultItemModel searchResultItemModel = (SearchResultItemModel) obj;
        if (this.realPos != searchResultItemModel.realPos) {
            return false;
        }
        ShortPlay object1 = this.shortPlay;
        if (object1 != null ? !object1.equals(searchResultItemModel.shortPlay) : searchResultItemModel.shortPlay != null) {
            return false;
        }
        ItemSensorData object2 = this.sensorData;
        if (object2 != null ? !object2.equals(searchResultItemModel.sensorData) : searchResultItemModel.sensorData != null) {
            return false;
        }
        if ((this.listener == null) != (searchResultItemModel.listener == null)) {
            return false;
        }
        return (this.visibilityChangeListener == null) == (searchResultItemModel.visibilityChangeListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so asking for a layout resource always throws, as
        // layout(int) does.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns its first argument, the total span count, so in a grid each item fills a whole
        // row.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth and 961 is 31 squared; a callback adds 1 if it is non-null.
        // Example: with a base hash of 0, realPos 2 and everything else null, the value goes 62,
        // then 1922, then 1922 * 31 * 961 = 57258302.
        int i = (super.hashCode() * 28629151 + this.realPos) * 31;
        ShortPlay shortPlay = this.shortPlay;
        i = (i + (shortPlay != null ? shortPlay.hashCode() : 0)) * 31;
        ItemSensorData sensorData = this.sensorData;
        return ((i + (sensorData != null ? sensorData.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0)) * 961
                + (this.visibilityChangeListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float f, float f1, int i, int i2, Object obj) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        // The view logs its root state before the base class sees the visibility change.
        searchResultItem.logRootState();
        super.onVisibilityChanged(f, f1, i, i2, searchResultItem);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        // The view's onEvent gets the state before the base handler does.
        searchResultItem.onEvent(i);
        super.onVisibilityStateChanged(i, searchResultItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags makes addTo fail again until shortPlay and sensorData are set anew.
        this.assignedFlags.clear();
        this.realPos = 0;
        this.shortPlay = null;
        this.sensorData = null;
        this.listener = null;
        this.visibilityChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback b0_2Var) {
        super.spanSizeOverride(b0_2Var);
        return this;
    }

    @Override
    public final String toString() {
        // Callbacks are left out of the text.
        return "SearchResultItemModel_{realPos_Int=" + this.realPos + ", shortPlay_ShortPlay=" + this.shortPlay
                + ", sensorData_ItemSensorData=" + this.sensorData + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        // Callbacks and the click handler are removed and the cache emptied so a recycled view
        // keeps nothing from this model; shortPlay and sensorData stay on the view.
        super.unbind(searchResultItem);
        searchResultItem.setListener(null);
        searchResultItem.setFlItemClick(null);
        searchResultItem.setVisibleChangeListener(null);
        searchResultItem.getCache().clear();
    }

    @Override
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        // A previous model of another class cannot be compared, so every property is set as in
        // bind(Object).
        if (!(previousModel instanceof SearchResultItemModel)) {
            searchResultItem.setVisibleChangeListener(this.visibilityChangeListener);
            searchResultItem.setFlItemClick(null);
            searchResultItem.setSensorData(this.sensorData);
            searchResultItem.setListener(this.listener);
            searchResultItem.setShortPlay(this.shortPlay);
            searchResultItem.realPos = this.realPos;
        } else {
            // This branch never calls setFlItemClick, so the view keeps whatever click handler it
            // already has.
            SearchResultItemModel previous = (SearchResultItemModel) previousModel;
            kotlin.jvm.functions.Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibilityChangeListener = this.visibilityChangeListener;
            // A callback is pushed only when its nullness changes, so a new non-null callback
            // replacing an old non-null one does not reach the view.
            if ((visibilityChangeListener == null) != (previous.visibilityChangeListener == null)) {
                searchResultItem.setVisibleChangeListener(visibilityChangeListener);
            }
            ItemSensorData sensorData = this.sensorData;
            // Null-aware equals; the setter runs only on an actual change.
            if (sensorData != null ? !sensorData.equals(previous.sensorData) : previous.sensorData != null) {
                searchResultItem.setSensorData(this.sensorData);
            }
            kotlin.jvm.functions.Function2<? super ShortPlay, ? super Integer, kotlin.Unit> listener = this.listener;
            if ((listener == null) != (previous.listener == null)) {
                searchResultItem.setListener(listener);
            }
            ShortPlay shortPlay = this.shortPlay;
            if (shortPlay != null ? !shortPlay.equals(previous.shortPlay) : previous.shortPlay != null) {
                searchResultItem.setShortPlay(this.shortPlay);
            }
            int realPos = this.realPos;
            // realPos reaches the view as its realPos.
            if (realPos != previous.realPos) {
                searchResultItem.realPos = realPos;
            }
        }
    }
}
