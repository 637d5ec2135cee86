/*
 * Click handler for a SearchResultFragment whose action depends on kind. Kind 1 runs a search
 * through the fragment's view model with its current keyword. Every other kind clears the search
 * focus, but only when the host activity is a SearchActivity. Each branch then reports the click
 * to the analytics auto-track helper.
 */
package searchui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cylemex.app.ui.search.SearchActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchResultFragment fragment;

    public SearchClickListener(SearchResultFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is detached, so a
                // late click fails here instead of being ignored.
                FragmentActivity activity = this.fragment.requireActivity();
                if (activity instanceof SearchActivity) {
                    ((SearchActivity) activity).clearSearchFocus();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                SearchResultFragment fragment = this.fragment;
                fragment.getViewModel().search(fragment.getKeyword());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                FragmentActivity activity2 = this.fragment.requireActivity();
                if (activity2 instanceof SearchActivity) {
                    ((SearchActivity) activity2).clearSearchFocus();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
