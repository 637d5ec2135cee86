/*
 * Holds typed references to a single-email edit form: the description, email field, clear icon,
 * send-code control, progress bar and status text. bind requires eight child IDs in a fixed order
 * and throws for the first one that is missing. When all are found, it casts the root to
 * ConstraintLayout and builds the binding. getEditEmail returns the email field under the name
 * callers use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;
import com.cylemex.app.ui.settings.email.view.AutoCompleteEditText;

public final class EditEmailBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the bind_email_des ID, the same description ID that the bind-email form uses.
   */
  public final TextView description;

  public final ConstraintLayout sendCodeButton;

  public final ImageView clearIcon;

  public final AutoCompleteEditText emailEdit;

  public final ConstraintLayout emailContainer;

  public final ProgressBar loadingProgress;

  public final TextView sendStatus;

  public EditEmailBinding(ConstraintLayout rootLayout, TextView description,
      ConstraintLayout sendCodeButton, ImageView clearIcon, AutoCompleteEditText emailEdit,
      ConstraintLayout emailContainer, ProgressBar loadingProgress, TextView sendStatus) {
    this.rootLayout = rootLayout;
    this.description = description;
    this.sendCodeButton = sendCodeButton;
    this.clearIcon = clearIcon;
    this.emailEdit = emailEdit;
    this.emailContainer = emailContainer;
    this.loadingProgress = loadingProgress;
    this.sendStatus = sendStatus;
  }

  /** The emailEdit view, under the name callers also use for it. */
  @NonNull
  public AutoCompleteEditText getEditEmail() {
    return emailEdit;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditEmailBinding bind(@NonNull View view) {
    // Set before every lookup, so a break out of the block leaves the missing ID here.
    int id;
    missingId: {
      id = R.id.bind_email_des;
      TextView bindEmailDes = (TextView) ViewBindings.findChildViewById(view, id);
      if (bindEmailDes == null) {
        break missingId;
      }

      // The title must exist but is not passed to the constructor.
      id = R.id.bind_email_title;
      TextView bindEmailTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (bindEmailTitle == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      ConstraintLayout sendCodeButton = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      // This ID comes from another library's R class, not the app's, and the view it finds is
      // stored as clearIcon.
      id = com.appsflyer.R.id.clear_text;
      ImageView clearText = (ImageView) ViewBindings.findChildViewById(view, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.edit_email;
      // A custom AutoCompleteEditText is required; another EditText type there makes the cast
      // throw.
      AutoCompleteEditText editEmail = (AutoCompleteEditText) ViewBindings.findChildViewById(view, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_email_container;
      ConstraintLayout editEmailContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (editEmailContainer == null) {
        break missingId;
      }

      id = R.id.email_loading_progress;
      ProgressBar emailLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (emailLoadingProgress == null) {
        break missingId;
      }

      id = R.id.send_status;
      TextView sendStatus = (TextView) ViewBindings.findChildViewById(view, id);
      if (sendStatus == null) {
        break missingId;
      }

      // The arguments follow the constructor order: description, send button, clear icon, email
      // field, its container, progress and status.
      return new EditEmailBinding((ConstraintLayout) view, bindEmailDes, sendCodeButton, clearText,
          editEmail, editEmailContainer, emailLoadingProgress, sendStatus);
    }
    // For example, if only email_loading_progress is missing, the message names that ID.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
