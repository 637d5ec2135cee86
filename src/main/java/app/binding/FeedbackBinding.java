/*
 * Binds a feedback layout rooted in a CoordinatorLayout to typed fields for a container, two
 * action text views and a toolbar. bind finds five children by id, keeps four of them plus the
 * root, and throws a NullPointerException naming the first id it cannot find. A binding returned
 * by bind therefore never holds a null field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.novelyouth.app.R;


public final class FeedbackBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView feedbackAction;

    @NonNull
    public final TextView feedbackActionMine;

    @NonNull
    public final Toolbar toolbar;

    public FeedbackBinding(
            @NonNull CoordinatorLayout root,
            @NonNull FrameLayout container,
            @NonNull TextView feedbackAction,
            @NonNull TextView feedbackActionMine,
            @NonNull Toolbar toolbar
    ) {
        this.root = root;
        this.container = container;
        this.feedbackAction = feedbackAction;
        this.feedbackActionMine = feedbackActionMine;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            // Checked first, so a missing app bar is reported ahead of any other view; it must
            // exist for bind to succeed, yet no field holds it.
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // feedbackAction and feedbackActionMine share the TextView type, so swapping their ids
            // or their constructor arguments would still compile.
            id = R.id.feedback_action;
            TextView feedbackAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackAction == null) {
                break missingId;
            }

            id = R.id.feedback_action_mine;
            TextView feedbackActionMine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackActionMine == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must itself be a CoordinatorLayout, or this cast throws ClassCastException.
            return new FeedbackBinding((CoordinatorLayout) rootView, container, feedbackAction, feedbackActionMine,
                    toolbar);
        }

        // Only reached by a break; the message uses the resource name of the last id assigned,
        // which is the one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
