/*
 * Binds a photo viewer layout: it finds one required PhotoView under a ConstraintLayout root,
 * throws if the view is missing, and keeps both references.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

import uk.co.senab.photoview.PhotoView;

public final class PhotoViewBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final PhotoView photoView;

  public PhotoViewBinding(ConstraintLayout rootLayout, PhotoView photoView) {
    this.rootLayout = rootLayout;
    this.photoView = photoView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View view) {
    // The lookup searches the root's children, and the null check runs before the root is cast.
    PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, R.id.photo_view);
    if (photoView == null) {
      String missingId = view.getResources().getResourceName(R.id.photo_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new PhotoViewBinding((ConstraintLayout) view, photoView);
  }
}
