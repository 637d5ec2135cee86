/*
 * Binds the home page layout: a ConstraintLayout root holding a list, a pull-to-refresh wrapper, a
 * rewards panel and its close button, a status layout, a tab list, a tab-more button and a
 * category panel. bind looks up the eight children one after another, each nested inside the
 * previous success, so the constructor runs only when all of them are present. Otherwise it throws
 * with the resource name of the first absent id. Three getters return existing fields under other
 * names, so callers can use either form.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;
import com.cylemex.app.widgets.NestEpoxyRecyclerView;
import com.cylemex.app.widgets.ScrollChildSwipeRefreshLayout;
import group.deny.app.widgets.StatusLayout;

public final class HomePageBinding implements ViewBinding {
    public final ConstraintLayout categoryLayout;

    public final NestEpoxyRecyclerView listView;

    public final ScrollChildSwipeRefreshLayout refreshLayout;

    public final FrameLayout rewardsLayout;

    public final ImageView rewardsCloseButton;

    public final ConstraintLayout rootLayout;

    public final StatusLayout stateLayout;

    public final RecyclerView tabList;

    public final ImageView tabMoreButton;

    public HomePageBinding(ConstraintLayout rootLayout, NestEpoxyRecyclerView listView,
                             ScrollChildSwipeRefreshLayout refreshLayout, FrameLayout rewardsLayout,
                             ImageView rewardsCloseButton, StatusLayout stateLayout, RecyclerView tabList,
                             ImageView tabMoreButton, ConstraintLayout categoryLayout) {
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.rewardsLayout = rewardsLayout;
        this.rewardsCloseButton = rewardsCloseButton;
        this.stateLayout = stateLayout;
        this.tabList = tabList;
        this.tabMoreButton = tabMoreButton;
        this.categoryLayout = categoryLayout;
    }

    @NonNull
    public static HomePageBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id appears in the error: the list is checked first and the
        // category panel last.
        id = R.id.home_page_list;
        NestEpoxyRecyclerView listView = (NestEpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listView != null) {
            id = R.id.home_page_refresh;
            ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.home_page_rewards;
                FrameLayout rewardsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (rewardsLayout != null) {
                    id = R.id.home_page_rewards_close;
                    ImageView rewardsCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (rewardsCloseButton != null) {
                        id = R.id.home_page_state;
                        StatusLayout stateLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                        if (stateLayout != null) {
                            id = R.id.home_tab_list;
                            RecyclerView tabList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (tabList != null) {
                                id = R.id.iv_tab_more;
                                ImageView tabMoreButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (tabMoreButton != null) {
                                    id = R.id.layout_category;
                                    ConstraintLayout categoryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    // With eight nested checks, a missing category panel is
                                    // detected only after the seven earlier lookups succeed.
                                    if (categoryLayout != null) {
                                        // Constructor arguments are positional and categoryLayout
                                        // comes last, unlike the field order, so changes here must
                                        // keep the parameter list and this call in step.
                                        return
                                                new HomePageBinding((ConstraintLayout) rootView, listView, refreshLayout,
                                                rewardsLayout, rewardsCloseButton, stateLayout, tabList, tabMoreButton,
                                                categoryLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if home_page_rewards_close is absent, id was set to it just before the failed
        // lookup and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The listView view, under the name callers also use for it. */
    @NonNull
    public NestEpoxyRecyclerView getHomePageList() {
        // Returns the reference bind stored; nothing is looked up again.
        return listView;
    }

    /** The rewardsLayout view, under the name callers also use for it. */
    @NonNull
    public FrameLayout getHomePageRewards() {
        return rewardsLayout;
    }

    /** The categoryLayout view, under the name callers also use for it. */
    @NonNull
    public ConstraintLayout getLayoutCategory() {
        return categoryLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
