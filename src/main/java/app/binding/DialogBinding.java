/*
 * Holds typed references to a dialog's title, content text and left and right button texts. bind
 * looks up the four child IDs in order and throws for the first one that is missing. It then casts
 * the root to ConstraintLayout and stores every view it found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class DialogBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextView dialogContent;

  public final TextView leftButton;

  public final TextView rightButton;

  public final TextView titleText;

  public DialogBinding(ConstraintLayout rootLayout, TextView dialogContent, TextView leftButton,
      TextView rightButton, TextView titleText) {
    this.rootLayout = rootLayout;
    this.dialogContent = dialogContent;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBinding bind(@NonNull View view) {
    // Holds the latest ID looked up, so the failure path after the block reports the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = (TextView) ViewBindings.findChildViewById(view, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_left_btn;
      TextView dialogLeftBtn = (TextView) ViewBindings.findChildViewById(view, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_right_btn;
      TextView dialogRightBtn = (TextView) ViewBindings.findChildViewById(view, id);
      if (dialogRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // dialog_left_btn becomes leftButton and dialog_right_btn becomes rightButton; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogBinding((ConstraintLayout) view, dialogContent, dialogLeftBtn, dialogRightBtn, dialogTitle);
    }
    // For example, if only dialog_title is absent, the message ends with that ID's resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
