/*
 * Holds typed references to the views of a feed detail layout whose root is a CoordinatorLayout.
 * bind looks up six children by id in a fixed order and keeps five of them in final fields. It
 * either returns a new binding or throws a NullPointerException naming the first id it could not
 * find. Every field is set once in the constructor, so a binding always points at the tree it was
 * built from.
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

public final class FeedDetailBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final RecyclerView feedDetailList;

    @NonNull
    public final ScrollChildSwipeRefreshLayout feedDetailRefresh;

    @NonNull
    public final StatusLayout feedDetailStatus;

    @NonNull
    public final AppCompatTextView feedReplySubmit;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters are not in field order: feedReplySubmit and toolbar come before root. bind passes
     * arguments in this exact order, so any change here must be matched there.
     */
    public FeedDetailBinding(
            @NonNull AppCompatTextView feedReplySubmit,
            @NonNull Toolbar toolbar,
            @NonNull CoordinatorLayout root,
            @NonNull RecyclerView feedDetailList,
            @NonNull ScrollChildSwipeRefreshLayout feedDetailRefresh,
            @NonNull StatusLayout feedDetailStatus
    ) {
        this.root = root;
        this.feedDetailList = feedDetailList;
        this.feedDetailRefresh = feedDetailRefresh;
        this.feedDetailStatus = feedDetailStatus;
        this.feedReplySubmit = feedReplySubmit;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FeedDetailBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            // Lookups run in this order, so when several views are missing the error reports the
            // earliest one here, for example feed_detail_list before toolbar.
            id = R.id.feed_detail_list;
            RecyclerView feedDetailList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (feedDetailList == null) {
                break missingId;
            }

            id = R.id.feed_detail_refresh;
            ScrollChildSwipeRefreshLayout feedDetailRefresh =
                    (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (feedDetailRefresh == null) {
                break missingId;
            }

            id = R.id.feed_detail_status;
            StatusLayout feedDetailStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (feedDetailStatus == null) {
                break missingId;
            }

            id = R.id.feed_reply_submit;
            AppCompatTextView feedReplySubmit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (feedReplySubmit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The top panel must be present for bind to succeed, though the binding keeps no field
            // for it.
            id = com.appsflyer.R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout; any other type throws ClassCastException here,
            // and only after every child lookup has passed.
            return new FeedDetailBinding(feedReplySubmit, toolbar, (CoordinatorLayout) rootView, feedDetailList,
                    feedDetailRefresh, feedDetailStatus);
        }

        // Reached only through a break, with id still holding the failed lookup; getResourceName
        // turns it into the package:type/entry name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
