/*
 * Wraps a snapshot cast from the holder's target; a target of another type throws
 * ClassCastException.
 */
package consent;

import app.holder.TaggedHolder;

public final class ConsentState {
    public final ConsentSnapshot snapshot;

    public ConsentState(TaggedHolder holder) {
        this.snapshot = (ConsentSnapshot) holder.target;
    }
}
