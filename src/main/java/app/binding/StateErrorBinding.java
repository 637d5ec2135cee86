/*
 * Binds an error-state layout whose only kept view is its ConstraintLayout root. bind still
 * requires four children, a description, an image, a guideline and a retry text, and throws on the
 * first one absent. A returned instance therefore guarantees those views exist without giving any
 * field for them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;


public final class StateErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public StateErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StateErrorBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.state_error_desc;
      TextView stateErrorDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.state_error_desc);
      if (stateErrorDesc == null) {
        break missingId;
      }

      id = R.id.state_error_image;
      ImageView stateErrorImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.state_error_image);
      if (stateErrorImage == null) {
        break missingId;
      }

      id = R.id.state_error_line;
      // A Guideline is looked up like any other child, and the cast throws ClassCastException if
      // the view under this ID has a different class.
      Guideline stateErrorLine = (Guideline) ViewBindings.findChildViewById(rootView, R.id.state_error_line);
      if (stateErrorLine == null) {
        break missingId;
      }

      id = R.id.state_error_retry;
      TextView stateErrorRetry = (TextView) ViewBindings.findChildViewById(rootView, R.id.state_error_retry);
      if (stateErrorRetry == null) {
        break missingId;
      }

      // Only the root reaches the constructor. The four found children are dropped once their
      // presence is proven.
      return new StateErrorBinding((ConstraintLayout) rootView);
    }
    // For example, if state_error_retry alone is absent, id was last set to
    // R.id.state_error_retry, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
