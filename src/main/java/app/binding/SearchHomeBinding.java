/*
 * Binds a search home page whose root is a NestedScrollView. It groups an ad container, a
 * recommendation RecyclerView, history and hot-search FlowLayouts and their title texts. bind
 * requires eight child ids, stores seven of them, and throws naming the first one it cannot find.
 * A getter gives a second name for the recommendTitle field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

import elritix.io.component.widget.FlowLayout;

public final class SearchHomeBinding implements ViewBinding {
    public final NestedScrollView root;
    public final FrameLayout adContainer;
    /**
     * Comes from search_hint_recommend_list, while recommendTitle comes from the separate id
     * search_recommend_title.
     */
    public final RecyclerView recommendList;
    public final TextView historyClearAll;
    public final FlowLayout historyContainer;
    public final TextView historyTitle;
    /**
     * The hot-search container has a field, but its title search_hot_title is only checked for
     * presence, so no field gives access to that title.
     */
    public final FlowLayout hotContainer;
    public final TextView recommendTitle;

    /**
     * Stores the arguments as given, with no null checks of its own.
     */
    public SearchHomeBinding(NestedScrollView root, FrameLayout adContainer, RecyclerView recommendList, TextView historyClearAll, FlowLayout historyContainer, TextView historyTitle, FlowLayout hotContainer, TextView recommendTitle) { this.root = root; this.adContainer = adContainer; this.recommendList = recommendList; this.historyClearAll = historyClearAll; this.historyContainer = historyContainer; this.historyTitle = historyTitle; this.hotContainer = hotContainer; this.recommendTitle = recommendTitle; }
    /**
     * Checks the ids in a fixed order, starting with ad_container. For example, if everything up
     * to search_hot_container is present but search_hot_title is missing, id is
     * R.id.search_hot_title and the message names it, even though no field would have held that
     * view. The root cast to NestedScrollView happens only after all eight lookups succeed.
     */
    @NonNull
    public static SearchHomeBinding bind(@NonNull View view) { int id = R.id.ad_container; FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container); if (adContainer != null) { id = R.id.search_hint_recommend_list; RecyclerView recommendList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.search_hint_recommend_list); if (recommendList != null) { id = R.id.search_history_clear_all; TextView historyClearAll = (TextView) ViewBindings.findChildViewById(view, R.id.search_history_clear_all); if (historyClearAll != null) { id = R.id.search_history_container; FlowLayout historyContainer = (FlowLayout) ViewBindings.findChildViewById(view, R.id.search_history_container); if (historyContainer != null) { id = R.id.search_history_title; TextView historyTitle = (TextView) ViewBindings.findChildViewById(view, R.id.search_history_title); if (historyTitle != null) { id = R.id.search_hot_container; FlowLayout hotContainer = (FlowLayout) ViewBindings.findChildViewById(view, R.id.search_hot_container); if (hotContainer != null) { id = R.id.search_hot_title; if (ViewBindings.findChildViewById(view, R.id.search_hot_title) != null) { id = R.id.search_recommend_title; TextView recommendTitle = (TextView) ViewBindings.findChildViewById(view, R.id.search_recommend_title); if (recommendTitle != null) { return new SearchHomeBinding((NestedScrollView) view, adContainer, recommendList, historyClearAll, historyContainer, historyTitle, hotContainer, recommendTitle); } } } } } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    /** The recommendTitle view, under the name callers also use for it. */
    @NonNull
    public TextView getSearchRecommendTitle() {
        // Returns the recommendTitle field itself, so both names reach the same TextView.
        return recommendTitle;
    }

    @Override
    public final View getRoot() { return root; }
}
