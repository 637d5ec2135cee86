/*
 * Compares two lists of watch-history entries, each cast to DramaDetail, so DiffUtil can work out
 * the smallest set of list updates. Two entries are the same item when their short plays share an
 * id, and their contents match when episode and progress also match. No change payload is
 * produced, so a changed row is rebound in full.
 */
package com.cylemex.app.ui.history;

import androidx.recyclerview.widget.DiffUtil;

import app.drama.DramaDetail;

import java.util.List;

public final class HistoryDiffCallback extends DiffUtil.Callback {

    /**
     * Both lists must be assigned before DiffUtil runs, because the size and compare methods read
     * them directly.
     */
    public List oldList;
    public List newList;

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DramaDetail oldItem = (DramaDetail) this.oldList.get(oldItemPosition);
        DramaDetail newItem = (DramaDetail) this.newList.get(newItemPosition);
        return oldItem.getShortPlay().id == newItem.getShortPlay().id;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DramaDetail oldItem = (DramaDetail) this.oldList.get(oldItemPosition);
        DramaDetail newItem = (DramaDetail) this.newList.get(newItemPosition);
        boolean result = oldItem.getShortPlay().id == newItem.getShortPlay().id;
        Integer oldEpisode = oldItem.getEpisode();
        Integer newEpisode = newItem.getEpisode();
        // The == test matches two nulls or the same boxed instance before equals compares the
        // values; the non-short-circuit & still evaluates every comparison.
        result = result & (oldEpisode == newEpisode || oldEpisode.equals(newEpisode));
        Integer oldProgress = oldItem.getProgress();
        Integer newProgress = newItem.getProgress();
        return result & (oldProgress == newProgress || oldProgress.equals(newProgress));
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returning null means a changed row gets a full rebind rather than a partial update.
        return null;
    }
}
