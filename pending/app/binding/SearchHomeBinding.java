package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.novelyouth.app.R;

import elritix.io.component.widget.FlowLayout;

/**
 * Typed references to the search home views, rooted at a NestedScrollView. When built by bind(),
 * none of them is null.
 */
public final class SearchHomeBinding implements ViewBinding {
    public final NestedScrollView root;
    public final FrameLayout adContainer;
    public final RecyclerView recommendList;
    public final TextView historyClearAll;
    public final FlowLayout historyContainer;
    public final TextView historyTitle;
    public final FlowLayout hotContainer;
    public final TextView recommendTitle;

    /**
     * Does no null checks; only bind() guarantees non-null fields.
     */
    public SearchHomeBinding(NestedScrollView root, FrameLayout adContainer, RecyclerView recommendList, TextView historyClearAll, FlowLayout historyContainer, TextView historyTitle, FlowLayout hotContainer, TextView recommendTitle) { this.root = root; this.adContainer = adContainer; this.recommendList = recommendList; this.historyClearAll = historyClearAll; this.historyContainer = historyContainer; this.historyTitle = historyTitle; this.hotContainer = hotContainer; this.recommendTitle = recommendTitle; }
    /**
     * Checks run in field order, and id always holds the ID checked last. The thrown
     * NullPointerException therefore names the first missing view. search_hot_title must exist but
     * has no field, while hotContainer is kept. The root is cast only after all checks pass.
     */
    @NonNull
    public static SearchHomeBinding bind(@NonNull View view) { int id = R.ViewIds.ad_container; FrameLayout adContainer = (FrameLayout) je.n_2.c(R.ViewIds.ad_container, view); if (adContainer != null) { id = R.ViewIds.search_hint_recommend_list; RecyclerView recommendList = (RecyclerView) je.n_2.c(R.ViewIds.search_hint_recommend_list, view); if (recommendList != null) { id = R.ViewIds.search_history_clear_all; TextView historyClearAll = (TextView) je.n_2.c(R.ViewIds.search_history_clear_all, view); if (historyClearAll != null) { id = R.ViewIds.search_history_container; FlowLayout historyContainer = (FlowLayout) je.n_2.c(R.ViewIds.search_history_container, view); if (historyContainer != null) { id = R.ViewIds.search_history_title; TextView historyTitle = (TextView) je.n_2.c(R.ViewIds.search_history_title, view); if (historyTitle != null) { id = R.ViewIds.search_hot_container; FlowLayout hotContainer = (FlowLayout) je.n_2.c(R.ViewIds.search_hot_container, view); if (hotContainer != null) { id = R.ViewIds.search_hot_title; if (je.n_2.c(R.ViewIds.search_hot_title, view) != null) { id = R.ViewIds.search_recommend_title; TextView recommendTitle = (TextView) je.n_2.c(R.ViewIds.search_recommend_title, view); if (recommendTitle != null) { return new SearchHomeBinding((NestedScrollView) view, adContainer, recommendList, historyClearAll, historyContainer, historyTitle, hotContainer, recommendTitle); } } } } } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
