/*
 * Binds a web page layout rooted in a ConstraintLayout to a header, a status layout, a toolbar and
 * its image, a progress bar, a swipe refresh container and a WebView. bind casts the root before
 * any lookup, then checks eight ids in order and keeps seven children. An InsetsHeaderLayout under
 * header1 is required but not kept. The first missing id ends bind with a NullPointerException
 * naming it.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;
import com.cylemex.app.widgets.InsetsHeaderLayout;


import group.deny.app.widgets.StatusLayout;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Written fully qualified, but it is the same Toolbar class imported above and used by the
     * constructor.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final ImageFilterView toolbarImage;

    @NonNull
    public final ProgressBar webProgress;

    /**
     * Held as the base SwipeRefreshLayout type and found under web_refresh_layout, so the field
     * name and id differ.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final WebView webView;

    public WebPageBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout header,
            @NonNull StatusLayout statusLayout,
            @NonNull Toolbar toolbar,
            @NonNull ImageFilterView toolbarImage,
            @NonNull ProgressBar webProgress,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull WebView webView
    ) {
        this.root = root;
        this.header = header;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
        this.toolbarImage = toolbarImage;
        this.webProgress = webProgress;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    /** The webProgress view, under the name callers also use for it. */
    @NonNull
    public ProgressBar getProgressBar() {
        return webProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        // The cast comes first here, so a root that is not a ConstraintLayout throws
        // ClassCastException before any child lookup. The other bindings cast only after all
        // lookups pass.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            id = R.id.header;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Required for bind to succeed but kept only in a local; the binding has no field for
            // header1.
            id = R.id.header1;
            InsetsHeaderLayout header1 = (InsetsHeaderLayout) ViewBindings.findChildViewById(rootView, id);
            if (header1 == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Found under the id toolbarimage, which differs in case from the field name
            // toolbarImage.
            id = R.id.toolbarimage;
            ImageFilterView toolbarImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarImage == null) {
                break missingId;
            }

            id = R.id.web_progress;
            ProgressBar webProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (webProgress == null) {
                break missingId;
            }

            id = R.id.web_refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // root is the value cast at the top; arguments follow the constructor's order.
            return new WebPageBinding(root, header, statusLayout, toolbar, toolbarImage, webProgress,
                    refreshLayout, webView);
        }

        // Reached only by a break, naming the resource of the id whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
