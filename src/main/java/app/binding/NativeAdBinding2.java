/*
 * Inflates and binds a native ad feed item with a ConstraintLayout root, keeping the ad container,
 * the render layout and two image frames. bind also requires an ad flag text, an image card and a
 * title text to be present, but those are only checked and not stored. inflate builds the view,
 * attaches it if asked, then calls bind, and any missing child ends in a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.novelyouth.app.R;

public final class NativeAdBinding2 implements ViewBinding {
    public final ATNativeView adContainer;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout renderLayout;

    public final FrameLayout imageAreaLayout;

    public final FrameLayout imageLayout;

    public NativeAdBinding2(ConstraintLayout rootLayout, ATNativeView adContainer,
                                ConstraintLayout renderLayout, FrameLayout imageAreaLayout,
                                FrameLayout imageLayout) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.renderLayout = renderLayout;
        this.imageAreaLayout = imageAreaLayout;
        this.imageLayout = imageLayout;
    }

    @NonNull
    public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent with attachToRoot false gives the item the parent's layout params without
        // adding it. parent must be non-null when attachToParent is true, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.item_home_feed_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdBinding2 bind(@NonNull View rootView) {
        int id;
        id = R.id.ad_container;
        ATNativeView adContainer = (ATNativeView)ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.ad_flag;
            // adFlag is only verified to exist and is dropped once the check passes.
            TextView adFlag = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (adFlag != null) {
                id = R.id.ad_image_card;
                CardView adImageCard = (CardView)ViewBindings.findChildViewById(rootView, id);
                if (adImageCard != null) {
                    id = R.id.ad_render_view;
                    ConstraintLayout renderLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                    if (renderLayout != null) {
                        id = R.id.native_ad_content_image_area;
                        FrameLayout imageAreaLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                        if (imageAreaLayout != null) {
                            id = R.id.native_ad_image;
                            FrameLayout imageLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                            if (imageLayout != null) {
                                // The title is the last requirement: if it alone is missing, no
                                // binding is built even though every stored view was found.
                                id = R.id.native_ad_title;
                                TextView adTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (adTitle != null) {
                                    // Four of the seven looked-up children are passed on, together
                                    // with the root cast to ConstraintLayout.
                                    return
                                            new NativeAdBinding2((ConstraintLayout)rootView, adContainer, renderLayout,
                                            imageAreaLayout, imageLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The renderLayout view, under the name callers also use for it. */
    @NonNull
    public ConstraintLayout getAdRenderView() {
        // Returns the reference bind stored; nothing is looked up again.
        return renderLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
