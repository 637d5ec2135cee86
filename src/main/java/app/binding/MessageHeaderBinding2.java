/*
 * Binds a message list header rooted at a ConstraintLayout. It keeps the unread count text after
 * confirming that an ic_system child exists.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class MessageHeaderBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView unreadCount;
    public MessageHeaderBinding2(ConstraintLayout root, ConstraintLayout container, TextView unreadCount) { this.root = root; this.container = container; this.unreadCount = unreadCount; }
    /**
     * Passes the same view as both root and container, so those two fields always hold one object.
     * The cast comes before any lookup, so a view that is not a ConstraintLayout throws
     * ClassCastException before the missing-view check runs.
     */
    @NonNull
    public static MessageHeaderBinding2 bind(@NonNull View view) { ConstraintLayout container = (ConstraintLayout) view; int id = R.id.ic_system; if (ViewBindings.findChildViewById(view, R.id.ic_system) != null) { id = R.id.tv_system_unread; TextView unreadCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_system_unread); if (unreadCount != null) { return new MessageHeaderBinding2(container, container, unreadCount); } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
