/*
 * Holds typed references to the views of a layout whose top view is a CoordinatorLayout, and
 * builds them from an already inflated view. The static bind method looks up each required child
 * by resource ID in a fixed order, stops at the first one it cannot find, and throws with that
 * ID's resource name. When all are found it passes them to the constructor, which only stores
 * them. getRoot hands back the top view so callers can place the whole layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.novelyouth.app.R;

public final class AccountBindBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * appleName, appleSwitch and linkToApple, and the matching facebook and google fields, form
     * three parallel groups filled from IDs of one pattern, for example apple_name, apple_switch
     * and link_to_apple.
     */
    public final TextView appleName;
    public final SwitchCompat appleSwitch;
    public final FrameLayout bindEmail;
    public final TextView emailName;
    public final TextView facebookName;
    public final SwitchCompat facebookSwitch;
    public final TextView googleName;
    public final SwitchCompat googleSwitch;
    public final ConstraintLayout linkToApple;
    public final ConstraintLayout linkToFacebook;
    public final ConstraintLayout linkToGoogle;
    public final Toolbar toolbar;

    /**
     * Stores each argument as given, with no checks of its own; bind is what guarantees every
     * argument was found, so calling this constructor directly skips that guarantee.
     */
    public AccountBindBinding(
            CoordinatorLayout rootView,
            TextView appleName,
            SwitchCompat appleSwitch,
            FrameLayout bindEmail,
            TextView emailName,
            TextView facebookName,
            SwitchCompat facebookSwitch,
            TextView googleName,
            SwitchCompat googleSwitch,
            ConstraintLayout linkToApple,
            ConstraintLayout linkToFacebook,
            ConstraintLayout linkToGoogle,
            Toolbar toolbar
    ) {
        this.root = rootView;
        this.appleName = appleName;
        this.appleSwitch = appleSwitch;
        this.bindEmail = bindEmail;
        this.emailName = emailName;
        this.facebookName = facebookName;
        this.facebookSwitch = facebookSwitch;
        this.googleName = googleName;
        this.googleSwitch = googleSwitch;
        this.linkToApple = linkToApple;
        this.linkToFacebook = linkToFacebook;
        this.linkToGoogle = linkToGoogle;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AccountBindBinding bind(@NonNull View rootView) {
        // Set before every lookup, so that when a lookup returns null and control leaves the
        // block, it still holds the ID of the view that was not found.
        int id;
        // A break out of this labelled block skips the return and falls through to the error path
        // below; the block can only be left normally by returning the finished binding.
        missingId:
        {
            id = R.id.apple_name;
            TextView appleName = (TextView) ViewBindings.findChildViewById(rootView, R.id.apple_name);
            if (appleName == null) break missingId;

            id = R.id.apple_switch;
            SwitchCompat appleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.apple_switch);
            if (appleSwitch == null) break missingId;

            // apple_title must be present for bind to succeed, but no field keeps it; the same
            // holds for facebook_title, google_title and topPanel further down.
            id = R.id.apple_title;
            TextView appleTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.apple_title);
            if (appleTitle == null) break missingId;

            id = R.id.bind_email;
            FrameLayout bindEmail = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bind_email);
            if (bindEmail == null) break missingId;

            id = R.id.email_name;
            TextView emailName = (TextView) ViewBindings.findChildViewById(rootView, R.id.email_name);
            if (emailName == null) break missingId;

            id = R.id.facebook_name;
            TextView facebookName = (TextView) ViewBindings.findChildViewById(rootView, R.id.facebook_name);
            if (facebookName == null) break missingId;

            id = R.id.facebook_switch;
            SwitchCompat facebookSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.facebook_switch);
            if (facebookSwitch == null) break missingId;

            id = R.id.facebook_title;
            TextView facebookTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.facebook_title);
            if (facebookTitle == null) break missingId;

            id = R.id.google_name;
            TextView googleName = (TextView) ViewBindings.findChildViewById(rootView, R.id.google_name);
            if (googleName == null) break missingId;

            id = R.id.google_switch;
            SwitchCompat googleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.google_switch);
            if (googleSwitch == null) break missingId;

            id = R.id.google_title;
            TextView googleTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.google_title);
            if (googleTitle == null) break missingId;

            id = R.id.link_to_apple;
            ConstraintLayout linkToApple = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.link_to_apple);
            if (linkToApple == null) break missingId;

            id = R.id.link_to_facebook;
            ConstraintLayout linkToFacebook = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.link_to_facebook);
            if (linkToFacebook == null) break missingId;

            id = R.id.link_to_google;
            ConstraintLayout linkToGoogle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.link_to_google);
            if (linkToGoogle == null) break missingId;

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) break missingId;

            // This ID comes from another package's generated R class rather than this app's, and
            // the AppBarLayout it finds is only checked for presence, not stored.
            id = com.appsflyer.R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
            if (topPanel == null) break missingId;

            // The cast assumes the layout's top view is a CoordinatorLayout; any other type throws
            // ClassCastException here, after every child check has already passed.
            return new AccountBindBinding(
                    (CoordinatorLayout) rootView,
                    appleName,
                    appleSwitch,
                    bindEmail,
                    emailName,
                    facebookName,
                    facebookSwitch,
                    googleName,
                    googleSwitch,
                    linkToApple,
                    linkToFacebook,
                    linkToGoogle,
                    toolbar
            );
        }
        // Trace: if every lookup through link_to_google succeeds and the toolbar lookup returns
        // null, id still holds R.id.toolbar, so the message ends with that ID's name in
        // package:id/toolbar form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
