package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.novelyouth.app.R;

import common.ViewLookup;

/**
 * Binding for the error state layout; it keeps only the root.
 */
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
    // All four children, including the Guideline, must exist for bind to succeed, though none is
    // stored in a field.
    missingId: {
      id = R.id.state_error_desc;
      TextView stateErrorDesc = (TextView) ViewLookup.findChildView(R.id.state_error_desc, rootView);
      if (stateErrorDesc == null) {
        break missingId;
      }

      id = R.id.state_error_image;
      ImageView stateErrorImage = (ImageView) ViewLookup.findChildView(R.id.state_error_image, rootView);
      if (stateErrorImage == null) {
        break missingId;
      }

      id = R.id.state_error_line;
      Guideline stateErrorLine = (Guideline) ViewLookup.findChildView(R.id.state_error_line, rootView);
      if (stateErrorLine == null) {
        break missingId;
      }

      id = R.id.state_error_retry;
      TextView stateErrorRetry = (TextView) ViewLookup.findChildView(R.id.state_error_retry, rootView);
      if (stateErrorRetry == null) {
        break missingId;
      }

      // Returned only if every lookup above found a view of the expected type.
      return new StateErrorBinding((ConstraintLayout) rootView);
    }
    // id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
