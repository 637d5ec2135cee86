/*
 * Binds a message list screen rooted at a CoordinatorLayout. It combines a nested
 * MessageHeaderBinding2 for the header with the list, a refresh layout, two StatusLayouts and the
 * toolbar. bind finds the header_root child and hands it to MessageHeaderBinding2.bind before
 * checking the rest, so whenever the outer binding exists its header binding is complete too.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.novelyouth.app.R;
import com.cylemex.app.widgets.ScrollChildSwipeRefreshLayout;

import group.deny.app.widgets.StatusLayout;

public final class MessageListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * Built from the header_root child rather than from this root, so its own getRoot returns that
     * child.
     */
    public final MessageHeaderBinding2 header;
    public final EpoxyRecyclerView messageList;
    public final ScrollChildSwipeRefreshLayout refreshLayout;
    public final StatusLayout listState;
    public final StatusLayout pageState;
    public final Toolbar toolbar;

    /**
     * Stores the arguments unchecked; the nested header and all the views are only guaranteed
     * non-null when they come from bind.
     */
    public MessageListBinding(CoordinatorLayout root, MessageHeaderBinding2 header, EpoxyRecyclerView messageList, ScrollChildSwipeRefreshLayout refreshLayout, StatusLayout listState, StatusLayout pageState, Toolbar toolbar) { this.root = root; this.header = header; this.messageList = messageList; this.refreshLayout = refreshLayout; this.listState = listState; this.pageState = pageState; this.toolbar = toolbar; }
    /**
     * If header_root is absent, id still holds R.id.header_root and the message names it. If
     * header_root exists but lacks ic_system or tv_system_unread, the nested bind throws with that
     * inner id before message_list is ever looked up. topPanel is checked but not stored, and the
     * root cast to CoordinatorLayout runs last.
     */
    @NonNull
    public static MessageListBinding bind(@NonNull View view) { int id = R.id.header_root; View headerView = ViewBindings.findChildViewById(view, R.id.header_root); if (headerView != null) { MessageHeaderBinding2 header = MessageHeaderBinding2.bind(headerView); id = R.id.message_list; EpoxyRecyclerView messageList = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.message_list); if (messageList != null) { id = R.id.message_list_refresh; ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.message_list_refresh); if (refreshLayout != null) { id = R.id.message_list_state; StatusLayout listState = (StatusLayout) ViewBindings.findChildViewById(view, R.id.message_list_state); if (listState != null) { id = R.id.message_page_state; StatusLayout pageState = (StatusLayout) ViewBindings.findChildViewById(view, R.id.message_page_state); if (pageState != null) { id = R.id.toolbar; Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar); if (toolbar != null) { id = com.appsflyer.R.id.topPanel; if (ViewBindings.findChildViewById(view, com.appsflyer.R.id.topPanel) != null) { return new MessageListBinding((CoordinatorLayout) view, header, messageList, refreshLayout, listState, pageState, toolbar); } } } } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
