/*
 * Epoxy model for a LoadMoreViewItem that is built in code, with one bindable flag, night, and an
 * optional callback after each bind. Chained setters go through onMutation, addTo registers the
 * model with a controller and stores its state, and the pre- and post-bind hooks check that this
 * state has not changed since. bind and the diffing bind copy night to the view, and
 * handlePostBind then calls applyTheme. equals and hashCode depend on night and on whether a
 * callback is set.
 */
package app.epoxy.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.cylemex.app.ui.home.epoxy_models.LoadMoreViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LoadMoreViewItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Called in handlePostBind before the state check; its presence, not its identity, is part of
     * equality.
     */
    public Function3<? super LoadMoreViewItemModel, ? super LoadMoreViewItem, ? super Integer, Unit> analyticsTracker;
    /**
     * Starts false and reset restores it; bind copies it to the view.
     */
    public boolean night = false;

    /**
     * After bind: the callback, then validation, so a model change made by the callback is caught,
     * then applyTheme on the view.
     */
    @Override
    public final void handlePostBind(Object object, int position) {
        LoadMoreViewItem loadMoreViewItem = (LoadMoreViewItem) object;
        if (this.analyticsTracker != null) {
            this.analyticsTracker.invoke(this, loadMoreViewItem, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        loadMoreViewItem.applyTheme();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state at add time, which both validate calls compare against.
        addWithDebugValidation(controller);
    }


    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        LoadMoreViewItem loadMoreViewItem = (LoadMoreViewItem) object;
        // Detects a change between addTo and this bind and throws if one occurred.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Plain bind with no earlier model, so setNight runs every time.
     */
    @Override
    public final void bind(Object obj) {
        ((LoadMoreViewItem) obj).setNight(this.night);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // Constructed from the parent's context, so no layout resource is used.
        LoadMoreViewItem loadMoreViewItem = new LoadMoreViewItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        loadMoreViewItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return loadMoreViewItem;
    }

    /**
     * Uses a constant string as the id, so models from this method all have the same id.
     */
    public final LoadMoreViewItemModel withDefaultId() {
        super.id("loadMoreViewItem");
        return this;
    }


    /**
     * Wraps spanSizeOverride; the callback replaces the full-width default of getSpanSize.
     */
    public final LoadMoreViewItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    public final LoadMoreViewItemModel night(boolean night) {
        // onMutation first, so a write to a model already added to a controller can be rejected.
        onMutation();
        this.night = night;
        return this;
    }

    /** Called after each bind with the model, the view and its position. */
    public final LoadMoreViewItemModel onBind(Function3<? super LoadMoreViewItemModel, ? super LoadMoreViewItem, ? super Integer, Unit> listener) {
        // Goes through onMutation like the other setters; a non-null value sets the callback bit
        // in hashCode.
        onMutation();
        this.analyticsTracker = listener;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Base state, such as the id, must match before the fields of this class are checked.
        if (!(obj instanceof LoadMoreViewItemModel) || !super.equals(obj)) {
            return false;
        }
        LoadMoreViewItemModel loadMoreViewItemModel = (LoadMoreViewItemModel) obj;
        // Only nullness is compared, so any two set callbacks count as equal.
        if ((this.analyticsTracker == null) != (loadMoreViewItemModel.analyticsTracker == null)) {
            return false;
        }
        return this.night == loadMoreViewItemModel.night;
    }

    /**
     * The view is built in buildView, so no default layout exists.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full width: for a total of 2 columns this returns 2.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }


    @Override
    public final int hashCode() {
        // 923521 equals 31 to the fourth. Base hash 1, callback set, night false:
        // (1*31+1)*923521+0 = 29552672.
        return (super.hashCode() * 31 + (this.analyticsTracker != null ? 1 : 0)) * 923521 + (this.night ? 1 : 0);
    }


    @Override
    public final LoadMoreViewItemModel hide() {
        super.hide();
        return this;
    }


    @Override
    public final LoadMoreViewItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }


    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (LoadMoreViewItem) view);
    }


    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (LoadMoreViewItem) view);
    }


    /**
     * Restores both defaults, then lets the base model reset its own state.
     */
    @Override
    public final EpoxyModel reset() {
        this.analyticsTracker = null;
        this.night = false;
        super.reset();
        return this;
    }


    @Override
    public final LoadMoreViewItemModel show() {
        super.show();
        return this;
    }


    @Override
    public final LoadMoreViewItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "LoadMoreViewItemModel_{night_Boolean=" + this.night + "}" + super.toString();
    }


    /**
     * Base unbind only; the view keeps its night value until it is next bound.
     */
    @Override
    public final void unbind(Object obj) {
        LoadMoreViewItem loadMoreViewItem = (LoadMoreViewItem) obj;
        super.unbind(loadMoreViewItem);
    }

    @Override
    public final LoadMoreViewItemModel id(Number[] numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public final LoadMoreViewItemModel show(boolean show) {
        super.show(show);
        return this;
    }


    /**
     * Compares with the model previously bound to this view. A different type forces setNight,
     * while the same type calls setNight only on a change, for example false to true.
     */
    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        LoadMoreViewItem loadMoreViewItem = (LoadMoreViewItem) obj;
        if (!(epoxyModel instanceof LoadMoreViewItemModel)) {
            loadMoreViewItem.setNight(this.night);
            return;
        }
        LoadMoreViewItemModel loadMoreViewItemModel = (LoadMoreViewItemModel) epoxyModel;
        boolean night = this.night;
        if (night != loadMoreViewItemModel.night) {
            loadMoreViewItem.setNight(night);
        }
    }

    @Override
    public final LoadMoreViewItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final LoadMoreViewItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final LoadMoreViewItemModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final LoadMoreViewItemModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }
}
