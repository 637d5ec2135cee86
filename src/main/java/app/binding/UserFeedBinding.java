/*
 * Binds a feed screen with a CoordinatorLayout root, exposing its header text, toolbar,
 * RecyclerView list, swipe-refresh wrapper and status layout. bind also requires an AppBarLayout
 * under a top panel id taken from another package's R class, which is checked but not stored. Each
 * child is looked up in order, and a missing one raises a NullPointerException naming it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.novelyouth.app.R;
import com.cylemex.app.widgets.ScrollChildSwipeRefreshLayout;
import group.deny.app.widgets.StatusLayout;

public final class UserFeedBinding implements ViewBinding {
    public final AppCompatTextView headerText;

    public final RecyclerView feedList;

    public final ScrollChildSwipeRefreshLayout feedRefresh;

    public final StatusLayout feedStatus;

    public final CoordinatorLayout rootLayout;

    public final Toolbar toolbar;

    /**
     * The constructor takes the root third, after the header and toolbar, so positional callers
     * must follow this order rather than the field order.
     */
    public UserFeedBinding(AppCompatTextView headerText, Toolbar toolbar,
                             CoordinatorLayout rootLayout, RecyclerView feedList,
                             ScrollChildSwipeRefreshLayout feedRefresh, StatusLayout feedStatus) {
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.toolbar = toolbar;
        this.feedList = feedList;
        this.feedRefresh = feedRefresh;
        this.feedStatus = feedStatus;
    }

    @NonNull
    public static UserFeedBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.feed_header_text;
        AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = com.appsflyer.R.id.topPanel;
                // The top panel must be an AppBarLayout to pass the cast; once found it is not
                // kept.
                AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                if (topPanel != null) {
                    id = R.id.user_feed_list;
                    RecyclerView feedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (feedList != null) {
                        id = R.id.user_feed_refresh;
                        ScrollChildSwipeRefreshLayout feedRefresh = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                        if (feedRefresh != null) {
                            id = R.id.user_feed_status;
                            StatusLayout feedStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                            if (feedStatus != null) {
                                // The root cast requires a CoordinatorLayout at the top of the
                                // layout.
                                return
                                        new UserFeedBinding(headerText, toolbar, (CoordinatorLayout) rootView, feedList, feedRefresh, feedStatus);
                            }
                        }
                    }
                }
            }
        }
        // Example: with the header and toolbar found but the top panel absent, id holds the top
        // panel id and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The feedRefresh view, under the name callers also use for it. */
    @NonNull
    public ScrollChildSwipeRefreshLayout getUserFeedRefresh() {
        // Returns the final reference bind stored, so repeated calls give the same view.
        return feedRefresh;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
