/*
 * Binds a search result layout rooted at a LinearLayoutCompat. It holds the result RecyclerView
 * and a StatusLayout, and getSearchResultList gives a second name for the resultList field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

import group.deny.app.widgets.StatusLayout;

public final class SearchResultBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView resultList;
    public final StatusLayout resultStatus;
    
    /**
     * Stores the three views unchecked; only bind guarantees they are present.
     */
    public SearchResultBinding(LinearLayoutCompat root, RecyclerView resultList, StatusLayout resultStatus) { this.root = root; this.resultList = resultList; this.resultStatus = resultStatus; }
    /**
     * Checks search_result_list before search_result_status, so when both are missing the message
     * names the list. The root cast runs only once both are found.
     */
    @NonNull
    public static SearchResultBinding bind(@NonNull View view) { int id = R.id.search_result_list; RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.search_result_list); if (resultList != null) { id = R.id.search_result_status; StatusLayout resultStatus = (StatusLayout) ViewBindings.findChildViewById(view, R.id.search_result_status); if (resultStatus != null) { return new SearchResultBinding((LinearLayoutCompat) view, resultList, resultStatus); } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    /** The resultList view, under the name callers also use for it. */
    @NonNull
    public RecyclerView getSearchResultList() {
        // Returns the resultList field, so both names always reach one RecyclerView.
        return resultList;
    }

    @Override
    public final View getRoot() { return root; }
}
