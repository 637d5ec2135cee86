/*
 * Two-argument function adapter dispatching on kind. Kind 0 casts its arguments to a Boolean and
 * an ItemSensorData and forwards them, with the owner, to
 * SearchResultController.onBookItemVisibleChanged, returning its result.
 */
package searchui;

import app.callbacks.ItemSensorData;

import com.cylemex.app.ui.search.result.SearchResultController;

import kotlin.jvm.functions.Function2;


/**
 * kind 0 expects a SearchResultController owner; the wrong pairing fails with ClassCastException.
 */
public final class SearchLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public SearchLambda(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool;
        switch (this.kind) {
            case 0:
                bool = (Boolean) obj;
                ItemSensorData sensorItem = (ItemSensorData) obj2;
                return SearchResultController.onBookItemVisibleChanged((SearchResultController) this.owner, bool, sensorItem);
            default:
                // A bad kind is not rejected at construction; it fails only when the function is
                // invoked.
                throw new IllegalArgumentException("No such kind: " + this.kind);
        }
    }
}
