/*
 * Binds a layout made of a FrameLayout root and one TextView, failing with the missing id's name
 * when that text view is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class TipTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView tipText;

  public TipTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.frame = frame;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipTextBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root that is not a FrameLayout fails with ClassCastException
    // before tip_text is searched; frame and rootView end up as the same object.
    FrameLayout frame = (FrameLayout) rootView;

    int id = R.id.tip_text;
    TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tipText == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new TipTextBinding((FrameLayout) rootView, frame, tipText);
  }
}
