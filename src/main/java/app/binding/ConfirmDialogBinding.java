/*
 * Holds typed references to a confirm dialog's title, content text and two button texts. bind
 * looks up five child IDs, including a top image that it requires but does not keep. It throws for
 * the first missing ID and casts the root to ConstraintLayout when all of them are found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

/**
 * All IDs come from the app's R class.
 */
public final class ConfirmDialogBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextView contentText;

  public final TextView negativeButton;

  public final TextView positiveButton;

  public final TextView titleText;

  public ConfirmDialogBinding(ConstraintLayout rootLayout, TextView contentText,
      TextView negativeButton, TextView positiveButton, TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View view) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      // Written with the fully qualified R, which is the same class as the imported R. The top
      // image must be present but is not stored.
      id = com.novelyouth.app.R.id.img_top;
      ImageView imgTop = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imgTop == null) {
        break missingId;
      }

      id = com.novelyouth.app.R.id.negative;
      TextView negative = (TextView) ViewBindings.findChildViewById(view, id);
      if (negative == null) {
        break missingId;
      }

      id = com.novelyouth.app.R.id.positive;
      TextView positive = (TextView) ViewBindings.findChildViewById(view, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // The ID names map to fields: content to contentText, negative to negativeButton, positive
      // to positiveButton and title to titleText.
      return new ConfirmDialogBinding((ConstraintLayout) view, content, negative, positive, title);
    }
    // For example, if negative is missing, id is R.id.negative here and its resource name ends the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
