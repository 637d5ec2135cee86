/*
 * Binds a web menu panel, rooted in a ConstraintLayout, to thirteen child views. bind walks
 * fifteen ids in alphabetical order, also requiring an icon and a title view that it does not
 * keep, and stops at the first missing id with a NullPointerException naming it. The back,
 * forward, refresh and report entries each pair a ConstraintLayout with its own top background
 * View. A line, a list, a frame, a close image and a title text make up the rest.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;


public final class WebMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout back;

    /**
     * The four top background fields and secondLine are plain View, so bind accepts any view class
     * under their ids.
     */
    @NonNull
    public final View backTopBg;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RecyclerView externalMenuList;

    @NonNull
    public final FrameLayout externalView;

    @NonNull
    public final ConstraintLayout forward;

    @NonNull
    public final View forwardTopBg;

    @NonNull
    public final ConstraintLayout refresh;

    @NonNull
    public final View refreshTopBg;

    @NonNull
    public final ConstraintLayout report;

    @NonNull
    public final View reportTopBg;

    @NonNull
    public final View secondLine;

    @NonNull
    public final TextView webMenuTitle;

    /**
     * bind passes arguments by position, and types repeat: five ConstraintLayout counting root,
     * and five plain View. A View parameter accepts any view, so even a ConstraintLayout argument
     * in the wrong slot compiles; keep this order in step with bind.
     */
    public WebMenuBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout back,
            @NonNull View backTopBg,
            @NonNull ImageView close,
            @NonNull RecyclerView externalMenuList,
            @NonNull FrameLayout externalView,
            @NonNull ConstraintLayout forward,
            @NonNull View forwardTopBg,
            @NonNull ConstraintLayout refresh,
            @NonNull View refreshTopBg,
            @NonNull ConstraintLayout report,
            @NonNull View reportTopBg,
            @NonNull View secondLine,
            @NonNull TextView webMenuTitle
    ) {
        this.root = root;
        this.back = back;
        this.backTopBg = backTopBg;
        this.close = close;
        this.externalMenuList = externalMenuList;
        this.externalView = externalView;
        this.forward = forward;
        this.forwardTopBg = forwardTopBg;
        this.refresh = refresh;
        this.refreshTopBg = refreshTopBg;
        this.report = report;
        this.reportTopBg = reportTopBg;
        this.secondLine = secondLine;
        this.webMenuTitle = webMenuTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WebMenuBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            // Order decides which missing view is reported: back is checked first and
            // web_menu_title last.
            id = R.id.back;
            ConstraintLayout back = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_top_bg;
            View backTopBg = ViewBindings.findChildViewById(rootView, id);
            if (backTopBg == null) {
                break missingId;
            }

            id = R.id.close;
            // Each cast trusts the layout; a view found under an id but of another class throws
            // ClassCastException rather than the missing-view error.
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.external_menu_list;
            RecyclerView externalMenuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (externalMenuList == null) {
                break missingId;
            }

            id = R.id.external_view;
            FrameLayout externalView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (externalView == null) {
                break missingId;
            }

            id = R.id.forward;
            ConstraintLayout forward = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (forward == null) {
                break missingId;
            }

            id = R.id.forward_top_bg;
            View forwardTopBg = ViewBindings.findChildViewById(rootView, id);
            if (forwardTopBg == null) {
                break missingId;
            }

            // Found under the id icon and required for bind to succeed, but only held in a local,
            // so the binding exposes no field for it.
            id = com.appsflyer.R.id.icon;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.refresh;
            ConstraintLayout refresh = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.refresh_top_bg;
            View refreshTopBg = ViewBindings.findChildViewById(rootView, id);
            if (refreshTopBg == null) {
                break missingId;
            }

            id = R.id.report;
            ConstraintLayout report = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.report_top_bg;
            View reportTopBg = ViewBindings.findChildViewById(rootView, id);
            if (reportTopBg == null) {
                break missingId;
            }

            id = R.id.second_line;
            View secondLine = ViewBindings.findChildViewById(rootView, id);
            if (secondLine == null) {
                break missingId;
            }

            // The view under title is required yet not kept; the exposed title field is
            // webMenuTitle, looked up next.
            id = com.appsflyer.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.web_menu_title;
            TextView webMenuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (webMenuTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; the thirteen children follow the constructor's
            // order.
            return new WebMenuBinding((ConstraintLayout) rootView, back, backTopBg, close, externalMenuList,
                    externalView, forward, forwardTopBg, refresh, refreshTopBg, report, reportTopBg, secondLine,
                    webMenuTitle);
        }

        // Reached only by a break; id still holds the failed lookup, whose resource name goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
