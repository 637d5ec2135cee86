package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.novelyouth.app.R;
import com.cylemex.app.widgets.ScrollChildSwipeRefreshLayout;

import group.deny.app.widgets.StatusLayout;

/**
 * header is a nested binding over the header_root subtree, not a single view.
 */
public final class MessageListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MessageHeaderBinding2 header;
    public final EpoxyRecyclerView messageList;
    public final ScrollChildSwipeRefreshLayout refreshLayout;
    public final StatusLayout listState;
    public final StatusLayout pageState;
    public final Toolbar toolbar;

    public MessageListBinding(CoordinatorLayout root, MessageHeaderBinding2 header, EpoxyRecyclerView messageList, ScrollChildSwipeRefreshLayout refreshLayout, StatusLayout listState, StatusLayout pageState, Toolbar toolbar) { this.root = root; this.header = header; this.messageList = messageList; this.refreshLayout = refreshLayout; this.listState = listState; this.pageState = pageState; this.toolbar = toolbar; }
    /**
     * header_root is checked here, then MessageHeaderBinding2.bind() checks its own children. That
     * call can throw its own NullPointerException, naming an ID inside the header, before any
     * later view here is checked. header_root must be a ConstraintLayout for the nested cast to
     * succeed. topPanel is required but not kept. The root must be a CoordinatorLayout.
     */
    @NonNull
    public static MessageListBinding bind(@NonNull View view) { int id = R.ViewIds.header_root; View headerView = je.n_2.c(R.ViewIds.header_root, view); if (headerView != null) { MessageHeaderBinding2 header = MessageHeaderBinding2.bind(headerView); id = R.ViewIds.message_list; EpoxyRecyclerView messageList = (EpoxyRecyclerView) je.n_2.c(R.ViewIds.message_list, view); if (messageList != null) { id = R.ViewIds.message_list_refresh; ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) je.n_2.c(R.ViewIds.message_list_refresh, view); if (refreshLayout != null) { id = R.ViewIds.message_list_state; StatusLayout listState = (StatusLayout) je.n_2.c(R.ViewIds.message_list_state, view); if (listState != null) { id = R.ViewIds.message_page_state; StatusLayout pageState = (StatusLayout) je.n_2.c(R.ViewIds.message_page_state, view); if (pageState != null) { id = R.ViewIds.toolbar; Toolbar toolbar = (Toolbar) je.n_2.c(R.ViewIds.toolbar, view); if (toolbar != null) { id = com.appsflyer.R.id.topPanel; if (je.n_2.c(com.appsflyer.R.id.topPanel, view) != null) { return new MessageListBinding((CoordinatorLayout) view, header, messageList, refreshLayout, listState, pageState, toolbar); } } } } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
