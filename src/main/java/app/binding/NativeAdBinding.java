/*
 * Holds typed references to a native ad view: the render area, close button, content image area
 * and ad image. bind casts the root to ATNativeView before any lookup. It then requires seven
 * child IDs and throws for the first one that is missing. Both root fields point to the same
 * ATNativeView, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.novelyouth.app.R;

public final class NativeAdBinding implements ViewBinding {
  /**
   * The same object as nativeAdRoot; bind passes one view for both fields.
   */
  public final ATNativeView nativeAdView;

  public final ATNativeView nativeAdRoot;

  public final ConstraintLayout renderLayout;

  public final AppCompatImageView closeButton;

  public final FrameLayout contentImageArea;

  public final FrameLayout adImage;

  public NativeAdBinding(ATNativeView nativeAdView, ATNativeView nativeAdRoot,
      ConstraintLayout renderLayout, AppCompatImageView closeButton, FrameLayout contentImageArea,
      FrameLayout adImage) {
    this.nativeAdView = nativeAdView;
    this.nativeAdRoot = nativeAdRoot;
    this.renderLayout = renderLayout;
    this.closeButton = closeButton;
    this.contentImageArea = contentImageArea;
    this.adImage = adImage;
  }

  @Override
  public final View getRoot() {
    return nativeAdView;
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View view) {
    // Unlike the other bindings, the cast comes first, so a root that is not an ATNativeView
    // throws ClassCastException before any missing child can be reported.
    ATNativeView nativeAdView = (ATNativeView) view;

    int id;
    // id tracks the current lookup, so a break leaves the ID of the missing view for the message.
    missingId: {
      id = R.id.ad_render_view;
      ConstraintLayout adRenderView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (adRenderView == null) {
        break missingId;
      }

      id = R.id.native_ad_close;
      AppCompatImageView nativeAdClose = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (nativeAdClose == null) {
        break missingId;
      }

      id = R.id.native_ad_content_image_area;
      FrameLayout nativeAdContentImageArea = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      // The description, install button and title must all be present, but none of them is stored
      // in the binding.
      id = R.id.native_ad_desc;
      AppCompatTextView nativeAdDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      AppCompatTextView nativeAdInstallBtn = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      AppCompatTextView nativeAdTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // nativeAdView fills both root parameters; the render view becomes renderLayout and the
      // close button becomes closeButton.
      return new NativeAdBinding(nativeAdView, nativeAdView, adRenderView, nativeAdClose,
          nativeAdContentImageArea, nativeAdImage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
